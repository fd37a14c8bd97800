/*
 * Fires a firework when a player right-clicks an empty cauldron with flint and steel. The cauldron
 * must sit on a chest that matches the firework launcher blueprint and still holds its gunpowder
 * key. The dispenser above the block in front of that chest must also hold a valid charge. A valid
 * charge is consumed, corner dyes become the firework's wool colors, the flint and steel loses
 * durability, and a FireworkLauncher task starts at the block above the cauldron.
 */
package me.malachi1616.ChestBuilder;

import java.util.Vector;

import me.malachi1616.ChestDataBase.ChestTable;

import org.bukkit.ChatColor;
import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Chest;
import org.bukkit.block.Dispenser;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.material.Wool;

public class ExplosiveListeners implements Listener {
	ChestBuilder plugin;
	/**
	 * Copied from the plugin once at construction and used as the key slot of the launcher chest.
	 */
	int checkSumSlot;

	public ExplosiveListeners(ChestBuilder chestBuilder) {
		plugin = chestBuilder;
		checkSumSlot = plugin.defaultCheckSumSlot;
	}

	@EventHandler
	public void onPlayerInteractEvent(PlayerInteractEvent event) {
		Action action = event.getAction();

		Player player = event.getPlayer();
		if (action == Action.RIGHT_CLICK_BLOCK) {
			if (player.getItemInHand().getType() == Material.FLINT_AND_STEEL) {
				Block clickedBlock = event.getClickedBlock();
				Block underClickedBlock = clickedBlock.getRelative(BlockFace.DOWN);
				// The cauldron must have data 0, and the chest must be directly below it.
				if (clickedBlock.getType() == Material.CAULDRON && clickedBlock.getData() == 0
						&& underClickedBlock.getType() == Material.CHEST) {
					Chest chest = (Chest) underClickedBlock.getState();
					MatrixBuilder matrix = new MatrixBuilder(new BlueprintFireworkLauncher(), chest);
					// The world match comes before the key test, so a failed match ends silently,
					// while a match without the key gets the lost-key message.
					if (matrix.matchWorld(underClickedBlock)) {
						if (ChestBuilder.testKey(chest, checkSumSlot, Material.SULPHUR.getId())) {
							// The dispenser must be one block above the block MatrixBuilder
							// reports as in front of the chest; any other block there ends the
							// handler silently.
							Block targetBlock = MatrixBuilder.getBlockInFrontOfChest(chest)
									.getRelative(BlockFace.UP);
							if (targetBlock.getType() == Material.DISPENSER) {
								Dispenser dispenser = (Dispenser) targetBlock.getState();
								Inventory inv = dispenser.getInventory();
								boolean firing = false;
								// Gunpowder in the center slot, glowstone dust on the four sides
								if (inv.getItem(4) != null && inv.getItem(1) != null && inv.getItem(3) != null
										&& inv.getItem(5) != null && inv.getItem(7) != null) {
									ItemStack center = inv.getItem(4);
									ItemStack[] edge = { inv.getItem(1), inv.getItem(3), inv.getItem(5),
											inv.getItem(7) };
									// At least two gunpowder are needed because two are removed;
									// any side slot holding something other than glowstone dust
									// clears firing again.
									if (center.getType() == Material.SULPHUR && center.getAmount() >= 2) {
										firing = true;
										for (int i = 0; i < edge.length; i++) {
											if (edge[i].getType() != Material.GLOWSTONE_DUST)
												firing = false;
										}
									}
								}
								if (firing) {
									// Ammunition is taken only after every check passes: two
									// gunpowder from the center and one glowstone dust from each
									// side.
									inv.setItem(4, (ChestTable.subtractAmmount(inv.getItem(4), 2)));
									inv.setItem(1, (ChestTable.subtractAmmount(inv.getItem(1), 1)));
									inv.setItem(3, (ChestTable.subtractAmmount(inv.getItem(3), 1)));
									inv.setItem(5, (ChestTable.subtractAmmount(inv.getItem(5), 1)));
									inv.setItem(7, (ChestTable.subtractAmmount(inv.getItem(7), 1)));

									// Dyes in the corner slots become wool colors; dye data is the inverse of wool data
									Vector<Wool> colors = new Vector<Wool>();
									ItemStack color = inv.getItem(0);
									// Each corner is optional; a corner holding item id 351 adds
									// one color and loses one item, giving up to four colors with
									// duplicates allowed. Example: durability 1 gives wool data
									// 0xF - 1 = 14.
									if (color != null && color.getTypeId() == 351) {
										Wool newColor = new Wool();
										newColor.setColor(DyeColor.getByData((byte) (0xF - color.getDurability())));
										colors.add(newColor);
										inv.setItem(0, (ChestTable.subtractAmmount(inv.getItem(0), 1)));
									}
									color = inv.getItem(2);
									if (color != null && color.getTypeId() == 351) {
										Wool newColor = new Wool();
										newColor.setColor(DyeColor.getByData((byte) (0xF - color.getDurability())));

										colors.add(newColor);
										inv.setItem(2, (ChestTable.subtractAmmount(inv.getItem(2), 1)));
									}
									color = inv.getItem(6);
									if (color != null && color.getTypeId() == 351) {
										Wool newColor = new Wool();
										newColor.setColor(DyeColor.getByData((byte) (0xF - color.getDurability())));

										colors.add(newColor);
										inv.setItem(6, (ChestTable.subtractAmmount(inv.getItem(6), 1)));
									}
									color = inv.getItem(8);
									if (color != null && color.getTypeId() == 351) {
										Wool newColor = new Wool();
										newColor.setColor(DyeColor.getByData((byte) (0xF - color.getDurability())));

										colors.add(newColor);
										inv.setItem(8, (ChestTable.subtractAmmount(inv.getItem(8), 1)));
									}
									// update(true) forces the changed dispenser contents back into
									// the world.
									dispenser.update(true);
									// Cancelling stops the flint and steel from acting normally;
									// its durability is raised by 2 instead, as the cost of the
									// launch.
									event.setCancelled(true);
									ItemStack newItemInHand = player.getItemInHand();
									newItemInHand.setDurability((short) (player.getItemInHand().getDurability() + 2));
									player.setItemInHand(newItemInHand);
									// The launcher starts after 10 ticks at the block above the
									// cauldron, with distance -150, which FireworkLauncher counts
									// up as its fuse; the colors vector is handed on and may be
									// empty.
									plugin.getServer()
											.getScheduler()
											.scheduleSyncDelayedTask(
													plugin,
													new FireworkLauncher(clickedBlock.getRelative(BlockFace.UP)
															.getLocation(), -150, colors, plugin), 10);
								}else{
									// Shown when the charge is missing or wrong, spelling out the
									// slot layout the check above expects.
									player.sendMessage(ChatColor.RED + "Pyrotechnics 101:");
									player.sendMessage(ChatColor.RED + "Center of charge must be at least 2 gunpowder.");
									player.sendMessage(ChatColor.RED + "Place glowstone dust on the sides of charge.");
									player.sendMessage(ChatColor.RED + "Place dye in the corners to color your firework.");
								}
							}	
						}
						else
						{
							player.sendMessage(ChatColor.RED + "Object has lost its key.");	
						}
					}
				}
			}
		}

	}
}
