// Stand-in for the Bukkit API of a 1.12 server (no registry serves it): only what this plug-in calls.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
	private final List<Runnable> next = new ArrayList<>();
	private int lastId;

	public int scheduleSyncDelayedTask(Plugin plugin, Runnable task) {
		next.add(task);
		return ++lastId;
	}

	/** The host's next tick: runs the tasks scheduled before it. */
	public void tick() {
		List<Runnable> due = new ArrayList<>(next);
		next.clear();
		due.forEach(Runnable::run);
	}
}
