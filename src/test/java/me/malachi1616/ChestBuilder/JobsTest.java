/*
 * Plays each job of the plug-in from a fresh console through Play's scripts. It builds the booth,
 * portal, launcher and crusher from their chest recipes, teleports by /goto, /recall and the
 * portal, fires a firework and loads, unloads and runs the crusher. The checks read the shown
 * blocks, the chest slots printed as lines indented by two spaces, the player's place from "me",
 * and the printed effects.
 */
package me.malachi1616.ChestBuilder;

import static me.malachi1616.ChestBuilder.Play.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/**
 * One test a job of the plug-in, played from the start as a player would.
 */
class JobsTest {

	@Test
	void enableAndDisable() throws Exception {
		printed(run(), "[ChestBuilder] ChestBuilder Enabled.", "[ChestBuilder] ChestBuilder Disabled.");
	}

	@Test
	void whatxyz() throws Exception {
		printed(run("set 0 65 2 OBSIDIAN", "/whatxyz", "/whatxyz 1"), "Steve> Target: 0, 65, 2", "Steve> You: 0, 63, 0",
				"Steve> Unrecognized arguments.");
	}

	@Test
	void probeCommand() throws Exception {
		printed(run("/probe on", "/probe off", "/probe maybe", "/probe"), "Steve> Probe enabled.", "Steve> Probe disabled.",
				"Steve> Unrecognized arguments.", "Steve> /probe on|off");
	}

	@Test
	void probe() throws Exception {
		// A booth and a portal share their shape and differ only in counts, so the booth must not
		// also match as a portal.
		String out = run(BOOTH, "op on", "sneak on", "/probe on", "hold REDSTONE_TORCH_ON 1", "click 0 63 0", "click 0 64 0");
		printed(out, "Steve> Matched Teleportation Booth, facing 3", "Steve> Type: GOLD_BLOCK Byte: 0");
		notPrinted(out, "Steve> Matched Teleportation Portal, facing 3");
	}

	@Test
	void buildBoothInEveryFacing() throws Exception {
		// Chest data 2 to 5 are the four facings. The same places are checked each time, so these
		// blocks must come out alike whichever way the chest faces.
		for (int data = 2; data <= 5; data++) {
			String out = run(transport(data, 3, 2), "show 0 63 0", "show 0 64 0", "show 1 64 0", "show 1 65 -1",
					"show -1 66 1", "show 1 67 1", "show 0 67 0", "show 0 66 0");
			printed(out, "Steve> Transportation Booth Created, happy transporting.", "0 63 0 CHEST " + data,
					"  16 ENDER_PEARL 1 0", "0 64 0 GOLD_BLOCK 0", "1 64 0 REDSTONE_LAMP_OFF 0", "1 65 -1 OBSIDIAN 0",
					"-1 66 1 REDSTONE_LAMP_OFF 0", "1 67 1 OBSIDIAN 0", "0 67 0 GOLD_BLOCK 0", "0 66 0 AIR 0",
					"* effect ENDER_SIGNAL at 0 65 0");
			// Splitting on an indented line counts the chest's stacks: only the key is left, so
			// the recipe used up all three of each block and both gold blocks.
			assertEquals(1, out.split("\n  ").length - 1, out);
		}
	}

	@Test
	void buildPortal() throws Exception {
		String out = run(PORTAL, "show 0 64 0", "show 1 64 0", "show 1 64 1", "show 0 63 0");
		printed(out, "Steve> Entry Portal Created.", "0 64 0 GOLD_BLOCK 0", "1 64 0 REDSTONE_LAMP_OFF 0", "1 64 1 OBSIDIAN 0",
				"  16 ENDER_PEARL 1 0");
		// The durability is stripped out, so any encoded owner name matches.
		for (int slot : BlueprintTransportal.nameSlots)
			printed(out.replaceAll(" POTION 1 -?\\d+", " POTION"), "  " + slot + " POTION");
		// Seven stacks: the key and the six POTION stacks of the owner's name.
		assertEquals(7, out.split("\n  ").length - 1, out);
	}

	@Test
	void buildLauncher() throws Exception {
		printed(run(LAUNCHER, "show 0 64 0", "show 0 64 1", "show -1 64 -1"), "Steve> Firework Launcher operational.",
				"0 64 0 CAULDRON 0", "0 64 1 DISPENSER 3", "-1 64 -1 STEP 0");
	}

	@Test
	void buildCrusher() throws Exception {
		printed(run(CRUSHER, "show -2 64 0", "show 2 64 0", "show -2 65 0", "show -1 65 0", "show 0 65 0", "show 1 65 0",
				"show 2 65 0"), "Steve> Diamond Crusher ready.", "-2 64 0 IRON_BLOCK 0", "2 64 0 IRON_BLOCK 0",
				"-2 65 0 FURNACE 3", "-1 65 0 AIR 0", "0 65 0 AIR 0", "1 65 0 PISTON_BASE 4", "2 65 0 IRON_BLOCK 0");
	}

	@Test
	void gotoFromBooth() throws Exception {
		// The player lands on the block's centre, one above the y typed: 10 63 10 gives 10.5 64.0
		// 10.5.
		printed(run(BOOTH, "at 0.5 65 0.5", "/goto 10 63 10", "me"), "Steve> Transportation complete.",
				"Steve at 10.5 64.0 10.5 0.0 0.0 holding AIR 0 0");
	}

	@Test
	void gotoWithoutSafetyCheck() throws Exception {
		// The "!" skips the fall warning that /goto 10 70 10 gets in ErrorPathsTest.
		String out = run(BOOTH, "at 0.5 65 0.5", "/goto! 10 70 10", "me");
		printed(out, "Steve> Transportation complete.", "Steve at 10.5 71.0 10.5 0.0 0.0 holding AIR 0 0");
		notPrinted(out, "Steve> You must ask more forcefully to allow transportation.");
	}

	@Test
	void recallOnce() throws Exception {
		// The first /recall uses up the stored place, so the second finds none.
		printed(run(BOOTH, "at 0.5 65 0.5", "/goto 10 63 10", "/recall", "me", "/recall"), "Steve> Returned successfully.",
				"Steve at 0.5 65.0 0.5 0.0 0.0 holding AIR 0 0", "Steve> Error: No portal location stored.");
	}

	@Test
	void portalStartPoint() throws Exception {
		String out = run(PORTAL, "click 0 64 0", "at -20 64 -30", "/setport", "at 0.5 65 0.5", "/resetport", "show 0 63 0",
				"click 0 64 0");
		// A split into four pieces means the message was printed three times.
		assertEquals(4, out.split("Steve> Start Point Set. /setport to set end point.\n").length, out);
		// Slots 0 and 20 are the first and last of the exit's columns 0 to 2, which /resetport
		// empties.
		notPrinted(out.replaceAll(" POTION 1 -?\\d+", " POTION"), "  0 POTION", "  20 POTION");
		notPrinted(out, "Steve> Transportation complete.");
	}

	@Test
	void setportStoresExit() throws Exception {
		String out = run(PORTAL, "click 0 64 0", "at -20 64 -30", "/setport", "show 0 63 0");
		printed(out, "Steve> Portal Exit point created. /recall to go to portal.");
		// /setport fills all nine slots of columns 0 to 2 with x, y and z.
		for (int slot : Play.GRID)
			printed(out.replaceAll(" POTION 1 -?\\d+", " POTION"), "  " + slot + " POTION");
	}

	@Test
	void usePortal() throws Exception {
		// Standing at -20 64 -30.5 stores the block -20 64 -31, and the player lands on its centre
		// at -19.5 64.0 -30.5. The yaw of 90 is the player's own, kept through the teleport.
		String out = run(PORTAL, "click 0 64 0", "at -20 64 -30.5 90 0", "/setport", "/recall", "click 0 64 0", "me",
				"show 1 64 0", "show -1 64 0", "show 0 64 1", "show 0 64 -1", "power 1 64 0 15 0", "show 1 64 0", "/recall",
				"me");
		printed(out, "Steve> Transportation complete.", "Steve at -19.5 64.0 -30.5 90.0 0.0 holding AIR 0 0",
				"-1 64 0 REDSTONE_LAMP_ON 0", "0 64 1 REDSTONE_LAMP_ON 0", "0 64 -1 REDSTONE_LAMP_ON 0",
				"Steve at 0.5 65.0 0.5 90.0 0.0 holding AIR 0 0");
		notPrinted(out, "1 64 0 REDSTONE_LAMP_OFF 0", "Steve> Error: No portal location stored.");
	}

	@Test
	void launchFirework() throws Exception {
		// Four fixed entries, then one "show" for each y from 65 to 284, placed at index y - 61.
		String[] actions = new String[224];
		actions[0] = LAUNCHER;
		actions[1] = "put 0 64 1 4 SULPHUR 3\nput 0 64 1 1 GLOWSTONE_DUST 1\nput 0 64 1 3 GLOWSTONE_DUST 1\n"
				+ "put 0 64 1 5 GLOWSTONE_DUST 2\nput 0 64 1 7 GLOWSTONE_DUST 1\nput 0 64 1 0 INK_SACK 2 1\nput 0 64 1 8 INK_SACK 1 4";
		actions[2] = "hold FLINT_AND_STEEL 1\nclick 0 64 0\nshow 0 64 1\nme\ntick 84\nshow 0 66 0\ntick 1\nshow 0 66 0\nshow 0 67 0";
		actions[3] = "tick 2000";
		for (int y = 65; y < 285; y++)
			actions[y - 61] = "show 0 " + y + " 0";
		String out = run(actions);
		printed(out, "0 64 1 DISPENSER 3", "  0 INK_SACK 1 1", "  4 SULPHUR 1 0", "  5 GLOWSTONE_DUST 1 0",
				"Steve at 0.5 64.0 0.5 0.0 0.0 holding FLINT_AND_STEEL 1 2", "* effect SMOKE at 0 64 0", "0 66 0 REDSTONE_TORCH_ON 0",
				"0 66 0 FENCE 0", "0 67 0 REDSTONE_TORCH_ON 0");
		// Only the three half-used stacks remain: sulphur 3 to 1, glowstone 2 to 1 and ink 2 to 1.
		assertEquals(3, out.split("\n  ").length - 1, out);
		// Two pieces means exactly one explosion.
		assertEquals(2, out.split("\n\\* explosion ").length, out);
		// After 2000 ticks the rocket's column has left no block behind.
		for (int y = 67; y < 285; y++)
			printed(out, "0 " + y + " 0 AIR 0");
	}

	@Test
	void loadCrusher() throws Exception {
		// The held stack moves into chest slot 0 and the gap at -1 65 0 turns to black wool.
		printed(run(CRUSHER, "hold COAL 64", "click -1 64 0", "show -1 65 0", "show 0 63 0", "me"), "-1 65 0 WOOL 15",
				"  0 COAL 64 0", "Steve at 0.5 64.0 0.5 0.0 0.0 holding AIR 0 0");
	}

	@Test
	void unloadCrusher() throws Exception {
		String out = run(CRUSHER, "hold COAL 64", "click -1 64 0", "break -1 65 0", "show -1 65 0", "show 0 63 0");
		printed(out, "* drop COAL 64 at -1 65 0", "-1 65 0 AIR 0", "  16 LEVER 1 0");
		notPrinted(out, "  0 COAL 64 0");
	}

	@Test
	void crush() throws Exception {
		String out = run(CRUSHER, LOADED, "set -2 65 0 BURNING_FURNACE 3", "power 3 65 0 0 15", "show 0 65 0", "show -1 65 0",
				"show 0 63 0");
		printed(out, "0 65 0 AIR 0", "-1 65 0 DIAMOND_ORE 0", "* effect MOBSPAWNER_FLAMES at -1 65 0", "  16 LEVER 1 0");
		assertEquals(1, out.split("\n  ").length - 1, out);
		// Coal placed by hand in slot 5 survives a crush, since only the loaded stacks are used
		// up.
		printed(run(CRUSHER, "put 0 63 0 5 COAL 64", LOADED, "set -2 65 0 BURNING_FURNACE 3", "power 3 65 0 0 15", "show 0 63 0"),
				"  5 COAL 64 0");
	}
}
