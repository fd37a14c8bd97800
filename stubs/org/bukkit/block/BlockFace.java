// Stand-in for the Bukkit API, not the real one: faces with the offsets of the API era this code was written
// for (NORTH = -X, EAST = -Z, SOUTH = +X, WEST = +Z).
package org.bukkit.block;

public enum BlockFace {
	NORTH(-1, 0, 0), EAST(0, 0, -1), SOUTH(1, 0, 0), WEST(0, 0, 1), UP(0, 1, 0), DOWN(0, -1, 0);

	final int x, y, z;

	BlockFace(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}
}
