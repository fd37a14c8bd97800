// Stand-in for ChestDataBase's DataField, not the real one: a named field of a player's row, with its default.
// Every field is kept as text, so the type is not used.
package me.malachi1616.ChestDataBase;

public class DataField {
	final String name;
	final String defaultValue;

	public DataField(String name, int type, String defaultValue) {
		this.name = name;
		this.defaultValue = defaultValue;
	}
}
