/*
 * Plugin entry point: onEnable stores this instance in a static field, creates the ExceptionConfig
 * that writes exception.yml with its defaults, prints startup messages to the console and
 * registers IconGuiListener.
 */
package me.fenlavel.main;

import me.fenlavel.config.ExceptionConfig;
import me.fenlavel.listener.IconGuiListener;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	private static Main main = null;
	private static ExceptionConfig exceptionConfig;
	
	@Override
	public void onEnable(){
		main = this;
		exceptionConfig = new ExceptionConfig(this);
		Bukkit.getConsoleSender().sendMessage(ChatColor.GREEN+"Plugin đã bật !");
		Bukkit.getConsoleSender().sendMessage(ChatColor.AQUA+"Tạo bởi SAMPLE_AUTHOR !");
		Bukkit.getConsoleSender().sendMessage(ChatColor.AQUA+"(Make by SAMPLE_AUTHOR !)" );
		Bukkit.getConsoleSender().sendMessage(ChatColor.GOLD+"Link facebook https://profile.example/sample-author !" );
		Bukkit.getServer().getPluginManager().registerEvents(new IconGuiListener(this), this);
	}
	/**
	 * Both static getters return null until onEnable has run.
	 */
	public static Main getMain(){
		return main;
	}
	public static ExceptionConfig getExceptionConfig(){
		return exceptionConfig;
	}
}
