/*
 * Plays visual and sound effects at a block, chosen by one of four int codes; a code matching none
 * of them plays nothing.
 */
package me.malachi1616.ChestBuilder;

import org.bukkit.Effect;
import org.bukkit.block.Block;

public final class EffectPlayer {
	public static final int EXPLOSION = 0;
	public static final int CHESTBUILD = 1;
	public static final int FIREWORKSMOKE = 2;
	public static final int FLAMES = 3;

	/**
	 * distance is passed as the radius to every playEffect call. EXPLOSION makes a zero-power
	 * explosion plus an ender signal at the block, while CHESTBUILD plays its effects two and
	 * three blocks above it.
	 */
	public static void play(Block block, int effect, int distance) {
		if (effect == EXPLOSION) {
			block.getWorld().createExplosion(block.getLocation(), 0);
		}
		if (effect == EXPLOSION) {
			block.getWorld().playEffect(block.getLocation(), Effect.ENDER_SIGNAL, null, distance);
		}
		if (effect == CHESTBUILD) {
			block.getWorld().playEffect(block.getLocation().add(0, 3, 0), Effect.ZOMBIE_DESTROY_DOOR, null, distance);
			block.getWorld().playEffect(block.getLocation().add(0, 3, 0), Effect.ZOMBIE_DESTROY_DOOR, null, distance);

			block.getWorld().playEffect(block.getLocation().add(0, 2, 0), Effect.ENDER_SIGNAL, null, distance);
			block.getWorld().playEffect(block.getLocation().add(0, 3, 0), Effect.ENDER_SIGNAL, null, distance);
		}
		if (effect == FIREWORKSMOKE) {
			block.getWorld().playEffect(block.getLocation(), Effect.SMOKE, 4, distance);
		}
		if (effect == FLAMES) {
			block.getWorld().playEffect(block.getLocation(), Effect.MOBSPAWNER_FLAMES, 4, distance);
		}
	}
}
