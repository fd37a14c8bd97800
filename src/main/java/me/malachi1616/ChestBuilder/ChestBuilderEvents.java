/*
 * Turns a chest into a built machine when a player closes it, and lets players with the probe
 * permission test blueprints against the world. On close, the chest's key item in the checksum
 * slot picks which builder runs. Each builder asks a MatrixBuilder made from its blueprint to
 * check the chest, then builds, empties the chest and puts the key item back, so later key tests
 * on this chest can still pass. The probe path only reports matches and calls no builder.
 */
package me.malachi1616.ChestBuilder;

import me.malachi1616.ChestDataBase.FieldPotionString;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class ChestBuilderEvents implements Listener {

	/**
	 * Copied once at construction, so later changes to plugin.defaultCheckSumSlot are not seen
	 * here; every key test and key restore in this class uses this slot.
	 */
	ChestBuilder plugin;
	int checkSumSlot;

	public ChestBuilderEvents(ChestBuilder chestBuilder) {
		plugin = chestBuilder;
		checkSumSlot = plugin.defaultCheckSumSlot;
	}
	
	@EventHandler(priority = EventPriority.LOWEST)
	public void onInventoryCloseEvent(InventoryCloseEvent event) {
		Player player = (Player) event.getPlayer();
		Inventory inv = event.getInventory();
		// Only react to inventories whose holder is a chest block
		if (inv.getHolder() == null)
			return;
		// Matches the holder by the last part of its class name, e.g. a class name ending in
		// .CraftChest gives CraftChest; any other holder falls through and nothing happens.
		String[] tempName = inv.getHolder().getClass().getName().split("\\.");
		if (tempName[tempName.length - 1].equals("CraftChest")) {
			Chest chest = (Chest) inv.getHolder();

			// The three key tests are separate ifs, not else-if, so a chest passing more than one
			// test runs more than one builder, in this order.
			if (ChestBuilder.testKey(chest, checkSumSlot, Material.ENDER_PEARL.getId())) {
				teleportBuilder(player, chest);
			}
			if (ChestBuilder.testKey(chest, checkSumSlot, Material.SULPHUR.getId())) {
				explosiveBuilder(player, chest);
			}
			if (ChestBuilder.testKey(chest, checkSumSlot, Material.LEVER.getId())) {
				machineBuilder(player, chest);
			}
			
		}
		

	}

	@EventHandler
	public void onPlayerInteractEvent(PlayerInteractEvent event) {
		Action action = event.getAction();

		Player player = event.getPlayer();
		// Every condition must hold: the permission, probeEnabled on the plugin, a right-click on
		// a block, sneaking, and a lit redstone torch in hand.
		if (player.hasPermission("ChestBuilder.probe"))
			if (plugin.probeEnabled) {			
				if (action == Action.RIGHT_CLICK_BLOCK) {
					if (player.isSneaking()) {
						Block clickedBlock = event.getClickedBlock();
						if (player.getItemInHand().getType() == Material.REDSTONE_TORCH_ON) {
							// Cancelled before the block type is checked, so probing any block
							// with the torch never performs the normal interaction.
							event.setCancelled(true);
							if (event.getClickedBlock().getType() == Material.CHEST) {
								Chest chest = (Chest) clickedBlock.getState();
								// The chest's raw data byte is reported as its facing; it is read
								// once and shared by all four match messages.
								byte facing = chest.getData().getData();
								MatrixBuilder machine = new MatrixBuilder(new BlueprintDiamondCrusher(), chest);
								// Each blueprint is tried on its own against the clicked block, so
								// one click can produce several messages.
								if (machine.matchWorld(clickedBlock, new int[] { 63 })) {
									player.sendMessage(ChatColor.YELLOW + "Matched DiamondCrusher, facing " + facing);
								}
								machine = new MatrixBuilder(new BlueprintTransbooth(), chest);
								if (machine.matchWorld(clickedBlock, new int[] { 63 })) {
									player.sendMessage(ChatColor.YELLOW + "Matched Teleportation Booth, facing " + facing);
								}
								machine = new MatrixBuilder(new BlueprintTransportal(), chest);
								if (machine.matchWorld(clickedBlock, new int[] { 63 })) {
									player.sendMessage(ChatColor.YELLOW + "Matched Teleportation Portal, facing " + facing);
								}
								machine = new MatrixBuilder(new BlueprintFireworkLauncher(), chest);
								if (machine.matchWorld(clickedBlock, new int[] { 63 })) {
									player.sendMessage(ChatColor.YELLOW + "Matched Firework Launcher, facing " + facing);
								}
							} else {
								// For any block other than a chest, only its type and data byte
								// are reported.
								player.sendMessage(ChatColor.YELLOW + "Type: " + clickedBlock.getType() + " Byte: "
										+ clickedBlock.getData());
							}
						}
					}
				}
			}
	}

	private void machineBuilder(Player player, Chest chest) {
		MatrixBuilder machine = new MatrixBuilder(new BlueprintDiamondCrusher(), chest);
		// When the check fails nothing happens, not even a message.
		if (machine.checkMatrix(chest)) {
			machine.build(chest.getLocation(), player);
			// Contents are cleared after building and the key item is put back alone in the
			// checksum slot; update() then writes the changed state to the chest block.
			chest.getInventory().clear();
			chest.getInventory().setItem(checkSumSlot, new ItemStack(Material.LEVER, 1));
			chest.update();
			machine.playSound(chest.getLocation());
			player.sendMessage(ChatColor.YELLOW + "Diamond Crusher ready.");
		}
	}
	
	private void explosiveBuilder(Player player, Chest chest) {
		MatrixBuilder machine = new MatrixBuilder(new BlueprintFireworkLauncher(), chest);
		if (machine.checkMatrix(chest)) {
			machine.build(chest.getLocation(), player);
			chest.getInventory().clear();
			chest.getInventory().setItem(checkSumSlot, new ItemStack(Material.SULPHUR, 1));
			chest.update();
			machine.playSound(chest.getLocation());
			player.sendMessage(ChatColor.YELLOW + "Firework Launcher operational.");
		}
	}
	

	private void teleportBuilder(Player player, Chest chest) {
		MatrixBuilder machine = new MatrixBuilder(new BlueprintTransbooth(), chest);
		MatrixBuilder portal = new MatrixBuilder(new BlueprintTransportal(), chest);
		// The booth is tried before the portal, so a chest passing both checks gets the booth.
		if (machine.checkMatrix(chest)) {
			machine.build(chest.getLocation(), player);
			chest.getInventory().clear();
			chest.getInventory().setItem(checkSumSlot, new ItemStack(Material.ENDER_PEARL, 1));
			chest.update();
			machine.playSound(chest.getLocation());
			player.sendMessage(ChatColor.YELLOW + "Transportation Booth Created, happy transporting.");
		} else if (portal.checkMatrix(chest)) {
			portal.build(chest.getLocation(), player);
			chest.getInventory().clear();
			chest.getInventory().setItem(checkSumSlot, new ItemStack(Material.ENDER_PEARL, 1));
			// Store the owner's name in the portal chest
			ItemStack[] playerName = FieldPotionString.encodeString(player.getName());
			// Copies one encoded item per name slot, so encodeString must return at least
			// nameSlots.length items; the name is written after the clear and before update(),
			// alongside the key item.
			for(int i = 0; i<BlueprintTransportal.nameSlots.length; i++)
			{
				chest.getInventory().setItem(BlueprintTransportal.nameSlots[i], playerName[i]);
			}
			chest.update();
			portal.playSound(chest.getLocation());
			player.sendMessage(ChatColor.YELLOW + "Entry Portal Created.");
		}
	}
}
