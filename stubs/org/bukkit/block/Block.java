// Stand-in for the Bukkit API, not the real one: a block of the in-memory world, holding its type, data and,
// for a chest or dispenser, its live state.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class Block {
	private final World world;
	private final int x, y, z;
	private Material type;
	private byte data;
	private BlockState state;

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
		setType(y < 64 ? Material.STONE : Material.AIR);
	}

	public World getWorld() {
		return world;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getZ() {
		return z;
	}

	public Location getLocation() {
		return new Location(world, x, y, z);
	}

	public Material getType() {
		return type;
	}

	public int getTypeId() {
		return type.getId();
	}

	/** A new type resets the data; a chest or dispenser gets a new, empty inventory. */
	public void setType(Material type) {
		if (type != this.type)
			state = type == Material.CHEST ? new CraftChest(this) : type == Material.DISPENSER ? new Dispenser(this) : null;
		this.type = type;
		data = 0;
	}

	public byte getData() {
		return data;
	}

	public void setData(byte data) {
		this.data = data;
	}

	public boolean isEmpty() {
		return type == Material.AIR;
	}

	public Block getRelative(BlockFace face) {
		return getRelative(face, 1);
	}

	public Block getRelative(BlockFace face, int distance) {
		return world.getBlockAt(x + face.x * distance, y + face.y * distance, z + face.z * distance);
	}

	/** A chest's or dispenser's state is the same live one each time. */
	public BlockState getState() {
		return state != null ? state : new BlockState(this);
	}
}
