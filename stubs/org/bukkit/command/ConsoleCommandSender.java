// Stand-in for the Bukkit API of a 1.12 server (no registry serves it): only what this plug-in calls.
package org.bukkit.command;

import net.md_5.bungee.api.ChatColor;

public class ConsoleCommandSender {
	public void sendMessage(String message) {
		System.out.println(ChatColor.stripColor(message));
	}
}
