package me.malachi1616.ChestBuilder;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Chest;
import org.bukkit.entity.Player;

/**
 * Gateway for player teleportation.
 * Also handles teleport calibration and testing.
 */
public final class Teleporter {
	
	/**
	 * These offsets are added to block coordinates: 0.5 centres on x and z, and 1 lifts the feet a
	 * block. Example: (10,64,-3) becomes (10.5,65,-2.5).
	 */
	public static float
						calX = 0.5f,
						calY = 1f,
						calZ = 0.5f;

	/**
	 * Calibrates supplied coordinates for the centrepiece's centre
	 * and does not verify safety.
	 * 
	 * @param p
	 * @param x
	 * @param y
	 * @param z
	 * @return
	 */
	public static Location getTeleportLocation(Player p, int x, int y, int z) {
		Location r = new Location(p.getWorld(), x + calX, y  + calY, z + calZ);
		// Keeps the player's current look direction.
		r.setPitch(p.getLocation().getPitch());
		r.setYaw(p.getLocation().getYaw());		
		return r;
	}
	
	/**
	 * Calibrates supplied coordinates for the centrepiece's centre
	 * and does not verify safety.
	 * 
	 * @param p
	 * @param l
	 * @return
	 */
	public static Location getTeleportLocation(Player p, Location l) {
		return getTeleportLocation(p, l.getBlockX(), l.getBlockY(), l.getBlockZ());
	}
	
	/**
	 * Check next to load location for occupying blocks and warn
	 * player if there are any.
	 * 
	 * @param p
	 * @param x
	 * @param y
	 * @param z
	 * @return true if the destination is safe
	 */
	public static boolean testTeleport(Player p, int x, int y, int z) {
		boolean r = true;
		// y+1 matches the calY lift. Headroom is y+2, and ground is y itself.
		Block target = p.getWorld().getBlockAt(x, y + 1, z);
		Block headroom = target.getRelative(BlockFace.UP);
		Block ground = target.getRelative(BlockFace.DOWN);
		// check if target or headroom are occupied
		boolean askforce = false;
		if (!(target.isEmpty() && headroom.isEmpty())) {
			askforce = true;
			p.sendMessage(ChatColor.RED + "Warning: Target coordinate and/or headroom is blocked.");
		}
		// check if the blocks the player is standing on are clear
		if (ground.isEmpty()) {
			// only accept empty air
			// count number of continuous blocks that are empty going down
			askforce = true;
			Block landing = ground.getRelative(BlockFace.DOWN);
			int fall = 1;
			// Stops at the first non-empty block or at y 0. fall counts the empty blocks starting
			// from ground: if ground and the two blocks below it are empty, fall is 3.
			while (landing.isEmpty() && landing.getY() > 0) {
				landing = landing.getRelative(BlockFace.DOWN);
				fall++;
			}
			p.sendMessage(ChatColor.RED + "Warning: you will fall " + fall + " blocks at your destination.");
		}
		// warn only once
		if (askforce) {
			r = false;
			p.sendMessage(ChatColor.DARK_PURPLE + "You must ask more forcefully to allow transportation.");
		}
		return r;
	}
	
	/**
	 * Tests for a matching teleport matrix and teleports player
	 * if possible.
	 * 
	 * Only executes if player stands in the centre of the centrepiece.
	 * 
	 * @param plugin
	 * @param p
	 * @param args
	 * @param confirm
	 */
	public static void teleportPlayerFromTransbooth(ChestBuilder plugin, Player p, String[] args, boolean confirm) {
		// The chest sits two blocks below the player's position.
		Block origin = p.getWorld().getBlockAt(p.getLocation().subtract(0, 2, 0));
		if (origin.getType() == Material.CHEST) {
			Chest c = (Chest) origin.getState();
			MatrixBuilder mb = new MatrixBuilder(new BlueprintTransbooth(), c);
			if (mb.matchWorld(origin, new int[]{63})) {
				if (ChestBuilder.testKey(c, plugin.defaultCheckSumSlot, Material.ENDER_PEARL.getId())) {
					boolean error = false;
					boolean coords = false;
					// attempt to read coord input from player
					int x = 0;
					int y = 0;
					int z = 0;
					// Fewer than three arguments also lands in the catch, and it is reported as
					// non-numeric coordinates.
					try {
						x = Integer.parseInt(args[0]);
						y = Integer.parseInt(args[1]);
						z = Integer.parseInt(args[2]);
						coords = true;
					} catch (Exception ex) {
						coords = false;
						error = true;
					}
					if (error) {
						p.sendMessage(ChatColor.RED + "Teleportation failed:");
						if (!coords)
							p.sendMessage(ChatColor.DARK_PURPLE + "One or more coordinates are not numbers.");
					}
					else {
						boolean teleport = false;
						// A confirmed request skips testTeleport, so no warnings are given.
						if (confirm)
							teleport = true;
						else if (testTeleport(p, x, y, z))
							teleport = true;
						if (teleport) {
							p.teleport(getTeleportLocation(p, x, y, z));
							p.sendMessage("Transportation complete.");
							// Records the block above the chest as "x,y,z".
							Location l = origin.getLocation().add(0.0, 1.0, 0.0);
							plugin.db.sql.update("Players", "LastTeleporter=" + l.getBlockX() + "," + l.getBlockY() + "," + l.getBlockZ(), p.getName());
						}
					}
				}
				else
					p.sendMessage(ChatColor.RED + "Object has lost its key.");
			}
			else
				p.sendMessage(ChatColor.RED + "You are not standing in a Teleporter.");
		}
	}
	
}
