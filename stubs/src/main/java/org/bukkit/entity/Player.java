// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

public class Player extends LivingEntity {
	ItemStack hand;

	public Player(String name) {
		super(name);
	}

	public ItemStack getItemInHand() {
		return hand;
	}

	/**
	 * Stores this very object, where Bukkit stores a copy.
	 */
	public void setItemInHand(ItemStack item) {
		hand = item;
	}
}
