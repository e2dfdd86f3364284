/*
 * Turns creature kills by players into chance-based gift drops and opens those gifts on
 * right-click by running console commands. The death handler first rolls against the plugin's drop
 * chance and then picks a gift item by rolling within the plugin's cumulative gift ranges. The
 * interact handler recognises a held gift by its first lore line and removes one from the stack.
 * It then rolls within that gift's drop ranges and dispatches the chosen commands.
 */
package eventlisteners;

import jallavo.JallaVo;
import jallavo.Gift;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Creature;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class SpawnEventListener implements Listener {
	
	/**
	 * Set once by the constructor; it supplies the chance settings and the loaded gift list.
	 */
	public JallaVo plugin;

	public SpawnEventListener(JallaVo instance) {
		this.plugin = instance;
	}

	@EventHandler
	public void onDeathEntity(EntityDeathEvent event) {
		LivingEntity liventity = event.getEntity();

		// Only Creature entities can drop gifts, so players and other living entities never do.
		if (liventity instanceof Creature) {

			// The roll runs from 1 to maxdropchance and must be at most mobdropchance, so
			// 10 and 100 give a 10 in 100 chance.
			if ((liventity.getKiller() instanceof Player) && (((int)(Math.random()*plugin.maxdropchance + 1)) <= plugin.mobdropchance)) {
				// This is null when the roll lands in no gift's range, for example when no gifts
				// are loaded.
				ItemStack item = randomGift();
				
				if (item != null) {
					event.getDrops().add(item);
				}

			}

		}

	}
	
	/**
	 * At MONITOR priority this runs after other listeners, and it cancels the event when a gift is
	 * opened.
	 */
	@EventHandler(priority = EventPriority.MONITOR)
	public void onPlayerInteract(PlayerInteractEvent event) {
		try {
			if(event.getItem() != null) {
				ItemStack item = event.getItem();
				if(item.hasItemMeta()) {
					
					if(event.getAction().equals(Action.RIGHT_CLICK_AIR) || event.getAction().equals(Action.RIGHT_CLICK_BLOCK)) {

						ItemMeta imAux1 = item.getItemMeta();

						if(imAux1.hasLore()) {
							for(Gift gift : this.plugin.alGifts) {
								ItemMeta imAux2 = gift.item.getItemMeta();
								// A gift is recognised by its first lore line, which loading fills
								// with the gift's coloured display name.
								if(imAux1.getLore().get(0).equals(imAux2.getLore().get(0))) {
									event.setCancelled(true);
									
									// One item is consumed, and a stack of one is replaced by air
									// in the player's hand.
									if(event.getItem().getAmount() > 1) {
										event.getItem().setAmount(event.getItem().getAmount() - 1);
									} else {
										ItemStack isAux = new ItemStack(Material.AIR);
										event.getPlayer().setItemInHand(isAux);
									}
									
									// Drops with chances 30 and 70 give MaxChance 100 and ranges
									// 1-30 and 31-100, so a roll of 45 runs the second drop's
									// commands.
									int random = (int)(Math.random() * gift.MaxChance + 1);
									
									List<String> lCommands = gift.getRandom(random);
									for(String string : lCommands) {
										string = string.replaceAll("%player%", event.getPlayer().getName());
										plugin.getServer().dispatchCommand(Bukkit.getConsoleSender(), string);
									}
																		
									
								}
							}
						}
					}					
				}
			}		
		} catch(Exception e) {
			// Exceptions are printed rather than passed back to the server's event dispatch.
			e.printStackTrace();
		}
		
	}

	public ItemStack randomGift() {
		
		// Gifts with chances 5 and 15 get ranges 1-5 and 6-20, so a roll of 12 returns the second
		// gift's item.
		int rand = (int)(Math.random() * this.plugin.maxChanceOfGift + 1);
		
		return this.plugin.getGift(rand);
	}
}
