// Stand-in for the Bukkit API, not the real one: chat colours as their section-sign codes.
package org.bukkit;

public enum ChatColor {
	DARK_PURPLE('5'), RED('c'), YELLOW('e');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00A7" + code;
	}
}
