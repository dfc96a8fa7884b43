// Stand-in for the Bukkit API of a 1.12 server (no registry serves it): only what this plug-in calls.
// The host's player: its own inventory, the window it has open and the chat it received.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.chat.ComponentSerializer;

import org.bukkit.Bukkit;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public class Player implements LivingEntity {
	private final String name;
	private final Inventory inventory;
	private InventoryView view;
	private final Spigot spigot = new Spigot();
	/** The chat JSON this player received, oldest first. */
	public final List<String> chat = new ArrayList<>();

	public Player(String name) {
		this.name = name;
		this.inventory = new Inventory(InventoryType.PLAYER, InventoryType.PLAYER.getDefaultSize(), name);
	}

	public String getName() {
		return name;
	}

	public Inventory getInventory() {
		return inventory;
	}

	/**
	 * Null when no window is open; Bukkit returns the player's own inventory view instead.
	 */
	public InventoryView getOpenInventory() {
		return view;
	}

	/** Fires InventoryOpenEvent; the window opens only when no handler cancelled it. */
	public InventoryView openInventory(Inventory inv) {
		InventoryView opening = new InventoryView(inv, inventory, this);
		InventoryOpenEvent event = new InventoryOpenEvent(opening);
		Bukkit.getServer().getPluginManager().callEvent(event);
		if (event.isCancelled()) {
			return null;
		}
		return view = opening;
	}

	public void closeInventory() {
		if (view != null) {
			Bukkit.getServer().getPluginManager().callEvent(new InventoryCloseEvent(view));
			view = null;
		}
	}

	/**
	 * Empty here; Bukkit resends the inventory.
	 */
	public void updateInventory() {
	}

	public Spigot spigot() {
		return spigot;
	}

	public class Spigot {
		public void sendMessage(BaseComponent... components) {
			String json = ComponentSerializer.toString(components);
			chat.add(json);
			System.out.println("[chat to " + name + "] " + json);
		}
	}
}
