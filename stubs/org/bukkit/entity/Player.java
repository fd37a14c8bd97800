// Stand-in for the Bukkit API, not the real one: a player whose messages the server prints as "NAME> message",
// colour codes left out.
package org.bukkit.entity;

import java.util.HashSet;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

public class Player implements CommandSender {
	private final Server server;
	private final String name;
	private Location location;
	private boolean sneaking;
	private boolean op;
	private ItemStack itemInHand = new ItemStack(Material.AIR, 0);

	/** A new player stands at 0.5 64 0.5, looking yaw 0 pitch 0. */
	public Player(Server server, World world, String name) {
		this.server = server;
		this.name = name;
		location = new Location(world, 0.5, 64, 0.5);
	}

	public String getName() {
		return name;
	}

	public World getWorld() {
		return location.getWorld();
	}

	/** A copy: callers move it in place. */
	public Location getLocation() {
		return location.clone();
	}

	public boolean teleport(Location location) {
		this.location = location.clone();
		return true;
	}

	@Override
	public void sendMessage(String message) {
		server.out.println(name + "> " + message.replaceAll("\u00A7.", ""));
	}

	/**
	 * Follows the look direction from the eyes, 1.62 above the feet: the first block that is not air within
	 * maxDistance, else the last block reached.
	 */
	public Block getTargetBlock(HashSet<Byte> transparent, int maxDistance) {
		double yaw = Math.toRadians(location.getYaw());
		double pitch = Math.toRadians(location.getPitch());
		double dx = -Math.sin(yaw) * Math.cos(pitch), dy = -Math.sin(pitch), dz = Math.cos(yaw) * Math.cos(pitch);
		Location eyes = getLocation().add(0, 1.62, 0);
		Block block = eyes.getBlock();
		for (int step = 1; step <= maxDistance * 20 && block.isEmpty(); step++)
			block = eyes.clone().add(dx * step / 20, dy * step / 20, dz * step / 20).getBlock();
		return block;
	}

	/** An op has every permission, and nobody else any. */
	public boolean hasPermission(String permission) {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	public boolean isSneaking() {
		return sneaking;
	}

	public void setSneaking(boolean sneaking) {
		this.sneaking = sneaking;
	}

	/** An AIR stack when the hand is empty. */
	public ItemStack getItemInHand() {
		return itemInHand;
	}

	public void setItemInHand(ItemStack item) {
		itemInHand = item;
	}
}
