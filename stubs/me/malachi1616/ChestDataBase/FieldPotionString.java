// Stand-in for ChestDataBase's FieldPotionString, not the real one: a player name of up to 16 letters, digits and
// underscores kept in six POTION stacks. Each character is a 6-bit code (0 ends the name), packed in turn into
// the 16-bit durabilities of the stacks.
package me.malachi1616.ChestDataBase;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public final class FieldPotionString {
	private static final String CHARACTERS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz_";

	public static ItemStack[] encodeString(String name) {
		int[] words = new int[6];
		for (int i = 0; i < name.length() && i < 16; i++) {
			int code = CHARACTERS.indexOf(name.charAt(i)) + 1;
			for (int bit = 0; bit < 6; bit++)
				if ((code >> bit & 1) != 0)
					words[(6 * i + bit) / 16] |= 1 << (6 * i + bit) % 16;
		}
		ItemStack[] stacks = new ItemStack[6];
		for (int i = 0; i < 6; i++)
			stacks[i] = new ItemStack(Material.POTION, 1, (short) words[i]);
		return stacks;
	}

	public static String getString(ItemStack[] stacks) {
		StringBuilder name = new StringBuilder();
		for (int i = 0; i < 16; i++) {
			int code = 0;
			for (int bit = 0; bit < 6; bit++)
				if ((stacks[(6 * i + bit) / 16].getDurability() >> (6 * i + bit) % 16 & 1) != 0)
					code |= 1 << bit;
			if (code == 0)
				break;
			name.append(CHARACTERS.charAt(code - 1));
		}
		return name.toString();
	}
}
