// Stand-in for the Bukkit API of a 1.12 server (no registry serves it): only what this plug-in calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class FileConfiguration {
	protected final Map<String, Object> values = new LinkedHashMap<>();
	protected Map<String, Object> defaults = new LinkedHashMap<>();
	protected String header;
	protected boolean copyDefaults;

	/** Stands in for FileConfigurationOptions: header and copyDefaults are set on the config itself. */
	public FileConfiguration options() {
		return this;
	}

	public FileConfiguration header(String value) {
		header = value;
		return this;
	}

	/** With true, save also writes the defaults that no value overrides. */
	public FileConfiguration copyDefaults(boolean value) {
		copyDefaults = value;
		return this;
	}

	public void addDefault(String path, Object value) {
		defaults.put(path, value);
	}

	public void setDefaults(FileConfiguration config) {
		defaults = config.values;
	}

	/**
	 * Keys stay flat and null is kept; Bukkit nests dotted paths, and null removes the key.
	 */
	public void set(String path, Object value) {
		values.put(path, value);
	}

	public String getString(String path) {
		Object value = values.containsKey(path) ? values.get(path) : defaults.get(path);
		return value == null ? null : value.toString();
	}

	public abstract String saveToString();

	public void save(File file) throws IOException {
		file.getAbsoluteFile().getParentFile().mkdirs();
		Files.write(file.toPath(), saveToString().getBytes(StandardCharsets.UTF_8));
	}
}
