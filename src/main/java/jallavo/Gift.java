package jallavo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.bukkit.inventory.ItemStack;

public class Gift {

	public ArrayList<GiftCommand> alDrops = new ArrayList<GiftCommand>();
	public int MaxChance = 0;
	public int max;
	public int min;
	public ItemStack item;

	public Gift() {

	}
	
	/**
	 * Returns the commands of the drop whose range covers the roll, or an empty list when none does, as
	 * with an empty drop list.
	 */
	public List<String> getRandom(int random) {
		
		Iterator<GiftCommand> itrg = alDrops.iterator();
		
		while(itrg.hasNext()) {
			GiftCommand aux = itrg.next();
			if(random >= aux.min && random <= aux.max) {
				return aux.command;
			}
		}
		
		return new ArrayList<String>();
	}
}
