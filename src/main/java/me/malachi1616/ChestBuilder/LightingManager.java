/*
 * Keeps a list of Lighting groups, found by their position in the list, either by origin block
 * when adding or by any lamp they contain. Both lookups return -1 when nothing matches.
 */
package me.malachi1616.ChestBuilder;

import java.util.Vector;

import org.bukkit.block.Block;

public class LightingManager {
	public Vector<Lighting> lights = new Vector<Lighting>();
	
	public int add(Block origin, Block[] lamps, int dist) {
		int index = getLightingIndex(origin);
		if (index == -1) {
			lights.add(new Lighting(origin, lamps, dist));
			return (lights.size() - 1);
		} else {
			return index;
		}
	}

	/**
	 * Scans the whole list and returns the last index whose origin equals the block.
	 */
	public int getLightingIndex(Block origin) {
		int index = -1;
		for (int i = 0; i < lights.size(); i++) {
			if (lights.get(i).origin.equals(origin))
				index = i;
		}
		return index;
	}
	
	/**
	 * Compares lamp locations, not blocks, and returns the first group holding a lamp at that
	 * location.
	 */
	public int getLighting(Block block) {
		int result = -1;
		for (int i = 0; i < lights.size(); i++) {
			Lighting light = lights.get(i);
			for(int j = 0; j<light.lights.length; j++)
			{
				if(light.lights[j].getLocation().equals(block.getLocation()))result=i;
			}
			
			if(result == i)return result;
		}
		return result;
	}

}
