// Stand-in for the Bukkit API, not the real one: the sixteen colours in the order of their wool data.
package org.bukkit;

public enum DyeColor {
	WHITE, ORANGE, MAGENTA, LIGHT_BLUE, YELLOW, LIME, PINK, GRAY, SILVER, CYAN, PURPLE, BLUE, BROWN, GREEN, RED, BLACK;

	/** The wool data of this colour. */
	public byte getData() {
		return (byte) ordinal();
	}

	/** The colour of this wool data, or null. */
	public static DyeColor getByData(byte data) {
		return data >= 0 && data < 16 ? values()[data] : null;
	}
}
