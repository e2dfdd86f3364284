// Stand-in for the Bukkit API.
package org.bukkit.command;

public class CommandSender {
	final String name;

	public CommandSender(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/**
	 * Both checks give false for every sender, the console included, unlike Bukkit.
	 */
	public boolean isOp() {
		return false;
	}

	public boolean hasPermission(String permission) {
		return false;
	}

	public void sendMessage(String message) {
		System.out.println("[to " + name + "] " + message);
	}
}
