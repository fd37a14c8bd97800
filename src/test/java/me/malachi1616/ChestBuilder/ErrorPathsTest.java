/*
 * Drives the plug-in's refusals and error branches through Play's scripts, each played from
 * enabling to disabling on a fresh console. The checks test for whole printed lines: the refusal
 * must appear, and the success message or built block must not. One test skips the scripts and
 * calls an event straight on the console's server.
 */
package me.malachi1616.ChestBuilder;

import static me.malachi1616.ChestBuilder.Play.*;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.junit.jupiter.api.Test;

import standin.Console;

/**
 * The branches and error paths that the jobs rest on.
 */
class ErrorPathsTest {

	@Test
	void recipeOffByOneBuildsNothing() throws Exception {
		// Each script changes one thing in a recipe. The first has three gold blocks, where BOOTH
		// uses two and PORTAL one. Then come two slabs in the launcher's slot 0, a furnace in the
		// crusher's slot 1 (which its recipe leaves empty), and coal in place of the crusher's
		// lever key.
		String out = run(transport(3, 3, 3), "show 0 64 0",
				LAUNCHER.replace("put 0 63 0 0 STEP 1", "put 0 63 0 0 STEP 2"), "show 0 64 0",
				CRUSHER.replace("put 0 63 0 3", "put 0 63 0 1 FURNACE 1\nput 0 63 0 3"), "show 0 64 0",
				CRUSHER.replace("put 0 63 0 16 LEVER", "put 0 63 0 16 COAL"), "show 0 64 0");
		// None of the four chests builds, so 0 64 0 stays the air above the world's stone.
		printed(out, "0 64 0 AIR 0");
		notPrinted(out, "0 64 0 GOLD_BLOCK 0", "0 64 0 CAULDRON 0", "0 64 0 IRON_BLOCK 0");
		// Every player message prints as "Name> text", so no "> " means no player was told
		// anything, not even a refusal.
		assertFalse(out.contains("> "), out);
	}

	@Test
	void closingAnInventoryWithoutHolderBuildsNothing() throws Throwable {
		// The output is thrown away; the test passes as long as handling a close event for an
		// inventory with a null holder throws nothing.
		Console console = new Console(new PrintStream(new ByteArrayOutputStream()));
		console.server.getPluginManager()
				.callEvent(new InventoryCloseEvent(new Player(console.server, null, "Steve"), new Inventory(null, 27)));
	}

	@Test
	void probeNeedsOpProbeSneakAndTorch() throws Exception {
		// Each run first meets all four needs and then undoes one, so the later line wins; "hold
		// FENCE 1" swaps the torch for a fence.
		String[] lacks = {"op off", "/probe off", "sneak off", "hold FENCE 1"};
		for (String lack : lacks)
			notPrinted(run(BOOTH, "op on", "sneak on", "/probe on", "hold REDSTONE_TORCH_ON 1", lack, "click 0 64 0"),
					"Steve> Type: GOLD_BLOCK Byte: 0");
	}

	@Test
	void gotoRefusals() throws Exception {
		// /goto lifts the target by one, so 10 70 10 lands at y 71. The unset blocks are air from
		// y 64 up, so the player drops from 71 to 64, which is 7 blocks. "me" then shows that none
		// of the refused calls moved the player.
		String out = run(BOOTH, "at 0.5 65 0.5", "/goto a 1 2", "/goto 1 2", "/goto 0 63 0", "/goto 10 70 10", "me");
		printed(out, "Steve> Teleportation failed:", "Steve> One or more coordinates are not numbers.",
				"Steve> Requires arguments: [x] [y] [z].", "Steve> Warning: Target coordinate and/or headroom is blocked.",
				"Steve> Warning: you will fall 7 blocks at your destination.",
				"Steve> You must ask more forcefully to allow transportation.", "Steve at 0.5 65.0 0.5 0.0 0.0 holding AIR 0 0");
		notPrinted(out, "Steve> Transportation complete.");
		printed(run(PORTAL, "at 0.5 65 0.5", "/goto 10 63 10"), "Steve> You are not standing in a Teleporter.");
		// Emptying slot 16 removes the ender pearl key.
		printed(run(BOOTH, "put 0 63 0 16 AIR 0", "at 0.5 65 0.5", "/goto 10 63 10"), "Steve> Object has lost its key.");
	}

	@Test
	void portalRefusals() throws Exception {
		// Steve built the portal, so Alex's click is refused and never sets a start point. Both
		// players' /setport then fail for lack of one.
		String out = run(PORTAL, "/setport", "as Alex", "click 0 64 0", "at 0.5 65 0.5", "/resetport", "/setport");
		printed(out, "Steve> You do not have a start point set. Rightclick portal to set.", "Alex> You do not own this portal.",
				"Alex> You do not have a start point set. Rightclick portal to set.");
		notPrinted(out, "Alex> Start Point Set. /setport to set end point.");
		printed(run(BOOTH, "at 0.5 65 0.5", "/resetport"), "Steve> You are not standing on a portal.");
		// No machine stands at 30 30, so the player is on plain ground.
		printed(run("at 30.5 65 30.5", "/resetport"), "Steve> You are not standing on a portal.");
		printed(run(PORTAL, "put 0 63 0 16 AIR 0", "click 0 64 0", "at 0.5 65 0.5", "/resetport"),
				"Steve> Object has lost its key.");
	}

	@Test
	void lampOfNoPortalGoesDark() throws Exception {
		// The lamp at 5 64 5 belongs to no machine, and the portal lamp at 1 64 0 was never lit by
		// a teleport. Neither is held by the lighting manager, so both go dark when their current
		// drops to 0.
		printed(run(PORTAL, "set 5 64 5 REDSTONE_LAMP_ON", "power 5 64 5 15 0", "show 5 64 5", "power 1 64 0 0 15",
				"power 1 64 0 15 0", "show 1 64 0"), "5 64 5 REDSTONE_LAMP_OFF 0", "1 64 0 REDSTONE_LAMP_OFF 0");
	}

	@Test
	void badFireworkCharge() throws Exception {
		// The first charge has one gunpowder in the centre slot 4. The second has two gunpowder
		// but coal in place of the glowstone in slot 7. Both are refused, the chest keeps its
		// stacks and no smoke is played.
		String out = run(LAUNCHER, "put 0 64 1 4 SULPHUR 1", "put 0 64 1 1 GLOWSTONE_DUST 1", "put 0 64 1 3 GLOWSTONE_DUST 1",
				"put 0 64 1 5 GLOWSTONE_DUST 1", "put 0 64 1 7 GLOWSTONE_DUST 1", "hold FLINT_AND_STEEL 1", "click 0 64 0",
				"put 0 64 1 4 SULPHUR 2", "put 0 64 1 7 COAL 1", "click 0 64 0", "show 0 64 1", "tick 20");
		printed(out, "Steve> Pyrotechnics 101:", "Steve> Center of charge must be at least 2 gunpowder.",
				"Steve> Place glowstone dust on the sides of charge.", "Steve> Place dye in the corners to color your firework.",
				"  4 SULPHUR 2 0", "  1 GLOWSTONE_DUST 1 0");
		notPrinted(out, "* effect SMOKE at 0 64 0");
		printed(run(LAUNCHER, "put 0 63 0 16 AIR 0", "hold FLINT_AND_STEEL 1", "click 0 64 0"), "Steve> Object has lost its key.");
	}

	@Test
	void crusherRefusals() throws Exception {
		// 63 coal is one short of a stack, so the gap at -1 64 0 stays empty. With only that gap
		// loaded, a burning furnace crushes nothing. Once both gaps are loaded, an unlit furnace
		// and a current that stays at 15 also crush nothing, so both stay black wool.
		String out = run(CRUSHER, "hold COAL 63", "click -1 64 0", "show -1 65 0", "hold COAL 64", "click -1 64 0",
				"set -2 65 0 BURNING_FURNACE 3", "power 3 65 0 0 15", "show -1 65 0", "hold COAL 64", "click 0 64 0",
				"set -2 65 0 FURNACE 3", "power 3 65 0 0 15", "set -2 65 0 BURNING_FURNACE 3", "power 3 65 0 15 15", "show 0 65 0", "show -1 65 0");
		printed(out, "-1 65 0 AIR 0", "-1 65 0 WOOL 15", "0 65 0 WOOL 15");
		notPrinted(out, "-1 65 0 DIAMOND_ORE 0");
		printed(run(CRUSHER, "put 0 63 0 16 AIR 0", "hold COAL 64", "click -1 64 0"), "Steve> Object has lost its key.");
	}
}
