// Stand-in for the Bukkit API of a 1.12 server (no registry serves it): only what this plug-in calls.
// SnakeYAML does the reading and writing.
package org.bukkit.configuration.file;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	/** A missing file gives an empty config. */
	public static YamlConfiguration loadConfiguration(File file) {
		try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
			return loadConfiguration(reader);
		} catch (IOException e) {
			return new YamlConfiguration();
		}
	}

	/** The leading '#' lines are the header. */
	public static YamlConfiguration loadConfiguration(Reader reader) {
		YamlConfiguration config = new YamlConfiguration();
		String text = new BufferedReader(reader).lines().collect(Collectors.joining("\n"));
		StringBuilder header = new StringBuilder();
		for (String line : text.split("\n")) {
			if (!line.startsWith("#")) {
				break;
			}
			header.append(line.substring(1).trim()).append('\n');
		}
		config.header = header.length() == 0 ? null : header.toString().trim();
		// Top-level keys are stored as parsed, with nested maps kept as plain maps, and bad YAML
		// throws from here; Bukkit builds sections from nested maps and logs bad YAML instead.
		Map<String, Object> map = new Yaml().load(text);
		if (map != null) {
			config.values.putAll(map);
		}
		return config;
	}

	@Override
	public String saveToString() {
		Map<String, Object> out = new LinkedHashMap<>();
		if (copyDefaults) {
			out.putAll(defaults);
		}
		out.putAll(values);
		StringBuilder text = new StringBuilder();
		if (header != null) {
			for (String line : header.split("\n")) {
				text.append("# ").append(line.trim()).append('\n');
			}
		}
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		return out.isEmpty() ? text.toString() : text.append(new Yaml(options).dump(out)).toString();
	}
}
