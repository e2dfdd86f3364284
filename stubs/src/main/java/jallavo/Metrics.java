// Stand-in for the usage-statistics client, whose server cannot be reached here: it sends nothing.
package jallavo;

import java.io.IOException;

import org.bukkit.plugin.java.JavaPlugin;

public class Metrics {
	public Metrics(JavaPlugin plugin) throws IOException {
	}

	public void start() {
	}
}
