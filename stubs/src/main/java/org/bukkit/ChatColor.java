// Stand-in for the Bukkit API.
package org.bukkit;

public enum ChatColor {
	RED('c');

	final char code;

	ChatColor(char code) {
		this.code = code;
	}

	public String toString() {
		return "\u00a7" + code;
	}

	public static String translateAlternateColorCodes(char alt, String text) {
		// Unlike Bukkit, this leaves the code letter's case unchanged.
		return text.replaceAll(alt + "(?=[0-9a-fk-orA-FK-OR])", "\u00a7");
	}
}
