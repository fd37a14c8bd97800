// Stand-in for the server's chest state, not the real one: its 27-slot inventory lives as long as the chest.
// ChestBuilderEvents knows a chest's inventory by this class name.
package org.bukkit.block;

import org.bukkit.inventory.Inventory;

public class CraftChest extends BlockState implements Chest {
	private final Inventory inventory = new Inventory(this, 27);

	public CraftChest(Block block) {
		super(block);
	}

	@Override
	public Inventory getInventory() {
		return inventory;
	}
}
