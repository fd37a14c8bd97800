// Stand-in for ChestDataBase's store, not the real one: rows of text fields per table and player, in memory.
// A field never written, or written as "null", answers its default.
package me.malachi1616.ChestDataBase;

import java.util.HashMap;
import java.util.Map;

public class MemorySQL {
	final Map<String, String> defaults = new HashMap<String, String>();
	private final Map<String, Map<String, String>> rows = new HashMap<String, Map<String, String>>();

	public Row select(String table, String field, String playerName) {
		return new Row(rows.get(table + "/" + playerName));
	}

	/** assignment is "Field=value"; "Field=null" unsets the field. */
	public void update(String table, String assignment, String playerName) {
		String[] pair = assignment.split("=", 2);
		Map<String, String> row = rows.get(table + "/" + playerName);
		if (row == null) {
			row = new HashMap<String, String>();
			rows.put(table + "/" + playerName, row);
		}
		if (pair[1].equals("null"))
			row.remove(pair[0]);
		else
			row.put(pair[0], pair[1]);
	}

	public class Row {
		private final Map<String, String> values;

		Row(Map<String, String> values) {
			this.values = values;
		}

		public String getValue(String field) {
			return values != null && values.containsKey(field) ? values.get(field) : defaults.get(field);
		}
	}
}
