// Stand-in for the Bukkit API, not the real one: a plug-in, given its name and commands by the server from its
// plugin.yml. Its log lines are printed as "[NAME] message".
package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	private Server server;
	private String name;
	private Logger logger;
	private final Map<String, Command> commands = new HashMap<String, Command>();

	/** Called by the server before onEnable, with the plugin.yml read as a map. */
	@SuppressWarnings("unchecked")
	public void init(final Server server, Map<String, Object> description) {
		this.server = server;
		name = (String) description.get("name");
		Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
		if (declared != null)
			for (Map.Entry<String, Map<String, Object>> command : declared.entrySet())
				commands.put(command.getKey(), new Command(command.getKey(), (String) command.getValue().get("usage")));
		logger = new Logger(name, null) {
			@Override
			public void info(String message) {
				server.out.println("[" + name + "] " + message);
			}
		};
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public String getName() {
		return name;
	}

	public Server getServer() {
		return server;
	}

	public Logger getLogger() {
		return logger;
	}

	/** null for a name that the plugin.yml does not declare. */
	public Command getCommand(String name) {
		return commands.get(name);
	}
}
