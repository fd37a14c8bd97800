// The start: a stand-in for the Minecraft server's console, not a real server. It enables ChestDataBase, then
// ChestBuilder, on the stand-in server, carries out one player action a line from standard input, and disables
// the plug-ins at the end of input. The actions are listed in the README.
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import me.malachi1616.ChestDataBase.ChestDataBase;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockRedstoneEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Each input line goes through act, which splits it on whitespace, passes a line starting with "/"
 * to the server as a command from the current player, and otherwise switches on the first word.
 * Words 1 to 3 are block coordinates read by block(), and inventory() casts that block's state to
 * InventoryHolder. The current player is chosen by "as", Steve from construction on, and every
 * action applies to that player. Any Throwable a line raises, including one a handler throws from
 * callEvent, is printed, and the next line still runs.
 */
public class Console {
	public final Server server;
	private final World world;
	private final Map<String, Player> players = new HashMap<String, Player>();
	private Player player;

	public Console(PrintStream out) throws ReflectiveOperationException {
		server = new Server(out);
		world = new World(server);
		act("as Steve");
		server.enable(new ChestDataBase(), Collections.<String, Object>singletonMap("name", "ChestDataBase"));
		Map<String, Object> description = new Yaml().load(Console.class.getResourceAsStream("/plugin.yml"));
		server.enable((JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance(),
				description);
	}

	public static void main(String[] args) throws Exception {
		Console console = new Console(System.out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null; line = in.readLine())
			console.act(line);
		console.server.disable();
	}

	/** Carries out one action. What goes wrong is printed, as a server logs it, and the console goes on. */
	public void act(String line) {
		String[] w = line.trim().split("\\s+");
		try {
			if (w[0].isEmpty() || w[0].startsWith("#"))
				return;
			if (w[0].startsWith("/")) {
				server.dispatchCommand(player, line.trim().substring(1));
				return;
			}
			switch (w[0]) {
			case "at":
				Location location = new Location(world, Double.parseDouble(w[1]), Double.parseDouble(w[2]), Double.parseDouble(w[3]));
				if (w.length > 5) {
					location.setYaw(Float.parseFloat(w[4]));
					location.setPitch(Float.parseFloat(w[5]));
				}
				player.teleport(location);
				break;
			case "as":
				player = players.get(w[1]);
				if (player == null) {
					player = new Player(server, world, w[1]);
					players.put(w[1], player);
				}
				break;
			case "set":
				block(w).setType(material(w[4]));
				block(w).setData(w.length > 5 ? Byte.parseByte(w[5]) : 0);
				break;
			case "put":
				inventory(w).setItem(Integer.parseInt(w[4]), stack(w, 5));
				break;
			case "close":
				server.getPluginManager().callEvent(new InventoryCloseEvent(player, inventory(w)));
				break;
			case "hold":
				player.setItemInHand(stack(w, 1));
				break;
			case "sneak":
				player.setSneaking(w[1].equals("on"));
				break;
			case "op":
				player.setOp(w[1].equals("on"));
				break;
			case "click":
				server.getPluginManager().callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, block(w)));
				break;
			case "break":
				BlockBreakEvent breakEvent = new BlockBreakEvent(block(w), player);
				server.getPluginManager().callEvent(breakEvent);
				if (!breakEvent.isCancelled())
					block(w).setType(Material.AIR);
				break;
			case "power":
				BlockRedstoneEvent redstoneEvent = new BlockRedstoneEvent(block(w), Integer.parseInt(w[4]), Integer.parseInt(w[5]));
				server.getPluginManager().callEvent(redstoneEvent);
				if (block(w).getType() == Material.REDSTONE_LAMP_OFF || block(w).getType() == Material.REDSTONE_LAMP_ON)
					block(w).setType(redstoneEvent.getNewCurrent() > 0 ? Material.REDSTONE_LAMP_ON : Material.REDSTONE_LAMP_OFF);
				break;
			case "tick":
				for (int n = Integer.parseInt(w[1]); n > 0; n--)
					server.getScheduler().tick();
				break;
			case "show":
				server.out.println(w[1] + " " + w[2] + " " + w[3] + " " + block(w).getType() + " " + block(w).getData());
				if (block(w).getState() instanceof InventoryHolder) {
					ItemStack[] contents = inventory(w).getContents();
					for (int slot = 0; slot < contents.length; slot++)
						if (contents[slot] != null)
							server.out.println("  " + slot + " " + describe(contents[slot]));
				}
				break;
			case "me":
				Location at = player.getLocation();
				server.out.println(player.getName() + " at " + at.getX() + " " + at.getY() + " " + at.getZ() + " " + at.getYaw()
						+ " " + at.getPitch() + " holding " + describe(player.getItemInHand()));
				break;
			default:
				server.out.println("Unknown action: " + line.trim());
			}
		} catch (Throwable e) {
			server.out.println("Error in \"" + line.trim() + "\": " + e);
		}
	}

	private Block block(String[] w) {
		return world.getBlockAt(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3]));
	}

	private Inventory inventory(String[] w) {
		return ((InventoryHolder) block(w).getState()).getInventory();
	}

	/** A Material name or id. */
	private static Material material(String word) {
		Material material = word.matches("\\d+") ? Material.getMaterial(Integer.parseInt(word)) : Material.valueOf(word.toUpperCase());
		if (material == null)
			throw new IllegalArgumentException("no material " + word);
		return material;
	}

	/** MATERIAL AMOUNT [DURABILITY] from word i on. */
	private static ItemStack stack(String[] w, int i) {
		return new ItemStack(material(w[i]), Integer.parseInt(w[i + 1]), w.length > i + 2 ? Short.parseShort(w[i + 2]) : 0);
	}

	private static String describe(ItemStack stack) {
		return stack.getType() + " " + stack.getAmount() + " " + stack.getDurability();
	}
}
