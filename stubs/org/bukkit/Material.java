// Stand-in for the Bukkit API, not the real one: the materials this project names, with their classic ids.
package org.bukkit;

public enum Material {
	AIR(0), STONE(1), DISPENSER(23), PISTON_BASE(33), WOOL(35), GOLD_BLOCK(41), IRON_BLOCK(42), STEP(44),
	OBSIDIAN(49), CHEST(54), DIAMOND_ORE(56), FURNACE(61), BURNING_FURNACE(62), SIGN_POST(63), WALL_SIGN(68),
	LEVER(69), REDSTONE_TORCH_ON(76), FENCE(85), GLOWSTONE(89), CAULDRON(118), REDSTONE_LAMP_OFF(123),
	REDSTONE_LAMP_ON(124), FLINT_AND_STEEL(259), COAL(263), SULPHUR(289), GLOWSTONE_DUST(348), INK_SACK(351),
	ENDER_PEARL(368), POTION(373), CAULDRON_ITEM(380);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	/** The material with this id, or null. */
	public static Material getMaterial(int id) {
		for (Material material : values())
			if (material.id == id)
				return material;
		return null;
	}
}
