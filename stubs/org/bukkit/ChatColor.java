// Stand-in for the Bukkit API of a 1.12 server (no registry serves it): only what this plug-in calls.
package org.bukkit;

public enum ChatColor {
	GREEN, AQUA, GOLD;

	@Override
	public String toString() {
		return net.md_5.bungee.api.ChatColor.valueOf(name()).toString();
	}

	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		return net.md_5.bungee.api.ChatColor.translateAlternateColorCodes(altColorChar, textToTranslate);
	}
}
