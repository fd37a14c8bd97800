package me.malachi1616.ChestBuilder;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import standin.Console;

/**
 * Plays actions through the start's console, as a player would, and checks what it printed.
 */
final class Play {
	static final int[] GRID = {0, 1, 2, 9, 10, 11, 18, 19, 20};

	/** Every machine's chest stands at 0 63 0; these lines fill it, key in slot 16, and close it. */
	static String chest(int data, String key, int[] slots, String... stacks) {
		String lines = "set 0 63 0 AIR\nset 0 63 0 CHEST " + data + "\nput 0 63 0 16 " + key + " 1\n";
		for (int i = 0; i < stacks.length; i++)
			if (!stacks[i].isEmpty())
				lines += "put 0 63 0 " + slots[i] + " " + stacks[i] + "\n";
		return lines + "close 0 63 0";
	}

	static String transport(int data, int amount, int gold) {
		String o = "OBSIDIAN " + amount, l = "REDSTONE_LAMP_OFF " + amount;
		return chest(data, "ENDER_PEARL", GRID, o, l, o, l, "GOLD_BLOCK " + gold, l, o, l, o);
	}

	static final String BOOTH = transport(3, 3, 2);
	static final String PORTAL = transport(3, 1, 1);
	static final String LAUNCHER = chest(3, "SULPHUR", GRID, "STEP 1", "STEP 1", "STEP 1", "STEP 1", "CAULDRON_ITEM 1",
			"STEP 1", "STEP 1", "DISPENSER 1", "STEP 1");
	static final String CRUSHER = chest(3, "LEVER", new int[] {0, 1, 2, 3, 4, 9, 10, 11, 12, 13}, "FURNACE 1", "", "",
			"PISTON_BASE 1", "IRON_BLOCK 1", "IRON_BLOCK 1", "IRON_BLOCK 1", "IRON_BLOCK 1", "IRON_BLOCK 1", "IRON_BLOCK 1");
	/** Both gaps of a built crusher loaded with coal. */
	static final String LOADED = "hold COAL 64\nclick 0 64 0\nhold COAL 64\nclick -1 64 0";

	/** From the plug-ins' enabling to their disabling; each argument is one or more lines. */
	static String run(String... actions) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		Console console = new Console(new PrintStream(bytes, true, "UTF-8"));
		for (String action : actions)
			for (String line : action.split("\n"))
				console.act(line);
		console.server.disable();
		return bytes.toString("UTF-8");
	}

	static void printed(String out, String... lines) {
		for (String line : lines)
			assertTrue(("\n" + out).contains("\n" + line + "\n"), "no line \"" + line + "\" in:\n" + out);
	}

	static void notPrinted(String out, String... lines) {
		for (String line : lines)
			assertFalse(("\n" + out).contains("\n" + line + "\n"), "a line \"" + line + "\" in:\n" + out);
	}
}
