// Stand-in for the Bukkit API, not the real one: handlers of a lower priority run first.
package org.bukkit.event;

public enum EventPriority {
	LOWEST, NORMAL
}
