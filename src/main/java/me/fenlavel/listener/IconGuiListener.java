/*
 * Guards inventories that act as menus. Each of the four handlers acts only when the player has a
 * stored view (Utils.hasView) and that view equals the MyGUI that Utils.getGUI returns for the
 * inventory's name. Clicks and drags are cancelled so items cannot be moved, and top-inventory
 * clicks, opens and closes are passed to that MyGUI's ActivateClick, ActivateOpen and
 * ActivateClose. Utils.RemoveView clears the view on close or on a cancelled open, so the handlers
 * stop matching after that.
 */
package me.fenlavel.listener;

import me.fenlavel.main.Main;
import me.fenlavel.utils.MyGUI;
import me.fenlavel.utils.Utils;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;

public class IconGuiListener implements Listener {
    public Main plugin;
    
    public IconGuiListener(Main main){
    	plugin = main;
    }
    
    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) {
        // Negative raw slots and clicks with a null current item are ignored before any lookup.
        if (event.getWhoClicked() instanceof Player && event.getInventory().getName() != null && event.getRawSlot() >= 0 && event.getCurrentItem() != null) {
        	Player player = (Player)event.getWhoClicked();
        	if(Utils.hasView(player)){
        		if(Utils.getView(player).equals(Utils.getGUI(event.getInventory().getName()))){
        			// Clicks in the player's own lower inventory are let through, except
        			// shift-clicks and double-clicks, which are cancelled because they can move or
        			// gather items into the menu above.
        			if(event.getClickedInventory() != player.getOpenInventory().getTopInventory()){
        				if(event.getClick().name().contains("SHIFT") || event.getClick() == ClickType.DOUBLE_CLICK){
        					event.setCancelled(true);
        				}
        				return;
        			}
        			// The click is cancelled before it is passed on so the menu item stays in
        			// place, and updateInventory then resends slots the client may already show as
        			// changed.
        			event.setCancelled(true);
        			MyGUI mg = Utils.getGUI(event.getInventory().getName());
        			mg.ActivateClick(event);
        			player.updateInventory();
        		}
        	}
        }
    }

	@EventHandler
	public void onInventoryDrag(InventoryDragEvent event) {
		if (event.getWhoClicked() instanceof Player) {
			Player p = (Player) event.getWhoClicked();
		if (Utils.hasView(p) && Utils.getView(p).equals(Utils.getGUI(event.getInventory().getName()))) {
			event.setCancelled(true);
		}
	}
    }
    
    @EventHandler
    public void onInventoryOpen(InventoryOpenEvent event){
    	if(event.getPlayer() instanceof Player && event.getInventory().getName() != null){
    		Player player = (Player) event.getPlayer();
        	if(Utils.hasView(player)){
        		if(Utils.getView(player).equals(Utils.getGUI(event.getInventory().getName()))){
        			MyGUI mg = Utils.getGUI(event.getInventory().getName());
        			mg.ActivateOpen(event);
        			player.updateInventory();
        			// ActivateOpen may cancel the open, and the view is then removed so later
        			// events no longer match this menu.
        			if(event.isCancelled()){
        				Utils.RemoveView(player);
        			}
        		}
        	}
    	}
    }

	@EventHandler
	public void onInventoryClose(InventoryCloseEvent event) {
		if (event.getPlayer() instanceof Player && event.getInventory().getName() != null) {
			Player player = (Player) event.getPlayer();
			if (Utils.hasView(player)) {
				if (Utils.getView(player).equals(Utils.getGUI(event.getInventory().getName()))) {
					MyGUI mg = Utils.getGUI(event.getInventory().getName());
					mg.ActivateClose(event);
					Utils.RemoveView(player);
					player.updateInventory();
				}
			}
		}
	}
}
