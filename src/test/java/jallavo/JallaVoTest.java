/*
 * Runs the plug-in on the stub server and checks its behaviour: each test calls start, which
 * builds a new Server over a temporary plugins folder and so loads and enables the plug-in, then
 * drives it through console lines, events and direct calls. Messages from the plug-in's logger and
 * every line the server dispatches are collected in log and ran for the assertions.
 */
package jallavo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Creature;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class JallaVoTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	List<String> log = new ArrayList<String>();
	List<String> ran = new ArrayList<String>();

	Server start() throws Exception {
		// The filter stores each message and, as add returns true, still lets it through; the name
		// must match the plug-in's, since the stub logger is looked up by that name.
		Logger.getLogger("JallaVo").setFilter(record -> log.add(record.getMessage()));
		return new Server(folder.getRoot()) {
			public boolean dispatchCommand(CommandSender sender, String line) {
				ran.add(line);
				return super.dispatchCommand(sender, line);
			}
		};
	}

	/**
	 * Lists each gift's range, then its drops' ranges: "1-30 1-5 6-8 31-50 1-1 " is gift 1-30 with
	 * drops 1-5 and 6-8, then gift 31-50 with drop 1-1.
	 */
	static String ranges(Server server) {
		String ranges = "";
		for (Gift gift : ((JallaVo) server.plugin).alGifts) {
			ranges += gift.min + "-" + gift.max + " ";
			for (GiftCommand drop : gift.alDrops) {
				ranges += drop.min + "-" + drop.max + " ";
			}
		}
		return ranges;
	}

	@Test
	public void enableWritesTheDefaultConfigAndLoadsTheGifts() throws Exception {
		Server server = start();
		assertTrue(new File(folder.getRoot(), "JallaVo/config.yml").isFile());
		assertEquals("1-30 1-5 6-8 31-50 1-1 ", ranges(server));
	}

	@Test
	public void aCreatureKilledByAPlayerDropsAGift() throws Exception {
		Server server = start();
		JallaVo plugin = (JallaVo) server.plugin;
		plugin.mobdropchance = plugin.maxdropchance = 1;
		List<ItemStack> drops = new ArrayList<ItemStack>();
		// This creature has no killer, so it drops nothing.
		server.callEvent(new EntityDeathEvent(new Creature(), drops));
		assertEquals(0, drops.size());
		server.console("kill Steve");
		assertTrue(server.getPlayer("Steve").getItemInHand().getItemMeta().getLore().get(0).endsWith("Christmas present"));
	}

	@Test
	public void usingAGiftConsumesOneAndRunsItsCommands() throws Exception {
		Server server = start();
		// Steve holds this very object, so the amount checks see what the plug-in changed.
		ItemStack gift = ((JallaVo) server.plugin).alGifts.get(1).item.clone();
		gift.setAmount(2);
		server.getPlayer("Steve").setItemInHand(gift);
		server.console("use Steve");
		assertEquals(1, gift.getAmount());
		assertEquals(Arrays.asList("give Steve emerald 3"), ran);
		server.console("use Steve");
		// The second use takes the last gift and leaves air in the hand.
		assertEquals("1 AIR", server.getPlayer("Steve").getItemInHand().toString());
	}

	@Test
	public void cereloadReloadsForTheConsoleAndShowsUsageToOthers() throws Exception {
		Server server = start();
		server.console("cereload");
		assertEquals("1-30 1-5 6-8 31-50 1-1 ", ranges(server));
		assertFalse(server.plugin.onCommand(new Player("Steve"), new Command("cereload"), "cereload", new String[0]));
	}

	@Test
	public void disableIsLogged() throws Exception {
		start().plugin.onDisable();
		assertEquals("[JallaVo] Disabled - Desactivado", log.get(1));
	}
}
