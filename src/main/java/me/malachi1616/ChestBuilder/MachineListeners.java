/*
 * Runs a coal-to-diamond crusher machine through three Bukkit event handlers. Right-clicking an
 * iron block while holding a full coal stack places black wool on the iron and moves the coal into
 * the chest. Breaking that wool takes a coal stack back out of the chest and drops it. Powering a
 * block next to the iron lines up a piston, two black wools and a burning furnace, and turns two
 * chest coal stacks into diamond ore. Each handler needs findCrusherOriginFromIron to find a chest
 * that matches the crusher blueprint, and testKey to pass on that chest.
 */
package me.malachi1616.ChestBuilder;

import org.bukkit.ChatColor;
import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Chest;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockRedstoneEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.material.Wool;

/**
 * Handles constructable machinery.
 */
public class MachineListeners implements Listener {
	
	/**
	 * Copied from the plugin's default once, when the listener is constructed, so later changes to
	 * that default are not seen here.
	 */
	int checkSumSlot;
	
	ChestBuilder plugin;
	
	public MachineListeners(ChestBuilder p) {
		this.plugin = p;
		this.checkSumSlot = plugin.defaultCheckSumSlot;
	}
	
	
	@EventHandler
	public void onBlockRedstoneEvent(BlockRedstoneEvent event) {
		// Reacts only on a rising edge, from zero to positive current, so one pulse crushes at
		// most once.
		if (event.getOldCurrent() != 0 || event.getNewCurrent() <= 0)
			return;
		for (Block iron : ChestBuilder.getRelatives(event.getBlock()))
			if (iron.getType() == Material.IRON_BLOCK) {
				// check for piston direction
				BlockFace direction = BlockFace.UP;
				// The first horizontal face with a piston base sets the direction, and UP stays as
				// the sign that none was found.
				for (BlockFace face : ChestBuilder.circleHorizontalFaces)
					if (iron.getRelative(face).getType() == Material.PISTON_BASE) {
						direction = face;
						break;
					}
				if (direction != BlockFace.UP) {
					Block piston = iron.getRelative(direction);
					// The blocks run in a straight line along the direction: iron, piston, first
					// wool, second wool, then furnace.
					Block wool1 = piston.getRelative(direction);
					Wool wool1Color = new Wool();
					// The colour is read from raw data before the block type is checked, and the
					// type check comes in the condition below.
					wool1Color.setColor(DyeColor.getByData(wool1.getData()));
					Block wool2 = wool1.getRelative(direction);
					Wool wool2Color = new Wool();
					wool2Color.setColor(DyeColor.getByData(wool2.getData()));
					Block furnace = wool2.getRelative(direction);
					// The chest is expected two blocks below the first wool.
					Block origin = wool1.getRelative(BlockFace.DOWN, 2);
					if (wool1.getType() == Material.WOOL && wool1Color.getColor() == DyeColor.BLACK
							&& wool2.getType() == Material.WOOL && wool2Color.getColor() == DyeColor.BLACK
							&& furnace.getType() == Material.BURNING_FURNACE
							&& origin.getType() == Material.CHEST) {
						Chest c = (Chest) origin.getState();
						if (ChestBuilder.testKey(c, checkSumSlot, Material.LEVER.getId())) {
							ItemStack coalStack = new ItemStack(Material.COAL, 64);
							int count = 0;
							// Only stacks of exactly 64 coal count, and two are needed because two
							// full stacks are removed below.
							for (ItemStack is : c.getInventory().getContents())
								if (is != null && is.getType() == Material.COAL && is.getAmount() == 64)
									count++;
							if (count >= 2) {
								// crush the two coal blocks into diamond ore
								wool1.setType(Material.AIR);
								wool2.setType(Material.DIAMOND_ORE);
								// Each call removes 64 coal, so the two calls take 128 in all.
								c.getInventory().removeItem(coalStack);
								c.getInventory().removeItem(coalStack);
								wool1.getState().update();
								wool2.getState().update();
								c.update();
								EffectPlayer.play(wool2, EffectPlayer.FLAMES, 10);
							}
						}
					}
				}
			}
	}
	
	
	@EventHandler
	public void onPlayerInteractEvent(PlayerInteractEvent event) {
		Action action = event.getAction();
		Player p = event.getPlayer();
		ItemStack hand = p.getItemInHand();
		Block clickedBlock = event.getClickedBlock();
		if (action == Action.RIGHT_CLICK_BLOCK && clickedBlock.getType() == Material.IRON_BLOCK
				&& hand.getType() == Material.COAL && hand.getAmount() == 64) {
			Block origin = findCrusherOriginFromIron(clickedBlock);
			if (origin != null) {
				Chest c = (Chest) origin.getState();
				if (ChestBuilder.testKey(c, checkSumSlot, Material.LEVER.getId())) {
					Block coal = clickedBlock.getRelative(BlockFace.UP);
					// The space above the iron must be empty and the chest must have a free slot,
					// so the coal taken from the hand always has somewhere to go.
					if (coal.getType() == Material.AIR && c.getInventory().firstEmpty() != -1) {
						// Empties the player's hand, and the same 64 coal are added to the chest
						// further down.
						p.setItemInHand(new ItemStack(0, 0));
						Wool wool = new Wool();
						wool.setColor(DyeColor.BLACK);
						coal.setType(Material.WOOL);
						coal.setData(wool.getData());
						coal.getState().update();
						c.getInventory().addItem(new ItemStack(Material.COAL, 64));
					}
				} else
					p.sendMessage(ChatColor.RED + "Object has lost its key.");
			}
		}
	}
	
	
	@EventHandler
	public void onBlockBreakEvent(BlockBreakEvent event) {
		if (event.getBlock().getType() == Material.WOOL) {
			Block block = event.getBlock();
			Wool wool = new Wool();
			wool.setColor(DyeColor.getByData(block.getData()));
			if (wool.getColor() == DyeColor.BLACK) {
				Player p = event.getPlayer();
				Block underWool = block.getRelative(BlockFace.DOWN);
				if (underWool.getType() == Material.IRON_BLOCK) {
					// The wool must sit directly on an iron block that belongs to a valid crusher.
					Block origin = findCrusherOriginFromIron(underWool);
					if (origin != null) {
						Chest c = (Chest) origin.getState();
						if (ChestBuilder.testKey(c, checkSumSlot, Material.LEVER.getId())) {
							ItemStack coalStack = new ItemStack(Material.COAL, 64);
							if (c.getInventory().contains(coalStack)) {
								// Cancelling stops the wool's normal drop, and the wool is
								// replaced by air and a coal stack drop.
								event.setCancelled(true);
								c.getInventory().removeItem(coalStack);
								block.setType(Material.AIR);
								block.getState().update();
								block.getWorld().dropItem(block.getLocation(), coalStack);
							}
						} else
							p.sendMessage(ChatColor.RED + "Object has lost its key.");
					}
				}
			}
		}
	}
	
	public Block findCrusherOriginFromIron(Block iron) {
		Block r = null;
		if (iron.getType() == Material.IRON_BLOCK) {
			Block underIron = iron.getRelative(BlockFace.DOWN);
			// The chest is either directly under the iron or beside the block under it, and the
			// first match in north, east, south, west order is used.
			if (underIron.getType() != Material.CHEST) { // look for the chest beside the block under the iron
				Block[] adj = {underIron.getRelative(BlockFace.NORTH), underIron.getRelative(BlockFace.EAST),
							   underIron.getRelative(BlockFace.SOUTH), underIron.getRelative(BlockFace.WEST)};
				for (Block adjBlock : adj)
					if (adjBlock.getType() == Material.CHEST) {
						r = adjBlock;
						break;
					}
			} else
				r = underIron;
		}
		if (r != null) {
			Chest c = (Chest) r.getState();
			// Keeps the chest only when the world around it matches the diamond crusher blueprint,
			// ignoring id 35, and otherwise returns null.
			if (!new MatrixBuilder(new BlueprintDiamondCrusher(), c).matchWorld(r, new int[]{35}))
				r = null;
		}
		return r;
	}
	
}
