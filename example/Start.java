// The start: does the server's part on the stand-in in stubs/ (start it, load the plug-in from
// plugin.yml, a player's open, click and next tick), and shows a GUI and a chat message the way a
// plug-in using this library writes them.
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;

import me.fenlavel.spigot.ChatBuilder;
import me.fenlavel.utils.MyGUI;
import net.md_5.bungee.api.chat.ClickEvent;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class Start {

	/** A plug-in's menu. */
	static class Menu extends MyGUI {
		Menu(Plugin plugin) throws Exception {
			// The 3 gives a 27-slot window, raw slots 0 to 26; raw slot 27 and up are the player's
			// own inventory.
			super("Shop", 3, plugin);
			// The &-codes become § colour codes, and slot 13 is the centre of the three 9-slot
			// rows.
			setItem(13, "sword", setItemNameLoreAndUnbreakable(new ItemStack(Material.DIAMOND_SWORD), "&bSword", true, "&7Never breaks"));
			// addItem fills the first free slot, here 0, which is where the click in main lands;
			// its string, "diamond", comes back from getStringData.
			addItem("diamond", setItemNameAndLore(new ItemStack(Material.DIAMOND), "&bDiamond", "&7Click to buy"));
			// Items set through addAllItem carry no string, so a click on slot 26 is cancelled but
			// reaches no click handler.
			HashMap<Integer, ItemStack> info = new HashMap<>();
			info.put(26, setItemNameAndLore(new ItemStack(Material.PAPER), "&7Info"));
			addAllItem(info);
			setOptionOpen(event -> System.out.println(event.getPlayer().getName() + " opens " + event.getInventory().getName()));
			setOptionClickEventHandler(event -> {
				System.out.println("click: slot " + event.getPosition() + ", data " + event.getStringData() + ", item "
						+ event.getItem().getItemMeta().getDisplayName() + ", GUI item " + event.getItemGUI().getItemMeta().getDisplayName());
				ChatBuilder chat = new ChatBuilder("&aYou bought ");
				chat.append("&ba diamond", "&7Paid 10 coins");
				chat.appendClick(" &e[buy again]", "/shop buy diamond", ClickEvent.Action.RUN_COMMAND);
				chat.send(event.getPlayer());
				// The window closes at the next scheduler tick, not at once, which main shows by
				// printing before and after the tick.
				event.setClose(true);
			});
			setOptionClose(event -> System.out.println(event.getPlayer().getName() + " closes " + event.getInventory().getName()));
		}

		void open(Player player) {
			Open(player);
		}
	}

	public static void main(String[] args) throws Exception {
		// Bukkit.getScheduler reads this server and would throw a NullPointerException without it,
		// so it is set first.
		Bukkit.setServer(new CraftServer());
		// Loading enables the plug-in, which writes exception.yml in its data folder, read back on
		// the next lines.
		JavaPlugin plugin = JavaPlugin.load(new File("target/plugins"));
		File config = new File(plugin.getDataFolder(), "exception.yml");
		System.out.print(config + ":\n" + new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8));

		Player steve = new Player("Steve");
		new Menu(plugin).open(steve);
		// Raw slot 0 holds the diamond, so this click runs the click handler above and sends the
		// chat message.
		Bukkit.getServer().getPluginManager().callEvent(
				new InventoryClickEvent(steve.getOpenInventory(), 0, ClickType.LEFT, InventoryAction.PICKUP_ALL));
		System.out.println("window open before the next tick: " + (steve.getOpenInventory() != null));
		Bukkit.getScheduler().tick();
		System.out.println("window open after it: " + (steve.getOpenInventory() != null));
	}
}
