// Stand-in for ChestDataBase's FieldInteger, not the real one: an int kept in the three slots of a chest column,
// as POTION stacks whose durabilities hold its bits 31 to 21, 20 to 10 and 9 to 0.
package me.malachi1616.ChestDataBase;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public final class FieldInteger {

	public static ItemStack[] encodeInt(int value) {
		return new ItemStack[] { new ItemStack(Material.POTION, 1, (short) (value >>> 21)),
				new ItemStack(Material.POTION, 1, (short) (value >>> 10 & 0x7FF)),
				new ItemStack(Material.POTION, 1, (short) (value & 0x3FF)) };
	}

	public static int decodeInt(ItemStack[] stacks) {
		return stacks[0].getDurability() << 21 | stacks[1].getDurability() << 10 | stacks[2].getDurability();
	}
}
