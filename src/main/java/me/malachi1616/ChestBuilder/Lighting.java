/*
 * Groups lamp blocks under an origin block; on() switches each unlit redstone lamp among them to
 * lit and leaves any other block untouched.
 */
package me.malachi1616.ChestBuilder;

import org.bukkit.Material;
import org.bukkit.block.Block;

public class Lighting {

	Block origin;
	Block[] lights;
	int distance;

	public Lighting(Block origin, Block[] lamps, int dist) {

		this.origin = origin;
		this.lights = lamps;
		this.distance = dist;
	}

	public void on() {
		for (Block light : lights) {
			if(light.getType() == Material.REDSTONE_LAMP_OFF)
			{
				light.setType(Material.REDSTONE_LAMP_ON);
				light.getState().update();
			}
		}
	}
}
