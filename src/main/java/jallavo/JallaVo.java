/*
 * Loads gift definitions from the config into weighted roll ranges, registers the listener and
 * rebuilds everything on the reload command. The loader gives each gift's drops consecutive ranges
 * from their chance values. It also gives each gift a range inside the running total
 * maxChanceOfGift. The listener reads these lists and totals, and getGift maps a gift roll to an
 * item.
 */
package jallavo;

import eventlisteners.SpawnEventListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public final class JallaVo extends JavaPlugin {

	/**
	 * Gifts are kept in config order with contiguous, ascending roll ranges.
	 */
	public ArrayList<Gift> alGifts = new ArrayList<Gift>();
	public int mobdropchance;
	public int maxdropchance;
	/**
	 * This is the sum of all gift chances and the upper bound of the gift roll.
	 */
	public int maxChanceOfGift = 0;

	@SuppressWarnings("static-access")
	public void onEnable() {
		getServer().getPluginManager().registerEvents(new SpawnEventListener(this), this);
		// saveDefaultConfig writes the bundled config only when none exists, and then the gifts
		// are built from it.
		loadConfiguration();
		getLogger().info("[JallaVo] Enabled - Activado");

		try {
			Metrics metrics = new Metrics(this);
			metrics.start();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	public void onDisable() {
		getLogger().info("[JallaVo] Disabled - Desactivado");

	}

	// Each gift owns the roll range [min, max]
	public ItemStack getGift(int random) {

		// The first gift whose range covers the roll wins, and a gift with chance 0 gets min above
		// max, so it never matches.
		for (Gift gift : alGifts) {
			if (random >= gift.min && random <= gift.max) {
				return gift.item;
			}
		}

		return null;
	}

	@SuppressWarnings("deprecation")
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {

		// Ops, the console or holders of ce.reload may reload. Any other case returns false, which
		// Bukkit treats as a failed command.
		if (cmd.getName().equalsIgnoreCase("cereload")
				&& (sender.isOp() || sender instanceof ConsoleCommandSender 
				|| sender.hasPermission("ce.reload"))) {
			reloadConfig();
			// Without clearing these, reloaded gifts would be appended to the old ones and their
			// ranges would continue from the old total.
			alGifts.clear();
			maxChanceOfGift = 0;
			loadVariables();
			if (sender instanceof Player) {
				sender.sendMessage(ChatColor.RED
						+ "[Christmas Event] Reloaded JallaVo");

			} else {
				this.getLogger().info(
						ChatColor.RED + "[Christmas Event] Reloaded JallaVo");
			}

			return true;
		}

		return false;
	}

	public void loadVariables() {

		// A mobdropchance of 10 with a maxdropchance of 100 gives a one-in-ten drop on each
		// qualifying kill.
		this.mobdropchance = getConfig().getInt("config.mobdropchance");
		this.maxdropchance = getConfig().getInt("config.maxdropchance");

		// Each top-level key under gifts defines one gift.
		Set<String> groups = getConfig().getConfigurationSection("gifts")
				.getKeys(false);
		Iterator<String> itrGroups = groups.iterator();

		while (itrGroups.hasNext()) {
			String group = itrGroups.next();

			Gift gAux = new Gift();

			List<String> lString = getConfig().getStringList(
					"gifts." + group + ".drops");
			Iterator<String> itrg = lString.iterator();

			int maxAux = 0;

			while (itrg.hasNext()) {
				String command = itrg.next();
				GiftCommand gcAux = new GiftCommand();

				// Drop entries are command-set names looked up under the commands section.
				gcAux.chance = getConfig().getInt(
						"commands." + command + ".chance");
				gcAux.name = command;

				gcAux.command = getConfig().getStringList(
						"commands." + command + ".commands");

				// Chances 30 and 70 give ranges 1-30 and 31-100, leaving maxAux, the gift's
				// MaxChance, at 100.
				gcAux.min = maxAux + 1;
				maxAux += gcAux.chance;
				gcAux.max = maxAux;

				gAux.alDrops.add(gcAux);
			}

			gAux.MaxChance = maxAux;

			// Gift ranges use the same running-total scheme and continue from the earlier gifts'
			// total.
			gAux.min = maxChanceOfGift +1;
			maxChanceOfGift += getConfig().getInt("gifts." + group + ".chance");
			gAux.max = maxChanceOfGift;

			// The material comes from a numeric id, which defaults to 1 when absent.
			@SuppressWarnings("deprecation")
			ItemStack isAux = new ItemStack(Material.getMaterial(getConfig().getInt(
					"gifts." + group + ".id", 1)));

			ItemMeta meta = isAux.getItemMeta();
			meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', getConfig().getString("gifts." + group + ".name")));

			List<String> lLore = getConfig().getStringList(
					"gifts." + group + ".lores");

			List<String> lLore2 = new ArrayList<String>();
			// The display name becomes the first lore line, which the listener matches to
			// recognise the gift.
			lLore2.add(ChatColor.translateAlternateColorCodes('&',getConfig().getString("gifts." + group + ".name")));

			Iterator<String> itrs = lLore.iterator();

			while (itrs.hasNext()) {
				String sAux = itrs.next();
				lLore2.add(ChatColor.translateAlternateColorCodes('&',sAux));
			}
			// The lore is the name line followed by the configured lines, with & colour codes
			// translated.
			meta.setLore(lLore2);

			isAux.setItemMeta(meta);
			gAux.item = isAux;

			this.alGifts.add(gAux);

		}

	}

	public void loadConfiguration() {
		this.saveDefaultConfig();
		loadVariables();
	}
}
