// Stand-in for the Bukkit server, not the real one: it enables plug-ins, runs their commands and prints what
// the players are told.
package org.bukkit;

import java.io.PrintStream;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
	/** Where messages, log lines and effects go. */
	public final PrintStream out;
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();

	public Server(PrintStream out) {
		this.out = out;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	/** Enables the plug-in under the name and commands of its description (its plugin.yml as a map). */
	public void enable(JavaPlugin plugin, Map<String, Object> description) {
		plugin.init(this, description);
		pluginManager.plugins.add(plugin);
		plugin.onEnable();
	}

	/** Disables the plug-ins, the last enabled first. */
	public void disable() {
		for (int i = pluginManager.plugins.size() - 1; i >= 0; i--)
			pluginManager.plugins.get(i).onDisable();
	}

	/** Runs a command line the player typed, without its slash. A false answer sends the usage. */
	public void dispatchCommand(Player player, String line) {
		String[] words = line.trim().split("\\s+");
		for (JavaPlugin plugin : pluginManager.plugins) {
			Command command = plugin.getCommand(words[0]);
			if (command != null) {
				if (!command.execute(player, words[0], Arrays.copyOfRange(words, 1, words.length)))
					player.sendMessage(command.getUsage().replace("<command>", words[0]));
				return;
			}
		}
		player.sendMessage("Unknown command: /" + words[0]);
	}
}
