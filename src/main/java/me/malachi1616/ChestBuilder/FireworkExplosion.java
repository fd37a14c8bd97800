/*
 * Grows a firework burst outward by one step per run, as a task that reschedules itself. Each run
 * erases the 26 points placed last time and keeps a glowstone block at the center. It then either
 * ends the burst, or places the next, larger ring in randomly colored wool and schedules a fresh
 * instance one tick later with the increased distance.
 */
package me.malachi1616.ChestBuilder;

import java.util.Vector;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.material.Wool;

public final class FireworkExplosion implements Runnable {

	public static final long time = 1;
	public static final int minDistance = 5;
	public static final int dieChance = 100;
	ChestBuilder plugin;
	Location center;
	Location[] locations;
	Vector<Wool> colors;
	int distance;
	int[][] directions;

	public FireworkExplosion(Location loc, int dist, Vector<Wool> colorList, ChestBuilder chestBuilder) {
		locations = new Location[26];
		// The 26 offsets cover every neighbor in a 3x3x3 cube except its center; scaled by
		// distance they give the points of a ring, e.g. offset {1, 1, -1} at distance 3 is center
		// + (3, 3, -3).
		directions = new int[26][];
		directions[0] = new int[] { -1, 0, 0 };
		directions[1] = new int[] { 1, 0, 0 };
		directions[2] = new int[] { 0, 0, -1 };
		directions[3] = new int[] { 0, 0, 1 };
		directions[4] = new int[] { -1, 0, -1 };
		directions[5] = new int[] { -1, 0, 1 };
		directions[6] = new int[] { 1, 0, -1 };
		directions[7] = new int[] { 1, 0, 1 };
		directions[8] = new int[] { -1, 1, 0 };
		directions[9] = new int[] { 1, 1, 0 };
		directions[10] = new int[] { 0, 1, -1 };
		directions[11] = new int[] { 0, 1, 1 };
		directions[12] = new int[] { -1, 1, -1 };
		directions[13] = new int[] { -1, 1, 1 };
		directions[14] = new int[] { 1, 1, -1 };
		directions[15] = new int[] { 1, 1, 1 };
		directions[16] = new int[] { -1, -1, 0 };
		directions[17] = new int[] { 1, -1, 0 };
		directions[18] = new int[] { 0, -1, -1 };
		directions[19] = new int[] { 0, -1, 1 };
		directions[20] = new int[] { -1, -1, -1 };
		directions[21] = new int[] { -1, -1, 1 };
		directions[22] = new int[] { 1, -1, -1 };
		directions[23] = new int[] { 1, -1, 1 };
		directions[24] = new int[] { 0, 1, 0 };
		directions[25] = new int[] { 0, -1, 0 };
		plugin = chestBuilder;
		center = loc;
		distance = dist;
		colors = colorList;
		// These are the points the previous run filled, so run() can clear them first; at distance
		// 0 all 26 are the center itself.
		for (int i = 0; i < locations.length; i++) {
			locations[i] = center.clone();
			locations[i].setX(center.getX() + directions[i][0] * distance);
			locations[i].setY(center.getY() + directions[i][1] * distance);
			locations[i].setZ(center.getZ() + directions[i][2] * distance);
		}
	}

	@Override
	public void run() {
		for (int i = 0; i < locations.length; i++) {
			locations[i].getBlock().setType(Material.AIR);
			locations[i].getBlock().getState().update();
		}
		center.getBlock().setType(Material.GLOWSTONE);
		center.getBlock().getState().update();
		int chance = 0;
		// Below distance 5 the burst never ends. After that the end chance grows with size: at
		// distance 10 chance is drawn from 0 to 119, and values 100 to 119 end it, about 1 in 6.
		if (distance >= minDistance) {
			chance = (int) (Math.random() * (dieChance + (distance * 2)));
		}
		if (chance >= dieChance) {
			// Ending clears only the center, since the last ring was already cleared at the start
			// of this run.
			center.getBlock().setType(Material.AIR);
			center.getBlock().getState().update();
		} else {
			distance++;
			if (distance > 0) {
				for (int i = 0; i < locations.length; i++) {
					locations[i] = center.clone();
					locations[i].setX(center.getX() + directions[i][0] * distance);
					locations[i].setY(center.getY() + directions[i][1] * distance);
					locations[i].setZ(center.getZ() + directions[i][2] * distance);
					// A color index is drawn for every point, so the wool colors mix at random
					// across the ring.
					int color = (int) (Math.random() * colors.size());
					locations[i].getBlock().setType(Material.WOOL);
					// Without any dye the wool stays plain
					if (!colors.isEmpty()) {
						locations[i].getBlock().setData(colors.get(color).getData());
					}
					locations[i].getBlock().getState().update();
				}
			}
			// A new instance is used because its constructor recomputes locations for the new
			// distance, and that run clears those points first.
			plugin.getServer().getScheduler()
					.scheduleSyncDelayedTask(plugin, new FireworkExplosion(center, distance, colors, plugin), time);
		}
	}
}
