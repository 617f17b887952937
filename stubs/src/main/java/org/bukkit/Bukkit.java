// Stand-in for the Bukkit API. It is also the host: one server with one plug-in, its online players
// and its plugin manager.
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class Bukkit {
	private static final List<Player> players = new ArrayList<>();
	private static PluginManager pluginManager = new PluginManager();
	private static JavaPlugin plugin;

	/** The host's part: a new server loads the plug-in by its plugin.yml and enables it. */
	@SuppressWarnings("unchecked")
	public static JavaPlugin start(File pluginsFolder, File source) throws Exception {
		players.clear();
		pluginManager = new PluginManager();
		URLClassLoader loader = new URLClassLoader(new URL[] {source.toURI().toURL()}, Bukkit.class.getClassLoader());
		Map<String, Object> description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		Map<String, Object> commands = (Map<String, Object>) description.get("commands");
		plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(new File(pluginsFolder, (String) description.get("name")), commands == null ? Collections.<String>emptySet() : commands.keySet());
		plugin.onEnable();
		return plugin;
	}

	/** The host's part: a player comes online at that location. */
	public static Player join(String name, Location location, boolean op) {
		Player player = new Player(name, location, op);
		players.add(player);
		return player;
	}

	public static Collection<? extends Player> getOnlinePlayers() {
		return Collections.unmodifiableList(players);
	}

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	public static boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		PluginCommand command = plugin.getCommand(words[0]);
		if (command == null) {
			return false;
		}
		return command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
	}
}
