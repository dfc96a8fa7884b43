// Stand-in for the Bukkit API of a 1.12 server (no registry serves it): only what this plug-in calls.
package org.bukkit;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
	private static CraftServer server;
	private static final ConsoleCommandSender console = new ConsoleCommandSender();

	public static CraftServer getServer() {
		return server;
	}

	/** The host starts a server with this. */
	public static void setServer(CraftServer newServer) {
		server = newServer;
	}

	public static ConsoleCommandSender getConsoleSender() {
		return console;
	}

	public static BukkitScheduler getScheduler() {
		return server.getScheduler();
	}

	/**
	 * The owner is ignored here; Bukkit's inventory returns it as the holder.
	 */
	public static Inventory createInventory(InventoryHolder owner, int size, String title) {
		return new Inventory(InventoryType.CHEST, size, title);
	}

	public static Inventory createInventory(InventoryHolder owner, InventoryType type, String title) {
		return new Inventory(type, type.getDefaultSize(), title);
	}
}
