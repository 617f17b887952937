package utils;

import java.io.File;
import java.io.IOException;

import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;

import de.cyne.lobby.Lobby;

/**
 * Keeps the positions stored with the set command in locations.yml in the data folder.
 */
public class LocationUtil {
	
	private static File file;
	private static YamlConfiguration cfg;
	
	public LocationUtil(Lobby main) {
		file = new File(main.getDataFolder(), "locations.yml");
		cfg = YamlConfiguration.loadConfiguration(file);
	}
	
	// Stores the world name, coordinates and view under the name; save() writes the file.
	public void saveLocation(Location loc, String name) {
		cfg.set(name + ".world", loc.getWorld().getName());
		cfg.set(name + ".x", loc.getX());
		cfg.set(name + ".y", loc.getY());
		cfg.set(name + ".z", loc.getZ());
		cfg.set(name + ".yaw", loc.getYaw());
		cfg.set(name + ".pitch", loc.getPitch());
	}
	
	public static void save() {
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
