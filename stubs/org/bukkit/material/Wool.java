// Stand-in for the Bukkit API, not the real one: wool data as a colour.
package org.bukkit.material;

import org.bukkit.DyeColor;

public class Wool extends MaterialData {
	public Wool() {
		super((byte) 0);
	}

	public DyeColor getColor() {
		return DyeColor.getByData(data);
	}

	public void setColor(DyeColor color) {
		data = color.getData();
	}
}
