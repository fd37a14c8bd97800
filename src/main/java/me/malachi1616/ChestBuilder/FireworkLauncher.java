/*
 * Moves a rocket, a fence block with a lit redstone torch on top, as a chain of tasks each
 * rescheduled with no extra delay. Each run removes the rocket from its current spot. It then
 * either explodes and starts a FireworkExplosion there, or redraws the rocket one block higher (or
 * in place while the fuse lasts) and puffs smoke.
 */
package me.malachi1616.ChestBuilder;

import java.util.Vector;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.material.Wool;

public final class FireworkLauncher implements Runnable {

	public static final long time = 0;
	public static final int minDistance = 35;
	public static final int explodeChance = 100;
	ChestBuilder plugin;
	Location location;
	Vector<Wool> colors;
	int distance;

	public FireworkLauncher(Location loc, int dist, Vector<Wool> colorList, ChestBuilder chestBuilder) {
		plugin = chestBuilder;
		distance = dist;
		colors = colorList;
		location = loc;
	}

	@Override
	public void run() {
		Location newLoc;
		Block newBlock;

		
		Block oldBlock = location.getBlock();

		// The rocket is removed first so that both the rising branch and the fuse branch can
		// redraw it.
		oldBlock.getRelative(BlockFace.UP).setType(Material.AIR);
		oldBlock.getRelative(BlockFace.UP).getState().update();
		oldBlock.setType(Material.AIR);
		oldBlock.getState().update();

		Block smokeBlock;
		int chance = 0;
		// Explosion can happen only from distance 35 on; e.g. at distance 40 chance is drawn from
		// 0 to 119, and values 100 to 119 explode, about 1 in 6.
		if (distance >= minDistance) {
			chance = (int) (Math.random() * (explodeChance + (distance / 2)));
		}
		if (chance >= explodeChance) {
			location.getWorld().createExplosion(location, 1);
			
			plugin.getServer().getScheduler()
			.scheduleSyncDelayedTask(plugin, new FireworkExplosion(location, 0, colors, plugin), time);
		}
		
		else
		{

			// distance is raised twice per run, here and after the smoke, so from -150 the fuse
			// lasts 75 runs; after that the rocket rises one block per run while distance grows by
			// 2.
			distance++;

			// Negative distance is the fuse delay: the rocket only smokes and does not rise yet
			if (distance > 0) {

				newLoc = new Location(location.getWorld(), location.getX(), location.getY() + 1, location.getZ());
				newBlock = newLoc.getBlock();
				newBlock.setType(Material.FENCE);
				newBlock.getState().update();
				newBlock.getRelative(BlockFace.UP).setType(Material.REDSTONE_TORCH_ON);
				newBlock.getRelative(BlockFace.UP).getState().update();
				smokeBlock = location.getBlock();
			} else {
				newLoc = location;
				oldBlock.setType(Material.FENCE);
				oldBlock.getState().update();
				oldBlock.getRelative(BlockFace.UP).setType(Material.REDSTONE_TORCH_ON);
				oldBlock.getRelative(BlockFace.UP).getState().update();
				smokeBlock = location.getBlock().getRelative(BlockFace.DOWN);
			}

			// Smoke goes to the block the rocket just left when it rises, or to the block below it
			// during the fuse.
			EffectPlayer.play(smokeBlock, EffectPlayer.FIREWORKSMOKE, 50);

			distance++;

			plugin.getServer().getScheduler()
					.scheduleSyncDelayedTask(plugin, new FireworkLauncher(newLoc, distance, colors, plugin), time);
		}
	}
}
