// Stand-in for ChestDataBase's ChestTable, not the real one: chest slots as columns and grids of the 9-slot rows,
// read and written as item stacks.
package me.malachi1616.ChestDataBase;

import org.bukkit.block.Chest;
import org.bukkit.inventory.ItemStack;

public final class ChestTable {

	/** The slots column, column + 9, column + 18, ..., rows of them. */
	public static int[] COL(int column, int rows) {
		int[] slots = new int[rows];
		for (int row = 0; row < rows; row++)
			slots[row] = column + 9 * row;
		return slots;
	}

	/** The 3x3 slots of columns 3n to 3n+2 in rows 0 to 2, row by row. */
	public static int[] GRID(int n) {
		int[] slots = new int[9];
		for (int i = 0; i < 9; i++)
			slots[i] = 3 * n + i % 3 + 9 * (i / 3);
		return slots;
	}

	/** The slots of a, then those of b. */
	public static int[] ADD(int[] a, int[] b) {
		int[] slots = new int[a.length + b.length];
		System.arraycopy(a, 0, slots, 0, a.length);
		System.arraycopy(b, 0, slots, a.length, b.length);
		return slots;
	}

	/** One stack a slot; an empty slot gives new ItemStack(0, 0). */
	public static ItemStack[] getSlots(Chest chest, int[] slots) {
		ItemStack[] stacks = new ItemStack[slots.length];
		for (int i = 0; i < slots.length; i++) {
			ItemStack stack = chest.getInventory().getItem(slots[i]);
			stacks[i] = stack == null ? new ItemStack(0, 0) : stack;
		}
		return stacks;
	}

	public static void setSlots(Chest chest, int[] slots, ItemStack[] stacks) {
		for (int i = 0; i < slots.length; i++)
			chest.getInventory().setItem(slots[i], stacks[i]);
	}

	public static void emptySlots(Chest chest, int[] slots) {
		for (int slot : slots)
			chest.getInventory().setItem(slot, null);
	}

	/** The stack with n fewer, or an empty slot's value when none is left. */
	public static ItemStack subtractAmmount(ItemStack stack, int n) {
		if (stack.getAmount() <= n)
			return new ItemStack(0, 0);
		return new ItemStack(stack.getType(), stack.getAmount() - n, stack.getDurability());
	}
}
