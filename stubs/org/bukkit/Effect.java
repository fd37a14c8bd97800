// Stand-in for the Bukkit API, not the real one: the effects this project plays.
package org.bukkit;

public enum Effect {
	ENDER_SIGNAL, ZOMBIE_DESTROY_DOOR, SMOKE, MOBSPAWNER_FLAMES
}
