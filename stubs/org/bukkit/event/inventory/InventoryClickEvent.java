// Stand-in for the Bukkit API of a 1.12 server (no registry serves it): only what this plug-in calls.
package org.bukkit.event.inventory;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends InventoryEvent {
	private final int rawSlot;
	private final ClickType click;
	private final InventoryAction action;

	/** Raw slots count the top inventory first, then the player's own. */
	public InventoryClickEvent(InventoryView view, int rawSlot, ClickType click, InventoryAction action) {
		super(view);
		this.rawSlot = rawSlot;
		this.click = click;
		this.action = action;
	}

	public int getRawSlot() {
		return rawSlot;
	}

	public ClickType getClick() {
		return click;
	}

	public InventoryAction getAction() {
		return action;
	}

	public Inventory getClickedInventory() {
		if (rawSlot < 0) {
			return null;
		}
		return rawSlot < getInventory().getSize() ? getInventory() : getView().getBottomInventory();
	}

	public ItemStack getCurrentItem() {
		Inventory clicked = getClickedInventory();
		if (clicked == null) {
			return null;
		}
		// Bottom raw slots map straight here; Bukkit's mapping puts hotbar slots 0-8 last.
		return clicked.getItem(clicked == getInventory() ? rawSlot : rawSlot - getInventory().getSize());
	}
}
