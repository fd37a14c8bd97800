// Stand-in for the Bukkit API, not the real one: a view of a block that reads it live, so update() has
// nothing to write.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.material.MaterialData;

public class BlockState {
	private final Block block;

	public BlockState(Block block) {
		this.block = block;
	}

	public Block getBlock() {
		return block;
	}

	public Location getLocation() {
		return block.getLocation();
	}

	public MaterialData getData() {
		return new MaterialData(block.getData());
	}

	public boolean update() {
		return true;
	}

	public boolean update(boolean force) {
		return true;
	}
}
