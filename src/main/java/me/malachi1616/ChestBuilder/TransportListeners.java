package me.malachi1616.ChestBuilder;

import me.malachi1616.ChestDataBase.ChestTable;
import me.malachi1616.ChestDataBase.FieldInteger;
import me.malachi1616.ChestDataBase.FieldPotionString;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Chest;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockRedstoneEvent;
import org.bukkit.event.player.PlayerInteractEvent;

/**
 * A right-click on the centre of an entry portal sets its owner's start point or, once /setport has
 * stored an exit in the chest, sends the player there and lights the portal's lamps.
 */
public class TransportListeners implements Listener {
	ChestBuilder plugin;
	int checkSumSlot;

	public TransportListeners(ChestBuilder chestBuilder) {
		plugin = chestBuilder;
		checkSumSlot = plugin.defaultCheckSumSlot;
	}

	@EventHandler
	public void onPlayerInteractEvent(PlayerInteractEvent event) {
		Player player = event.getPlayer();
		if (event.getAction() == Action.RIGHT_CLICK_BLOCK) {
			Block clickedBlock = event.getClickedBlock();
			Block origin = clickedBlock.getRelative(BlockFace.DOWN);
			if (origin.getType() == Material.CHEST) {
				Chest chest = (Chest) origin.getState();
				MatrixBuilder matrix = new MatrixBuilder(new BlueprintTransportal(), chest);
				if (matrix.matchWorld(origin, new int[]{63, 68})) {
					if (ChestBuilder.testKey(chest, checkSumSlot, Material.ENDER_PEARL.getId())) {
						event.setCancelled(true);
						String point = clickedBlock.getX() + "," + clickedBlock.getY() + "," + clickedBlock.getZ();
						// /setport writes the exit into columns 0 to 2 and /resetport empties them.
						if (chest.getInventory().getItem(0) == null) {
							if (FieldPotionString.getString(ChestTable.getSlots(chest, ChestTable.ADD(ChestTable.COL(3, 3), ChestTable.COL(4, 3)))).equalsIgnoreCase(player.getName())) {
								plugin.db.sql.update("Players", "StartPoint=" + point, player.getName());
								player.sendMessage(ChatColor.DARK_PURPLE + "Start Point Set. /setport to set end point.");
							} else {
								player.sendMessage(ChatColor.RED + "You do not own this portal.");
							}
						} else {
							// /setport stored the block the feet were in, and getTeleportLocation lifts
							// by one, so y - 1 lands the player where /setport was typed.
							Location exit = Teleporter.getTeleportLocation(player,
									FieldInteger.decodeInt(ChestTable.getSlots(chest, ChestTable.COL(0, 3))),
									FieldInteger.decodeInt(ChestTable.getSlots(chest, ChestTable.COL(1, 3))) - 1,
									FieldInteger.decodeInt(ChestTable.getSlots(chest, ChestTable.COL(2, 3))));
							int lighting = plugin.lightingManager.add(origin, ChestBuilder.getRelatives(clickedBlock), (int) clickedBlock.getLocation().distance(exit));
							plugin.lightingManager.lights.get(lighting).on();
							player.teleport(exit);
							plugin.db.sql.update("Players", "LastTeleporter=" + point, player.getName());
							player.sendMessage("Transportation complete.");
						}
					} else {
						player.sendMessage(ChatColor.RED + "Object has lost its key.");
					}
				}
			}
		}
	}

	/**
	 * A lamp of a portal that has been used keeps its current, so it stays lit.
	 */
	@EventHandler
	public void onBlockRedstoneEvent(BlockRedstoneEvent event) {
		if (plugin.lightingManager.getLighting(event.getBlock()) != -1)
			event.setNewCurrent(event.getOldCurrent());
	}
}
