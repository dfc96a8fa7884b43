// Stand-in for the 1.12 server (no registry serves it): only what this plug-in looks up.
// Its package names the server version that Utils reads.
package org.bukkit.craftbukkit.v1_12_R1;

import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public class CraftServer {
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}
}
