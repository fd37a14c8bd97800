// Stand-in for the Bukkit API, not the real one: the state of a chest block.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.material.MaterialData;

public interface Chest extends InventoryHolder {
	Block getBlock();

	Location getLocation();

	MaterialData getData();

	boolean update();
}
