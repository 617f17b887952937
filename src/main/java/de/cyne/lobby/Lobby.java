/*
 * onEnable works in a fixed order: the default files are copied out first so the reads after them
 * find them, then the settings, messages and locations are loaded, and only then are the command
 * and listeners hooked up, each listener getting this instance. The player lists and
 * updateavailable are static and shared by all code that reads Lobby directly; nothing in this
 * class adds to them or empties them.
 */
package de.cyne.lobby;

import java.io.File;
import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

import commands.SetCommand;
import listener.BlockBreakListener;
import listener.BlockPlaceListener;
import listener.EntityDamageListener;
import listener.EntityExplodeListener;
import listener.ExplosionPrimeListener;
import listener.FoodLevelChangeListener;
import listener.PlayerAchievementAwardedListener;
import listener.PlayerArmorStandManipulateListener;
import listener.PlayerBucketEmptyListener;
import listener.PlayerBucketFillListener;
import listener.PlayerChangedWorldListener;
import listener.PlayerDropItemListener;
import listener.PlayerInteractEntityListener;
import utils.LocationUtil;
import utils.MessagesUtil;

/**
 * The plug-in's main class: loads the settings, messages and stored locations, and registers the
 * set command and the lobby listeners.
 */
public class Lobby extends JavaPlugin {
	
	// The players in each lobby mode, shared by the listeners.
	public static ArrayList<Player> edit = new ArrayList<>();
	public static ArrayList<Player> fly = new ArrayList<>();
	public static ArrayList<Player> toggler = new ArrayList<>();
	public static ArrayList<Player> jetpack = new ArrayList<>();
	public static ArrayList<Player> doublejump = new ArrayList<>();
	public static ArrayList<Player> vanish = new ArrayList<>();
	
	/**
	 * Nothing in this class sets it; once other code sets it, the tests show a permitted player
	 * entering the lobby receiving an update notice.
	 */
	public static boolean updateavailable;
	
	/**
	 * Static so getLocationUtil needs no Lobby reference; it stays null until onEnable runs.
	 */
	private static LocationUtil locationUtil;
	
	public boolean bungeecord;
	
	@Override
	public void onEnable() {
		// Neither file is overwritten when it is already in the data folder.
		saveDefaultConfig();
		// The file must exist on disk before MessagesUtil.cfg is loaded from it below.
		saveResource("messages.yml", false);
		
		bungeecord = getConfig().getBoolean("bungeecord");
		MessagesUtil.cfg = YamlConfiguration.loadConfiguration(new File(getDataFolder(), "messages.yml"));
		// Loads locations.yml into LocationUtil's static fields, which saveLocation and save use,
		// so it must run before any set command.
		locationUtil = new LocationUtil(this);
		
		// plugin.yml must declare set: getCommand gives null otherwise, and the call throws before
		// any listener is registered.
		getCommand("set").setExecutor(new SetCommand());
		
		PluginManager pm = Bukkit.getPluginManager();
		// Each listener receives this instance, so it can reach the plug-in's public fields and
		// its configuration.
		pm.registerEvents(new BlockBreakListener(this), this);
		pm.registerEvents(new BlockPlaceListener(this), this);
		pm.registerEvents(new EntityDamageListener(this), this);
		pm.registerEvents(new EntityExplodeListener(this), this);
		pm.registerEvents(new ExplosionPrimeListener(this), this);
		pm.registerEvents(new FoodLevelChangeListener(this), this);
		pm.registerEvents(new PlayerAchievementAwardedListener(this), this);
		pm.registerEvents(new PlayerArmorStandManipulateListener(this), this);
		pm.registerEvents(new PlayerBucketEmptyListener(this), this);
		pm.registerEvents(new PlayerBucketFillListener(this), this);
		pm.registerEvents(new PlayerChangedWorldListener(this), this);
		pm.registerEvents(new PlayerDropItemListener(this), this);
		pm.registerEvents(new PlayerInteractEntityListener(this), this);
	}
	
	/**
	 * Null until onEnable has run.
	 */
	public static LocationUtil getLocationUtil() {
		return locationUtil;
	}
}
