// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public class LivingEntity extends CommandSender {
	/**
	 * Writable here, while Bukkit only offers getKiller().
	 */
	public Player killer;

	public LivingEntity(String name) {
		super(name);
	}

	public Player getKiller() {
		return killer;
	}
}
