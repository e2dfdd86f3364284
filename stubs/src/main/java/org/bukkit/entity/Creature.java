// Stand-in for the Bukkit API.
package org.bukkit.entity;

public class Creature extends LivingEntity {
	public Creature() {
		super("Creature");
	}
}
