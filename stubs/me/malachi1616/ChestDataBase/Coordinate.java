// Stand-in for ChestDataBase's Coordinate, not the real one: block coordinates as the text "x,y,z", or unset.
package me.malachi1616.ChestDataBase;

import org.bukkit.Location;
import org.bukkit.World;

public class Coordinate {
	private static final String UNSET = "null";
	private int[] xyz;

	public Coordinate() {
	}

	/** Parses "x,y,z"; any other text gives an unset coordinate. */
	public Coordinate(String text) {
		String[] parts = text == null ? new String[0] : text.split(",");
		if (parts.length == 3)
			try {
				xyz = new int[] { Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()), Integer.parseInt(parts[2].trim()) };
			} catch (NumberFormatException e) {
				xyz = null;
			}
	}

	/** A Location at these block coordinates, or null when unset. */
	public Location getLocation(World world) {
		return xyz == null ? null : new Location(world, xyz[0], xyz[1], xyz[2]);
	}

	@Override
	public String toString() {
		return xyz == null ? UNSET : xyz[0] + "," + xyz[1] + "," + xyz[2];
	}
}
