/*
 * Loads the plug-in into a temporary plug-ins folder on a fresh stubbed server and checks what
 * enabling does: the console banner, an IconGuiListener as the first listener, and a new
 * exception.yml with its header and default. The second test shows that ExceptionConfig keeps what
 * it read until reloadConfig, and that saveConfig writes every key back.
 */
package me.fenlavel.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import me.fenlavel.config.ExceptionConfig;
import me.fenlavel.listener.IconGuiListener;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MainTest {
	/**
	 * JUnit gives each test its own empty folder, so each run writes exception.yml afresh.
	 */
	@TempDir
	File plugins;

	private File start() throws Exception {
		Bukkit.setServer(new CraftServer());
		JavaPlugin.load(plugins);
		return new File(plugins, "FenlavelUtils/exception.yml");
	}

	private static String read(File file) throws Exception {
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
	}

	@Test
	void startShowsBannerRegistersListenerAndWritesExceptionYml() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream console = new ByteArrayOutputStream();
		// Output is captured as UTF-8 because the banner is not ASCII; finally restores System.out
		// even if loading throws.
		System.setOut(new PrintStream(console, true, "UTF-8"));
		File file;
		try {
			file = start();
		} finally {
			System.setOut(out);
		}
		assertTrue(console.toString("UTF-8").contains("Plugin đã bật !\n"));
		assertTrue(Bukkit.getServer().getPluginManager().listeners.get(0) instanceof IconGuiListener);
		assertEquals("# TODO set Exception !\nNextException: isGONULL\n", read(file));
	}

	@Test
	void configIsReadOnceRereadOnReloadAndSaved() throws Exception {
		File file = start();
		ExceptionConfig ex = Main.getExceptionConfig();
		// The file is changed behind the config, so the next line proves the old value is still
		// cached.
		Files.write(file.toPath(), "NextException: edited\n".getBytes(StandardCharsets.UTF_8));
		assertEquals("isGONULL", ex.getConfig().getString("NextException"));
		ex.reloadConfig();
		assertEquals("edited", ex.getConfig().getString("NextException"));
		ex.getConfig().set("Other", "value");
		ex.saveConfig();
		assertEquals("NextException: edited\nOther: value\n", read(file));
	}
}
