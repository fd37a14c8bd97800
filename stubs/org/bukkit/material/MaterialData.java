// Stand-in for the Bukkit API, not the real one: a block's data value.
package org.bukkit.material;

public class MaterialData {
	protected byte data;

	public MaterialData(byte data) {
		this.data = data;
	}

	public byte getData() {
		return data;
	}
}
