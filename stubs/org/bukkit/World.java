// Stand-in for the Bukkit API, not the real one: an in-memory world of blocks. An unset block is STONE below
// y 64 and AIR from there up. Effects, explosions and dropped items change nothing: the server prints them.
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.inventory.ItemStack;

public class World {
	private final Server server;
	/** One Block a place, made when first asked for, so a block equals any other at its place. */
	private final Map<List<Integer>, Block> blocks = new HashMap<List<Integer>, Block>();

	public World(Server server) {
		this.server = server;
	}

	public Block getBlockAt(int x, int y, int z) {
		List<Integer> key = Arrays.asList(x, y, z);
		Block block = blocks.get(key);
		if (block == null) {
			block = new Block(this, x, y, z);
			blocks.put(key, block);
		}
		return block;
	}

	public Block getBlockAt(Location location) {
		return getBlockAt(location.getBlockX(), location.getBlockY(), location.getBlockZ());
	}

	public void createExplosion(Location location, float power) {
		server.out.println("* explosion " + power + at(location));
	}

	public <T> void playEffect(Location location, Effect effect, T data, int radius) {
		server.out.println("* effect " + effect + at(location));
	}

	public void dropItem(Location location, ItemStack item) {
		server.out.println("* drop " + item.getType() + " " + item.getAmount() + at(location));
	}

	private static String at(Location l) {
		return " at " + l.getBlockX() + " " + l.getBlockY() + " " + l.getBlockZ();
	}
}
