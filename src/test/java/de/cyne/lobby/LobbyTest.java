/*
 * Runs the compiled plug-in end to end: each test starts a server over a fresh plugins folder,
 * joins an op inside the lobby world and a guest outside it, then fires events, dispatches
 * commands or moves players and reads the outcome back from the players, the events and the files
 * written. The class loader that start builds asks the test's class path first, and the cast in
 * start shows the plug-in is the same Lobby class, so the test reads and changes the very static
 * lists the plug-in uses.
 */
package de.cyne.lobby;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.*;
import java.util.function.Function;
import java.util.stream.Stream;

import org.bukkit.*;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.*;
import org.bukkit.event.Event;
import org.bukkit.event.block.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.*;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.MethodSource;

import commands.SetCommand;

/** Each job of the plug-in, as the stand-in server loads it from target/classes. */
class LobbyTest {
	/**
	 * A new folder for each test, so config.yml, messages.yml and locations.yml always start
	 * absent.
	 */
	@TempDir
	File plugins;
	/**
	 * Each Location builds its own World, and teleport compares worlds by reference, so moving
	 * between these two always counts as a world change.
	 */
	Location inLobby = new Location(new World("world"), 1.5, 64, -3, 90, 10);
	Location outside = new Location(new World("other"), 0, 0, 0, 0, 0);
	Lobby plugin;
	Player op, guest;

	/** Settings given as key, value pairs are written into config.yml before the start. */
	void start(Object... settings) throws Exception {
		// Without settings the plug-in's own saveDefaultConfig writes config.yml; with settings
		// the bundled file is loaded, overridden and written first, and saveDefaultConfig then
		// leaves it in place.
		if (settings.length > 0) {
			YamlConfiguration config = YamlConfiguration.loadConfiguration(new File("target/classes/config.yml"));
			// Reads pairs, so start("onjoin.health", 40) sets onjoin.health to 40; an odd count
			// throws ArrayIndexOutOfBoundsException on the last key.
			for (int i = 0; i < settings.length; i += 2) {
				config.set((String) settings[i], settings[i + 1]);
			}
			// The folder is Lobby because start names the data folder after the name in
			// plugin.yml.
			config.save(new File(plugins, "Lobby/config.yml"));
		}
		// Each call builds a new plug-in and clears the online players, so a second start in one
		// test also needs op and guest joined afresh.
		plugin = (Lobby) Bukkit.start(plugins, new File("target/classes"));
		// join fires no event, so the plug-in only notices these players when they later change
		// worlds.
		op = Bukkit.join("op", inLobby, true);
		guest = Bukkit.join("guest", outside, false);
	}

	/**
	 * True when a handler set the event's cancel flag during the call.
	 */
	boolean cancelled(Event event) {
		Bukkit.getPluginManager().callEvent(event);
		return event.isCancelled();
	}

	/**
	 * Leaving first turns the arrival into a world change; a teleport within the lobby world would
	 * fire nothing.
	 */
	void enter(Player player) {
		player.teleport(outside);
		player.teleport(inLobby);
	}

	/**
	 * Renders a slot as type, display name and lore list, such as "COMPASS §6Navigator
	 * [§7Rechtsklick zum Teleportieren]"; an empty slot gives null.
	 */
	static String item(Player player, int slot) {
		ItemStack item = player.getInventory().getItem(slot);
		return item == null ? null : item.getType() + " " + item.getItemMeta().getDisplayName() + " " + item.getItemMeta().getLore();
	}

	@AfterEach
	void clearSharedState() {
		Lobby.edit.clear();
		Lobby.updateavailable = false;
	}

	@Test
	void startWritesDefaultFilesAndLoadsThem() throws Exception {
		start();
		assertTrue(new File(plugins, "Lobby/config.yml").isFile());
		assertTrue(new File(plugins, "Lobby/messages.yml").isFile());
		assertTrue(plugin.getCommand("set").getExecutor() instanceof SetCommand);
	}

	@Test
	void setStoresEachPositionInLocationsYml() throws Exception {
		start();
		// Keys go out upper-case and are read back lower-case, so the command must lower-case its
		// argument before storing it.
		for (String key : new String[] {"spawn", "1", "2", "3", "4", "5", "6", "7", "8"}) {
			Bukkit.dispatchCommand(op, "set " + key.toUpperCase());
			// Re-read after every command, so each set must write the file at once.
			YamlConfiguration stored = YamlConfiguration.loadConfiguration(new File(plugins, "Lobby/locations.yml"));
			// Doubles read back with a decimal point, so y 64 becomes 64.0; the key serves as the
			// failure message.
			assertEquals("world 1.5 64.0 -3.0 90.0 10.0", stored.getString(key + ".world") + " " + stored.getDouble(key + ".x") + " " + stored.getDouble(key + ".y")
					+ " " + stored.getDouble(key + ".z") + " " + stored.getDouble(key + ".yaw") + " " + stored.getDouble(key + ".pitch"), key);
		}
		// Only the reply to the first command, set SPAWN, is checked.
		assertEquals("§8[§6Lobby§8] §7Die Position §eSpawn §7wurde gesetzt.", op.getMessages().get(0));
	}

	@Test
	void setAnswersOtherSendersAndArgumentsWithoutStoring() throws Exception {
		start();
		List<String> console = new ArrayList<>();
		// The method reference makes a console sender that is not a Player, whose messages land in
		// the list.
		Bukkit.dispatchCommand(console::add, "set spawn");
		Bukkit.dispatchCommand(guest, "set spawn");
		// 9 lies outside 1-8 and, like a missing argument, gets the usage line, hence two copies
		// below.
		Bukkit.dispatchCommand(op, "set 9");
		Bukkit.dispatchCommand(op, "set");
		assertEquals(Arrays.asList("§cDu musst ein Spieler sein, um diesen Befehl nutzen zu können."), console);
		assertEquals(Arrays.asList("§8[§6Lobby§8] §cDazu hast du keine Rechte."), guest.getMessages());
		assertEquals(Collections.nCopies(2, "§8[§6Lobby§8] §7Benutze: §e/set <spawn|1-8>"), op.getMessages());
		// None of the four commands stored anything, so the file was never written.
		assertFalse(new File(plugins, "Lobby/locations.yml").exists());
	}

	static Stream<Function<Player, Event>> buildGuards() {
		return Stream.of(BlockBreakEvent::new, BlockPlaceEvent::new, PlayerBucketEmptyEvent::new, PlayerBucketFillEvent::new,
				PlayerArmorStandManipulateEvent::new, p -> new PlayerInteractEntityEvent(p, new Entity(EntityType.ITEM_FRAME, p.getLocation())));
	}

	/**
	 * Each entry receives the player as the event's entity, except the explosion, which gets a
	 * creeper standing where the player is.
	 */
	static Stream<Function<Player, Event>> worldGuards() {
		return Stream.of(EntityDamageEvent::new, p -> new EntityExplodeEvent(new Entity(EntityType.CREEPER, p.getLocation())), ExplosionPrimeEvent::new,
				FoodLevelChangeEvent::new, PlayerAchievementAwardedEvent::new, PlayerDropItemEvent::new);
	}

	/**
	 * Twelve event kinds in all, each of which the bungeecord test expects cancelled.
	 */
	static Stream<Function<Player, Event>> allGuards() {
		return Stream.concat(buildGuards(), worldGuards());
	}

	@ParameterizedTest
	@MethodSource("buildGuards")
	void buildGuardStopsAllButEditorsInTheLobbyWorld(Function<Player, Event> event) throws Exception {
		start();
		// op stands in the lobby world without editing and is stopped; guest stands elsewhere and
		// is let through.
		assertTrue(cancelled(event.apply(op)));
		assertFalse(cancelled(event.apply(guest)));
		// Edit mode is matched on the same Player object the event carries.
		Lobby.edit.add(op);
		assertFalse(cancelled(event.apply(op)));
	}

	@ParameterizedTest
	@MethodSource("worldGuards")
	void worldGuardStopsEveryoneInTheLobbyWorld(Function<Player, Event> event) throws Exception {
		start();
		// Edit mode is switched on first to show that it does not lift these guards.
		Lobby.edit.add(op);
		assertTrue(cancelled(event.apply(op)));
		assertFalse(cancelled(event.apply(guest)));
	}

	@ParameterizedTest
	@MethodSource("allGuards")
	void bungeecordGuardsEveryWorld(Function<Player, Event> event) throws Exception {
		// guest is in the other world, so a cancel here means the world check is skipped.
		start("bungeecord", true);
		assertTrue(cancelled(event.apply(guest)));
	}

	@Test
	void itemFramesAloneAreGuardedAndExplodersRemoved() throws Exception {
		start();
		// Only item frames are guarded, so clicking a creeper passes even for a player in the
		// lobby who is not editing.
		assertFalse(cancelled(new PlayerInteractEntityEvent(op, new Entity(EntityType.CREEPER, op.getLocation()))));
		Entity creeper = new Entity(EntityType.CREEPER, op.getLocation());
		// The explosion is cancelled and its source removed, which shows as the entity's dead
		// flag.
		assertTrue(cancelled(new EntityExplodeEvent(creeper)));
		assertTrue(creeper.isDead());
	}

	@Test
	void enteringTheLobbyResetsThePlayer() throws Exception {
		// A maximum of 40 with health filled up to it, which gives the 40.0/40.0 below.
		start("onjoin.health", 40);
		guest.setFoodLevel(3);
		guest.setAllowFlight(true);
		guest.setFlying(true);
		guest.setFireTicks(60);
		guest.setExp(0.5f);
		guest.setLevel(7);
		guest.addPotionEffect(new PotionEffect(PotionEffectType.SPEED));
		// Slot 5 and the helmet hold items the reset must clear.
		guest.getInventory().setItem(5, new ItemStack(Material.CHEST, 1, (short) 0));
		guest.getInventory().setHelmet(new ItemStack(Material.CHEST, 1, (short) 0));
		guest.setGameMode(GameMode.CREATIVE);
		// Arriving from the other world is what triggers the reset.
		guest.teleport(inLobby);
		assertEquals("40.0/40.0 25 false false 0 0.0 0 [] ADVENTURE", guest.getHealth() + "/" + guest.getMaxHealth() + " " + guest.getFoodLevel() + " " + guest.getAllowFlight()
				+ " " + guest.isFlying() + " " + guest.getFireTicks() + " " + guest.getExp() + " " + guest.getLevel() + " " + guest.getActivePotionEffects() + " " + guest.getGameMode());
		assertNull(guest.getInventory().getItem(5));
		// All four armor slots must be empty, not only the helmet that was set.
		assertArrayEquals(new ItemStack[4], guest.getInventory().getArmorContents());
		assertEquals("§6Willkommen | §7in der Lobby", guest.getTitle());
		assertEquals("§6Lobby §7Viel Spaß!", guest.getPlayerListHeader() + " " + guest.getPlayerListFooter());
		// Hotbar slots 0, 1 and 8 hold the lobby items, each with a name and a one-line lore.
		assertEquals("COMPASS §6Navigator [§7Rechtsklick zum Teleportieren]", item(guest, 0));
		assertEquals("BLAZE_ROD §aSpieler sichtbar [§7Rechtsklick zum Umschalten]", item(guest, 1));
		assertEquals("CHEST §5Extras [§7Rechtsklick zum Öffnen]", item(guest, 8));
	}

	@Test
	void enteringTheLobbyFollowsTheSettings() throws Exception {
		// Game mode 1 gives CREATIVE; with the toggler, the join title and the tab list switched
		// off, slot 1, the title and the header stay unset, while the chest in slot 8 remains.
		start("onjoin.gamemode", 1, "items.toggler.enabled", false, "titleonjoin.enabled", false, "tablist.enabled", false);
		enter(op);
		assertEquals(GameMode.CREATIVE, op.getGameMode());
		assertNull(item(op, 1));
		assertNotNull(item(op, 8));
		assertNull(op.getTitle());
		assertNull(op.getPlayerListHeader());
		// A text instead of a number for the game mode falls back to ADVENTURE.
		start("onjoin.gamemode", "creativ");
		enter(op);
		assertEquals(GameMode.ADVENTURE, op.getGameMode());
	}

	@Test
	void updateNoticeOnlyForCoreInformation() throws Exception {
		start();
		// Set after start; op passes permission checks and guest fails them.
		Lobby.updateavailable = true;
		enter(op);
		enter(guest);
		assertEquals("§cLobby §8» §cEin neues Update wurde gefunden!", op.getMessages().get(0));
		// Two messages in all, the update notice first.
		assertEquals(2, op.getMessages().size());
		assertEquals(Collections.emptyList(), guest.getMessages());
	}

	@Test
	void leavingTheLobbyRestoresHealthAndDropsModes() throws Exception {
		start("onjoin.health", 40);
		enter(guest);
		// vanish is left out here and tested on its own below.
		List<List<Player>> modes = Arrays.asList(Lobby.edit, Lobby.fly, Lobby.toggler, Lobby.jetpack, Lobby.doublejump);
		modes.forEach(mode -> mode.add(guest));
		Player third = Bukkit.join("third", inLobby, false);
		// third hides guest, so showing guest again on leaving can be seen.
		third.hidePlayer(guest);
		guest.teleport(outside);
		// Health and its maximum go back to 20 once outside the lobby.
		assertEquals("20.0/20.0", guest.getHealth() + "/" + guest.getMaxHealth());
		modes.forEach(mode -> assertFalse(mode.contains(guest)));
		// Leaving shows guest to every online player, including one who had hidden them.
		assertTrue(op.canSee(guest) && third.canSee(guest));
		// While guest is in vanish, a trip through the lobby leaves guest hidden from both other
		// players.
		Lobby.vanish.add(guest);
		enter(guest);
		guest.teleport(outside);
		// Cleared here because clearSharedState resets only edit and the update flag.
		Lobby.vanish.clear();
		assertFalse(op.canSee(guest) || third.canSee(guest));
	}
}
