package me.fenlavel.config;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class ExceptionConfig {
	private FileConfiguration config = null;
	private File configFile = null;
	private JavaPlugin plugin = null;

	 /**
     * Loads the custom config, applies its defaults and saves it.
     */
    public ExceptionConfig(JavaPlugin plugin){
    	this.plugin = plugin;
    	// The header is set before the default is added so both are in place when copyDefaults
    	// runs and the first save writes them to exception.yml.
    	getConfig().options().header(" TODO set Exception ! ");
    	getConfig().addDefault("NextException", "isGONULL");
    	// Without copyDefaults the default key would be served in memory but never written to the
    	// file.
    	getConfig().options().copyDefaults(true);
    	saveConfig();
    }
    
	 /**
     * Retrieves the custom config whereby other plugins can retrieve configuration settings.
     * @return FileConfiguration of the custom config.
     */
    public FileConfiguration getConfig() {
    	// Lazy load: the first call reads exception.yml from the data folder, later calls reuse
    	// the loaded object until reloadConfig runs again.
    	if (config == null) {
            this.reloadConfig();
        }

        return config;
    }
    
    /**
     * Saves the custom config to disk.
     */
    public void saveConfig() {
        // Both fields are set only by reloadConfig, so nothing is written before the config has
        // been loaded once.
        if (config != null && configFile != null) {
            try {
                getConfig().save(configFile);
            } catch(IOException ex) {
            	ex.printStackTrace();
            }
        } else {
        	return;
        }
    }
    
    /**
     * Reloads the custom config, and sets any defaults.
     */
    public void reloadConfig() {
        /* If the config file has not been loaded yet grab it. */
        if(configFile == null) {
        	// The file is resolved once and reused; reloads reread the same path.
        	configFile = new File(plugin.getDataFolder(), "exception.yml");
        }
        
        /* Now load the contents of the file */
        config = YamlConfiguration.loadConfiguration(configFile);

        // Look for defaults in the jar
        InputStream defConfigStream = plugin.getResource("exception.yml");
        // A jar copy of exception.yml is optional; when present its values act only as fallbacks
        // for keys the disk file lacks.
        if (defConfigStream != null) {
            YamlConfiguration defConfig = YamlConfiguration.loadConfiguration(new InputStreamReader(defConfigStream));
            config.setDefaults(defConfig);
        }
    }              
}
