// Stand-in for the Bukkit API, not the real one: a stack keeps its amount as given, also for AIR.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {
	private final Material type;
	private int amount;
	private short durability;

	public ItemStack(int type, int amount) {
		this(Material.getMaterial(type), amount);
	}

	public ItemStack(Material type, int amount) {
		this(type, amount, (short) 0);
	}

	public ItemStack(Material type, int amount, short durability) {
		this.type = type;
		this.amount = amount;
		this.durability = durability;
	}

	public Material getType() {
		return type;
	}

	public int getTypeId() {
		return type.getId();
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public short getDurability() {
		return durability;
	}

	public void setDurability(short durability) {
		this.durability = durability;
	}

	/** Same type and durability, whatever the amounts. */
	public boolean isSimilar(ItemStack other) {
		return other != null && type == other.type && durability == other.durability;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ItemStack && isSimilar((ItemStack) o) && amount == ((ItemStack) o).amount;
	}

	@Override
	public int hashCode() {
		return type.hashCode() * 31 + durability * 64 + amount;
	}
}
