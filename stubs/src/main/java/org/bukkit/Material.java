// Stand-in for the Bukkit API.
package org.bukkit;

public enum Material {
	/**
	 * Unlike Bukkit, only these four materials exist.
	 */
	AIR(0), STONE(1), CHEST(54), ENDER_CHEST(130);

	final int id;

	Material(int id) {
		this.id = id;
	}

	public static Material getMaterial(int id) {
		for (Material m : values()) {
			if (m.id == id) {
				return m;
			}
		}
		return null;
	}
}
