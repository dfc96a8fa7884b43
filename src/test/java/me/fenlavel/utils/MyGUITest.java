/*
 * Drives a MyGUI through the stub server's plug-in manager and scheduler. Each test builds a
 * three-row Shop with a sword at slot 4, a diamond added to the first free slot and paper at slot
 * 8, then opens it for one player and fires events. The tests cover the items shown and their
 * meta, the click handler's data, closing at the next tick, which clicks are cancelled, drags, a
 * cancelled open, and out-of-range slots.
 */
package me.fenlavel.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MyGUITest {
	final Player player = new Player("Steve");
	final ItemStack sword = new ItemStack(Material.DIAMOND_SWORD), diamond = new ItemStack(Material.DIAMOND),
			paper = new ItemStack(Material.PAPER);
	/**
	 * Holds every event given to the open, click and close handlers, in order, so index 1 is the
	 * click that follows the open.
	 */
	final List<Object> handled = new ArrayList<>();
	MyGUI gui;

	@BeforeEach
	void start(@TempDir File plugins) throws Exception {
		Bukkit.setServer(new CraftServer());
		gui = new MyGUI("Shop", 3, JavaPlugin.load(plugins)) {
		};
		gui.setItem(4, "sword", gui.setItemNameLoreAndUnbreakable(sword, "&bSword", true, "&7Sharp"));
		gui.addItem("diamond", gui.setItemNameAndLore(diamond, "&bDiamond"));
		gui.addAllItem(new HashMap<>(Collections.singletonMap(8, paper)));
		gui.setOptionOpen(handled::add);
		gui.setOptionClickEventHandler(handled::add);
		gui.setOptionClose(handled::add);
	}

	/**
	 * Raw slots 0 to 26 are the GUI, and 27 and up are the player's own inventory; the event goes
	 * to whatever listener the plug-in registered.
	 */
	private InventoryClickEvent click(int rawSlot, ClickType type) {
		InventoryClickEvent event = new InventoryClickEvent(player.getOpenInventory(), rawSlot, type, InventoryAction.PICKUP_ALL);
		Bukkit.getServer().getPluginManager().callEvent(event);
		return event;
	}

	@Test
	void openShowsEveryItemAndRunsOpenHandler() {
		gui.Open(player);
		Inventory top = player.getOpenInventory().getTopInventory();
		assertEquals("Shop", top.getName());
		assertSame(diamond, top.getItem(0));
		assertSame(sword, top.getItem(4));
		assertSame(paper, top.getItem(8));
		assertEquals("§bSword", sword.getItemMeta().getDisplayName());
		assertEquals(Collections.singletonList("§7Sharp"), sword.getItemMeta().getLore());
		assertTrue(sword.getItemMeta().isUnbreakable());
		assertEquals("§bDiamond", diamond.getItemMeta().getDisplayName());
		assertTrue(handled.get(0) instanceof InventoryOpenEvent);
	}

	@Test
	void clickReachesHandlerThenSetCloseClosesAtNextTick() {
		gui.setOptionClickEventHandler(event -> {
			handled.add(event);
			event.setClose(true);
		});
		gui.Open(player);
		assertTrue(click(0, ClickType.LEFT).isCancelled());
		MyGUI.OptionClickEvent event = (MyGUI.OptionClickEvent) handled.get(1);
		assertEquals(0, event.getPosition());
		assertEquals("diamond", event.getStringData());
		assertSame(diamond, event.getItem());
		assertSame(diamond, event.getItemGUI());
		assertSame(player, event.getPlayer());
		// There are still two events, because setClose does not close the window until the
		// scheduler ticks.
		assertEquals(2, handled.size());
		Bukkit.getScheduler().tick();
		assertNull(player.getOpenInventory());
		assertTrue(handled.get(2) instanceof InventoryCloseEvent);
		// Closing also drops the player's entry in Utils' view map.
		assertFalse(Utils.hasView(player));
	}

	@Test
	void clicksOnSlotsWithoutDataAndInOwnInventory() {
		player.getInventory().setItem(0, new ItemStack(Material.STONE));
		gui.Open(player);
		// The paper at slot 8 came from addAllItem and has no string, so the click is cancelled
		// yet handled stays at one event.
		assertTrue(click(8, ClickType.LEFT).isCancelled());
		assertEquals(1, handled.size());
		// In the player's own inventory a plain click is allowed, while shift and double clicks,
		// which in Minecraft can move items into or out of the top window, are cancelled.
		assertFalse(click(27, ClickType.LEFT).isCancelled());
		assertTrue(click(27, ClickType.SHIFT_LEFT).isCancelled());
		assertTrue(click(27, ClickType.DOUBLE_CLICK).isCancelled());
		assertEquals(1, handled.size());
	}

	@Test
	void dragOverGuiIsCancelled() {
		gui.Open(player);
		InventoryDragEvent drag = new InventoryDragEvent(player.getOpenInventory());
		Bukkit.getServer().getPluginManager().callEvent(drag);
		assertTrue(drag.isCancelled());
	}

	@Test
	void cancelledOpenLeavesNoWindowAndNoView() {
		// Cancelling the open event leaves no window and registers no view.
		gui.setOptionOpen(event -> event.setCancelled(true));
		gui.Open(player);
		assertNull(player.getOpenInventory());
		assertFalse(Utils.hasView(player));
	}

	@Test
	void setItemOutOfRangeLandsInSlotZeroAddItemPastSizeIsDroppedAndAddAllItemPastSizeThrows() {
		// Slot 27 is past the 27-slot window and shows in slot 0 instead of the diamond. The 26
		// addItem calls exceed the 24 free slots, and the extras are dropped without error, while
		// addAllItem with slot 27 throws.
		gui.setItem(27, "far", paper);
		for (int i = 0; i < 26; i++) {
			gui.addItem("more", sword);
		}
		gui.Open(player);
		assertSame(paper, player.getOpenInventory().getTopInventory().getItem(0));
		assertSame(sword, player.getOpenInventory().getTopInventory().getItem(26));
		assertThrows(Exception.class, () -> gui.addAllItem(new HashMap<>(Collections.singletonMap(27, paper))));
	}
}
