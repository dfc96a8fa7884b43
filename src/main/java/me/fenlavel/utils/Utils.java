package me.fenlavel.utils;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class Utils {
	// The GUI shown under each inventory title, and the GUI each player is viewing.
	private static HashMap<String, MyGUI> guis = new HashMap<>();
	private static HashMap<Player, MyGUI> views = new HashMap<>();

	public static MyGUI getGUI(String title){
		return guis.get(title);
	}

	public static void setGUI(String title, MyGUI gui){
		guis.put(title, gui);
	}

	public static boolean hasView(Player p){
		return views.containsKey(p);
	}

	public static MyGUI getView(Player p){
		return views.get(p);
	}

	public static void setView(Player p, MyGUI gui){
		views.put(p, gui);
	}

	public static void RemoveView(Player p){
		views.remove(p);
	}

	// The server's version is the last part of its package, as v1_12_R1.
	private static String getVersion(){
		String name = Bukkit.getServer().getClass().getPackage().getName();
		return name.substring(name.lastIndexOf('.') + 1);
	}

	public static Class<?> getNMSClass(String name){
		// With the server in v1_12_R1, "X" gives net.minecraft.server.v1_12_R1.X.
		return forName("net.minecraft.server." + getVersion() + "." + name);
	}

	public static Class<?> getOBCClass(String name){
		return forName("org.bukkit.craftbukkit." + getVersion() + "." + name);
	}

	/**
	 * A missing class is printed and gives null, so callers must check for null.
	 */
	private static Class<?> forName(String name){
		try {
			return Class.forName(name);
		}catch (ClassNotFoundException e){
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Invokes clazz's public no-argument method on obj; a failure is printed and gives null, as in NMS.
	 */
	public static Object getMethod(String name, Class<?> clazz, Object obj){
		try {
			// Only public methods are found, inherited ones too; an exception thrown by the method
			// arrives wrapped and is caught as well.
			return clazz.getMethod(name).invoke(obj);
		}catch (ReflectiveOperationException e){
			e.printStackTrace();
		}
		return null;
	}
}
