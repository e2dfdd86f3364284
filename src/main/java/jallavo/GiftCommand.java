/*
 * Holds one configured command set with its weight and roll range.
 */
package jallavo;

import java.util.ArrayList;
import java.util.List;

public class GiftCommand {

	public int chance;
	public List<String> command = new ArrayList<String>();
	public String name;
	public int min;
	public int max;
	
	public GiftCommand() {
		
	}

}
