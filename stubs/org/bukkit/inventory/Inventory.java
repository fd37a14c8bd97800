// Stand-in for the Bukkit API, not the real one: slots of item stacks, null where empty. Stacks hold 64 at most.
package org.bukkit.inventory;

import java.util.Arrays;

import org.bukkit.Material;

public class Inventory {
	private final InventoryHolder holder;
	private final ItemStack[] contents;

	public Inventory(InventoryHolder holder, int size) {
		this.holder = holder;
		contents = new ItemStack[size];
	}

	public InventoryHolder getHolder() {
		return holder;
	}

	/** A copy of the slots. */
	public ItemStack[] getContents() {
		return contents.clone();
	}

	public ItemStack getItem(int slot) {
		return contents[slot];
	}

	/** null, AIR or an amount of 0 empties the slot. */
	public void setItem(int slot, ItemStack item) {
		contents[slot] = item == null || item.getType() == Material.AIR || item.getAmount() <= 0 ? null : item;
	}

	public void clear() {
		Arrays.fill(contents, null);
	}

	/** Fills up similar stacks first, then empty slots; what has no room is lost. */
	public void addItem(ItemStack... items) {
		for (ItemStack item : items) {
			int left = item.getAmount();
			for (int pass = 0; pass < 2; pass++)
				for (int i = 0; i < contents.length && left > 0; i++) {
					if (pass == 0 ? !item.isSimilar(contents[i]) : contents[i] != null)
						continue;
					if (contents[i] == null)
						contents[i] = new ItemStack(item.getType(), 0, item.getDurability());
					int moved = Math.min(left, 64 - contents[i].getAmount());
					contents[i].setAmount(contents[i].getAmount() + moved);
					left -= moved;
				}
		}
	}

	/** Takes the items' amounts from similar stacks, wherever they are. */
	public void removeItem(ItemStack... items) {
		for (ItemStack item : items) {
			int left = item.getAmount();
			for (int i = 0; i < contents.length && left > 0; i++)
				if (item.isSimilar(contents[i])) {
					int taken = Math.min(left, contents[i].getAmount());
					left -= taken;
					setItem(i, new ItemStack(item.getType(), contents[i].getAmount() - taken, item.getDurability()));
				}
		}
	}

	/** The first empty slot, or -1 when there is none. */
	public int firstEmpty() {
		return Arrays.asList(contents).indexOf(null);
	}

	/** Whether a slot holds a stack equal to the item, amount included. */
	public boolean contains(ItemStack item) {
		return Arrays.asList(contents).contains(item);
	}
}
