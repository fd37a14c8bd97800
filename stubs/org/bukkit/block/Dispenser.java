// Stand-in for the Bukkit API, not the real one: a dispenser's state, with a 9-slot inventory that lives as
// long as the dispenser.
package org.bukkit.block;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

public class Dispenser extends BlockState implements InventoryHolder {
	private final Inventory inventory = new Inventory(this, 9);

	public Dispenser(Block block) {
		super(block);
	}

	@Override
	public Inventory getInventory() {
		return inventory;
	}
}
