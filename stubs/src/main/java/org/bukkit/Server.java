// Stand-in for the game server: loads the plug-in that plugin.yml names, then reads console lines.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Creature;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	final ConsoleCommandSender console = new ConsoleCommandSender();
	final List<Listener> listeners = new ArrayList<Listener>();
	final Map<String, Player> players = new HashMap<String, Player>();
	final Map<String, Map<String, String>> commands;
	public final JavaPlugin plugin;

	@SuppressWarnings("unchecked")
	public Server(File pluginsFolder) throws Exception {
		Bukkit.server = this;
		Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		commands = (Map<String, Map<String, String>>) description.get("commands");
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.name = (String) description.get("name");
		plugin.dataFolder = new File(pluginsFolder, plugin.name);
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"));
		Scanner in = new Scanner(System.in);
		String line;
		while (in.hasNextLine() && !(line = in.nextLine().trim()).equals("stop")) {
			server.console(line);
		}
		server.plugin.onDisable();
	}

	// The server is its own plugin manager.
	public Server getPluginManager() {
		return this;
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	public void callEvent(Object event) throws Exception {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				// Unlike Bukkit, which runs handlers by priority, every matching handler runs in
				// registration order.
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					method.invoke(listener, event);
				}
			}
		}
	}

	public Player getPlayer(String name) {
		// Makes a player on first lookup; Bukkit gives null for anyone not online.
		return players.computeIfAbsent(name, Player::new);
	}

	public void console(String line) throws Exception {
		String[] words = line.split(" ", 3);
		if (words[0].equals("as")) {
			dispatchCommand(getPlayer(words[1]), words[2]);
		} else if (words[0].equals("kill")) {
			Creature creature = new Creature();
			creature.killer = getPlayer(words[1]);
			List<ItemStack> drops = new ArrayList<ItemStack>();
			callEvent(new EntityDeathEvent(creature, drops));
			System.out.println("Drops: " + drops);
			if (!drops.isEmpty()) {
				creature.killer.setItemInHand(drops.get(0).clone());
			}
		} else if (words[0].equals("use")) {
			Player player = getPlayer(words[1]);
			callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, player.getItemInHand()));
			System.out.println(player.getName() + " holds: " + player.getItemInHand());
		} else {
			dispatchCommand(console, line);
		}
	}

	public boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.split(" ");
		Map<String, String> command = commands.get(words[0]);
		if (command == null) {
			System.out.println("Game runs: " + line);
		} else if (!plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length))) {
			sender.sendMessage(command.get("usage"));
		}
		// Always true here, even for an unknown command, where Bukkit returns false.
		return true;
	}
}
