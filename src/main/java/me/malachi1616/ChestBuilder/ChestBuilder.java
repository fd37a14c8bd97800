/*
 * Starts and stops the plugin. On enable it fetches the ChestDataBase plugin, registers three
 * per-player default fields, binds all seven commands to one CBCommandExecutor and registers four
 * listeners. It also holds shared state read by those parts, namely the probe flag and the key
 * slot. Two static helpers check a chest's key item and list a block's six neighbours.
 */
package me.malachi1616.ChestBuilder;

import java.util.logging.Logger;

import me.malachi1616.ChestDataBase.ChestDataBase;
import me.malachi1616.ChestDataBase.Coordinate;
import me.malachi1616.ChestDataBase.DataField;

import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Chest;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class ChestBuilder extends JavaPlugin {

    /**
     * Faces run clockwise from north. circleAllFaces adds up and down, which fixes the order of
     * the getRelatives result.
     */
    public static final BlockFace[] circleHorizontalFaces = {BlockFace.NORTH, BlockFace.EAST, BlockFace.SOUTH, BlockFace.WEST};
    public static final BlockFace[] circleAllFaces = {BlockFace.NORTH, BlockFace.EAST, BlockFace.SOUTH, BlockFace.WEST, BlockFace.UP, BlockFace.DOWN};

    Logger log;
    Server server;
    PluginManager pluginManager;
    LightingManager lightingManager;
    CBCommandExecutor commandExecutor;
    World world;
    ChestDataBase db;
    /**
     * Toggled by /probe; starts off on each load.
     */
    boolean probeEnabled = false;
    /**
     * Chest slot checked for the key item by the transportal commands.
     */
    int defaultCheckSumSlot = 16;

    @Override
    public void onEnable() {
        log = getLogger();
        log.info("ChestBuilder Enabled.");

        server = getServer();
        pluginManager = server.getPluginManager();
        lightingManager = new LightingManager();

        // The database must be set here before the default fields are registered on it.
        db = getDataBase();

        // Each player row gets these three fields, defaulting to the text of a fresh Coordinate;
        // the command executor reads and clears them.
        db.newDefaultData(new DataField("LastTeleporter", 2, new Coordinate().toString()));
        db.newDefaultData(new DataField("StartPoint", 2, new Coordinate().toString()));
        db.newDefaultData(new DataField("EndPoint", 2, new Coordinate().toString()));

        commandExecutor = new CBCommandExecutor(this);
        getCommand("setport").setExecutor(commandExecutor);
        getCommand("resetport").setExecutor(commandExecutor);
        getCommand("recall").setExecutor(commandExecutor);
        getCommand("whatxyz").setExecutor(commandExecutor);
        getCommand("goto").setExecutor(commandExecutor);
        getCommand("goto!").setExecutor(commandExecutor);
        getCommand("probe").setExecutor(commandExecutor);

        pluginManager.registerEvents(new ChestBuilderEvents(this), this);
        pluginManager.registerEvents(new TransportListeners(this), this);
        pluginManager.registerEvents(new ExplosiveListeners(this), this);
        pluginManager.registerEvents(new MachineListeners(this), this);
    }
    
	@Override
	public void onDisable(){
        log.info("ChestBuilder Disabled.");
	}
	
    /**
     * Returns null when no plugin named ChestDataBase is loaded or when it is of another type.
     */
    private ChestDataBase getDataBase() {

        Plugin plugin = getServer().getPluginManager().getPlugin("ChestDataBase");

        if (plugin != null && plugin instanceof ChestDataBase) {
            return (ChestDataBase) plugin;
        }

        return null;
    }

	/**
	 * An empty slot gives null from the inventory and counts as no key. Only the item type is
	 * compared, never the amount.
	 */
	public static boolean testKey(Chest chest, int slot, int typeId){
		boolean result = false;
		ItemStack stack = chest.getInventory().getItem(slot);
        if (stack != null && stack.getTypeId() == typeId) {
            result = true;
        }
		return result;
	}

	/**
	 * Returns six blocks in north, east, south, west, up, down order, following circleAllFaces.
	 */
	public static Block[] getRelatives(Block block) {
		Block[] relatives = new Block[circleAllFaces.length];
		for (int i = 0; i < circleAllFaces.length; i++) {
            relatives[i] = block.getRelative(circleAllFaces[i]);
        }
		return relatives;
	}
}
