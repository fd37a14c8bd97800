// Stand-in for the ChestDataBase plug-in, not the real one: a per-player store kept in memory.
package me.malachi1616.ChestDataBase;

import org.bukkit.plugin.java.JavaPlugin;

public class ChestDataBase extends JavaPlugin {
	public MemorySQL sql = new MemorySQL();

	/** Gives every player's row this field, with its default. */
	public void newDefaultData(DataField field) {
		sql.defaults.put(field.name, field.defaultValue);
	}
}
