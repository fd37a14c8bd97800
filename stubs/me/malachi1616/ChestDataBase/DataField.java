// Stand-in for ChestDataBase's DataField, not the real one: a named field of a player's row, with its default.
package me.malachi1616.ChestDataBase;

public class DataField {
	final String name;
	final int type;
	final String defaultValue;

	public DataField(String name, int type, String defaultValue) {
		this.name = name;
		this.type = type;
		this.defaultValue = defaultValue;
	}
}
