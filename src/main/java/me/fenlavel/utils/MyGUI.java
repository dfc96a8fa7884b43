package me.fenlavel.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;

public class MyGUI {
    private Inventory inv = null;
    private OptionClickEventHandler handler = null;
    private OptionOpenHandler openHandler = null;
    private OptionCloseHandler closeHandler = null;
    private Plugin plugin;
    private ItemStack[] item = null;
    private String[] data = null;
    private boolean isSize = true;
    private String title;

    /**
     * @param name The name title of inventory
     * @param rows The number rows of inventory
     * @param plugin Plugin of gui
     */
    protected MyGUI(String name,int rows,Plugin plugin){		
	// The rows count must give a multiple of 9 that Bukkit accepts for a chest inventory. The
	// inventory is kept as a template for its size, type and addAllItem contents.
	inv = Bukkit.createInventory(null, rows * 9,name);
	this.isSize = true;
	this.plugin = plugin;
	this.title = name;
	// The arrays get one slot more than the inventory; setItem and addItem fill only the indexes
	// below getSize().
	this.item = new ItemStack[inv.getSize()+1];
	this.data = new String[inv.getSize()+1];
    }

    /**
     * @param name String name of inventory
     * @param type IventoryType of inventory
     * @param plugin Plugin of gui
     */
    protected MyGUI(String name,InventoryType type,Plugin plugin){		
	inv = Bukkit.createInventory(null,type,name);		
	this.isSize = false;
	this.plugin = plugin;
	this.title = name;
	this.item = new ItemStack[inv.getSize()+1];
	this.data = new String[inv.getSize()+1];
    }

    /**
     * @param i Position item in inventory
     * @param data String data 
     * @param item ItemStack of item
     */
    public void setItem(int i,String data,ItemStack item){
        int pos = i;
	// An out-of-range index silently overwrites slot 0 and does not throw.
	if(pos < 0 || pos>=this.inv.getSize()){
	    pos = 0;
	}
	if(this.data == null){
	    this.data = new String[this.inv.getSize()+1];
	}
	if(this.item == null){
	    this.item = new ItemStack[this.inv.getSize()+1];
	}
	this.data[pos] = data;
	this.item[pos] = item;
    }
    
    /**
     * @param data String is data is check
     * @param item ItemStack is item is atribution
     */
    public void addItem(String data,ItemStack item){
	if(this.data == null){
	    this.data = new String[this.inv.getSize()+1];
	}
	if(this.item == null){
	    this.item = new ItemStack[this.inv.getSize()+1];
	}
	// Fills the first empty item slot. The data is saved in the same index as the item so that
	// click lookups stay paired. If every slot is full, nothing is stored.
	for(int i = 0;i<this.inv.getSize();i++){
	    if(this.item[i]==null){
		this.data[i] = data;
		this.item[i] = item;
		break;
	    }
	}
    }

    /**
     * @param p use for open inventory for player
     */
    protected void Open(Player p){	
	// Every open builds a new inventory from the template inv (addAllItem's items) and the stored arrays.
	Inventory opened = this.getType();
	opened.setContents(inv.getContents());
	/* set item */	
	for(int i = 0;i<item.length;i++){
	    if(item[i]!=null){
		opened.setItem(i, item[i]);		
	    }		
	}
	/* whos player open inventory */	
	// The view is set first: the open event fires inside openInventory.
	Utils.setGUI(title, this);
	Utils.setView(p, this);
	p.openInventory(opened);
	/* output slots item in inventory */
	p.updateInventory();
    }

    /**
     * method use for get new inventory for class MyGUI
     */
    public Inventory getType(){
	Inventory in = null;
	if(this.isSize){
	    in = Bukkit.createInventory(null,this.inv.getSize(),title);		    	
	}else{
	    in = Bukkit.createInventory(null,this.inv.getType(),title);
	}
	return in;
    }

    /**
     * Add item to inv in Inventory
     */
    public void addAllItem(HashMap<Integer,ItemStack>item)throws Exception{
	for(Map.Entry<Integer, ItemStack> check : item.entrySet()) {
	    // Only the upper bound is checked. A negative key reaches inv.setItem, and entries placed
	    // before the failing key stay set.
	    if(check.getKey() >= inv.getSize()){
		throw new Exception("The key Integer "+check.getKey()+" big or small compared to "+inv.getSize());
	    }			
	    inv.setItem(check.getKey(), check.getValue());
	}	
    }

    public void ActivateClick(InventoryClickEvent event){
		// A click handler must be set before clicks are routed here, unlike open and close, which
		// ignore missing handlers.
		if(this.handler == null){
		    throw new NullPointerException(
			    "HANDLER click not Activate ! Because the handler is null !");
		}
		int slot = event.getRawSlot();
		// A raw slot at or above the GUI size, in the player's own inventory area, can exceed the
		// data array length and throw. Slots with null data are ignored as not clickable.
		if(slot < 0 || data[slot]==null){
			return;
		}
		OptionClickEvent e = new OptionClickEvent(event.getInventory(),(Player) event.getWhoClicked(),event.getCurrentItem(),
			item[slot],event.getClick(),event.getAction(),slot,data[slot]);
		this.handler.onOptionClick(e);
		if(e.isClose()){
			final Player p = (Player)event.getWhoClicked();					
			// Closing is delayed to the next tick because closing the inventory inside the click
			// event handler is not permitted by Bukkit.
			Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, () -> p.closeInventory());			
		}
    }
    
    public void ActivateOpen(InventoryOpenEvent event){
	if(this.openHandler==null){
	    return;
	}
	this.openHandler.onOptionOpen(event);
    }
    
    public void setOptionOpen(OptionOpenHandler openHandler){
	this.openHandler = openHandler;
    }
    
    public void ActivateClose(InventoryCloseEvent event){
	if(this.closeHandler==null){
	    return;
	}
	this.closeHandler.onOptionClose(event);
    }
    
    public void setOptionClose(OptionCloseHandler closeHandler){
	this.closeHandler = closeHandler;
    }
    
    public void setOptionClickEventHandler(OptionClickEventHandler handler) {
	this.handler = handler;
    }
	
    /*
     * OptionClickEvent is class receiving event check user select item or inventory 
     */
    public class OptionClickEvent{

        private final Player player;
        private final ItemStack item;
        private final ItemStack itemGUI;
        private InventoryAction inventoryAction;
		private ClickType clickType;
		private boolean isClose=false;
		private int position;
		private Inventory inventory;
		private String stringData;

		public OptionClickEvent(Inventory inv,Player player,ItemStack item,ItemStack itemGUI,ClickType clickType,InventoryAction inventoryAction,int position,String stringData) {
			this.inventory = inv;
			this.player = player;	            
			this.clickType = clickType;
			this.inventoryAction = inventoryAction;
			this.item = item;
			this.itemGUI = itemGUI;
			this.position = position;
			this.stringData = stringData;
		}
		
		public Player getPlayer(){
			return this.player;
		}	
	
	public ItemStack getItem(){
	    return this.item;
	}	
	
	public ClickType getClickType(){
	    return this.clickType;
	}
	
	public InventoryAction getInventoryAction(){
	    return this.inventoryAction;
	}
	
	/*
	 * use method OptionClickEvent this, event click inventory close action rutern true;
	 */
	public boolean isClose(){
	    return this.isClose;
	}
	
	 /*
	 * set true to close the inventory after this click
	 */
	public void setClose(boolean close){
	    this.isClose = close;
	}
	
	 /*
	 * returns the raw slot that was clicked
	 */
	public int getPosition(){
	    return this.position;
	}	
	
	 /*
	 * use method OptionClickEvent this,Rutern inventory
	 */
	public Inventory getInventory(){
	    return this.inventory;
	}

	public String getStringData(){
	    return this.stringData;
	}

	public ItemStack getItemGUI(){
	    return this.itemGUI;
	}

    }

    public interface OptionClickEventHandler {
	public void onOptionClick(OptionClickEvent event);  
    }

    public interface OptionOpenHandler{
	public void onOptionOpen(InventoryOpenEvent event);
    }

    public interface OptionCloseHandler{
	public void onOptionClose(InventoryCloseEvent event);
    }

    public ItemStack setItemNameAndLore(ItemStack item,String name){
	// getItemMeta can return null for air, and then setDisplayName throws.
	ItemMeta im = item.getItemMeta();
	im.setDisplayName(ChatColor.translateAlternateColorCodes('&', name));
	item.setItemMeta(im);
	return item;
    }

    public ItemStack setItemNameAndLore(ItemStack item,String name,String...infolore){
	return setItemAdd(item,name,infolore);
    }

    public ItemStack setItemNameLoreAndUnbreakable(ItemStack item,String name,boolean isUnbreakable,String...infolore){
	return setItemAdd(item,name,infolore,isUnbreakable);
    }

    private ItemStack setItemAdd(ItemStack item,String name,String[] lore){
	ItemMeta im = item.getItemMeta();
	im.setDisplayName(ChatColor.translateAlternateColorCodes('&', name));
	ArrayList<String> lore_lines = new ArrayList<>();
	 // The lore replaces any existing lore entirely, and an empty varargs clears it.
	 for (String l : lore) {
	    lore_lines.add(ChatColor.translateAlternateColorCodes('&', l));
	 }
	im.setLore(lore_lines);
	item.setItemMeta(im);
	return item;
    }

    private ItemStack setItemAdd(ItemStack item,String name,String[] lore,boolean isUnbreakable){
	ItemMeta im = item.getItemMeta();
	im.setDisplayName(ChatColor.translateAlternateColorCodes('&', name));
	ArrayList<String> lore_lines = new ArrayList<>();
	for (String l : lore) {
	    lore_lines.add(ChatColor.translateAlternateColorCodes('&', l));
	}
	im.setLore(lore_lines);
	im.setUnbreakable(isUnbreakable);
	item.setItemMeta(im);
	return item;
    }

}
