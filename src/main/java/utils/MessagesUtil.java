package utils;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Holds messages.yml from the data folder, loaded when the plug-in is enabled.
 */
public class MessagesUtil {
	
	public static YamlConfiguration cfg;
}
