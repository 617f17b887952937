// Stand-in for the Bukkit API. A player keeps what a plug-in sets on it, so that the host can read it
// back; permission checks answer by op status.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Player extends Entity implements CommandSender {
	private final String name;
	private final boolean op;
	private final List<String> messages = new ArrayList<>();
	private final List<PotionEffect> effects = new ArrayList<>();
	private final PlayerInventory inventory = new PlayerInventory();
	private final Set<Player> hidden = new HashSet<>();
	private double health = 20, maxHealth = 20;
	private int foodLevel = 20, fireTicks, level;
	private float exp;
	private boolean allowFlight, flying;
	private GameMode gameMode = GameMode.SURVIVAL;
	private String title, listHeader, listFooter;

	public Player(String name, Location location, boolean op) {
		super(EntityType.PLAYER, location);
		this.name = name;
		this.op = op;
	}

	public String getName() {
		return name;
	}

	public Location getLocation() {
		return location;
	}

	/** Moves the player; arriving in another world fires PlayerChangedWorldEvent. */
	public boolean teleport(Location to) {
		// Always returns true and fires no PlayerTeleportEvent, unlike Bukkit, where a cancelled
		// teleport returns false.
		boolean changed = to.getWorld() != getWorld();
		location = to;
		if (changed) {
			Bukkit.getPluginManager().callEvent(new PlayerChangedWorldEvent(this));
		}
		return true;
	}

	public boolean hasPermission(String permission) {
		return op;
	}

	@Override
	public void sendMessage(String message) {
		messages.add(message);
	}

	public List<String> getMessages() {
		return messages;
	}

	public double getHealth() {
		return health;
	}

	public void setHealth(double health) {
		if (health < 0 || health > maxHealth) {
			throw new IllegalArgumentException("Health must be between 0 and " + maxHealth);
		}
		this.health = health;
	}

	public double getMaxHealth() {
		return maxHealth;
	}

	public void setMaxHealth(double health) {
		maxHealth = health;
		this.health = Math.min(this.health, health);
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	public void setFoodLevel(int value) {
		foodLevel = value;
	}

	public boolean getAllowFlight() {
		return allowFlight;
	}

	public void setAllowFlight(boolean flight) {
		allowFlight = flight;
	}

	public boolean isFlying() {
		return flying;
	}

	public void setFlying(boolean value) {
		flying = value;
	}

	public int getFireTicks() {
		return fireTicks;
	}

	public void setFireTicks(int ticks) {
		fireTicks = ticks;
	}

	public float getExp() {
		return exp;
	}

	public void setExp(float exp) {
		this.exp = exp;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public Collection<PotionEffect> getActivePotionEffects() {
		return new ArrayList<>(effects);
	}

	public boolean addPotionEffect(PotionEffect effect) {
		return effects.add(effect);
	}

	public void removePotionEffect(PotionEffectType type) {
		effects.removeIf(effect -> effect.getType() == type);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode mode) {
		gameMode = mode;
	}

	public boolean canSee(Player player) {
		return !hidden.contains(player);
	}

	public void showPlayer(Player player) {
		hidden.remove(player);
	}

	public void hidePlayer(Player player) {
		hidden.add(player);
	}

	/**
	 * The timings are ignored, unlike Bukkit, which fades the title in and out by them; only the
	 * text is kept.
	 */
	public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
		this.title = title + " | " + subtitle;
	}

	/** The last title and subtitle sent, as "title | subtitle", for the host to read back. */
	public String getTitle() {
		return title;
	}

	public String getPlayerListHeader() {
		return listHeader;
	}

	public String getPlayerListFooter() {
		return listFooter;
	}

	public void setPlayerListHeaderFooter(String header, String footer) {
		listHeader = header;
		listFooter = footer;
	}
}
