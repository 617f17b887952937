/*
 * Resets a player's state after each world change, judged by the world they are now in; under the
 * bungeecord flag it does nothing. Arriving in lobbyworld applies the join setup: health, a
 * cleared inventory, the configured game mode, an optional update notice, title, tab list and
 * lobby items. Arriving anywhere else restores 20 max health, drops the player from the mode sets
 * and refreshes visibility against vanish.
 */
package listener;

import de.cyne.lobby.Lobby;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;

import utils.ItemUtil;
import utils.MessagesUtil;
import utils.TitleAPI;

public class PlayerChangedWorldListener implements Listener {
	
	private Lobby plugin;
	
	public PlayerChangedWorldListener(Lobby main) {
	plugin = main;
	}
	
	@EventHandler
	public void onPlayerChangedWorld(PlayerChangedWorldEvent e) {
		Player p = e.getPlayer();
		
		//BUNGEECORD SUPPORT
		if(plugin.bungeecord) {
			// Under bungeecord every world counts as the lobby, so switching worlds needs no
			// reset.
			return;
		}
		
		String lobbyworld = plugin.getConfig().getString("lobbyworld");
		
		if(p.getWorld().getName().equals(lobbyworld)) {
			double healthbukkit = plugin.getConfig().getDouble("onjoin.health");
			// Max health is set before health because Bukkit rejects a health value above the
			// current maximum; e.g. onjoin.health 30 with a maximum of 20 would fail in the other
			// order.
			p.setMaxHealth(healthbukkit);
			p.setHealth(healthbukkit);
			p.setFoodLevel(25);
			p.setAllowFlight(false);
			p.setFlying(false);
			p.setFireTicks(0);
			p.setExp(0);
			p.setLevel(0);
			for(PotionEffect effects : p.getActivePotionEffects()) {
				p.removePotionEffect(effects.getType());
			}
			
			p.getInventory().clear();
			p.getInventory().setHelmet(null);
			p.getInventory().setChestplate(null);
			p.getInventory().setLeggings(null);
			p.getInventory().setBoots(null);
			
			// Accepts the mode name in any case or its number: CREATIVE, creative and 1 all give
			// creative, while anything else, including SPECTATOR or 3, ends in adventure.
			if(plugin.getConfig().getString("onjoin.gamemode").equalsIgnoreCase("SURVIVAL") || plugin.getConfig().getString("onjoin.gamemode").equalsIgnoreCase("0")) {
				p.setGameMode(GameMode.SURVIVAL);
			}else if(plugin.getConfig().getString("onjoin.gamemode").equalsIgnoreCase("CREATIVE") || plugin.getConfig().getString("onjoin.gamemode").equalsIgnoreCase("1")) {
				p.setGameMode(GameMode.CREATIVE);
			}else if(plugin.getConfig().getString("onjoin.gamemode").equalsIgnoreCase("ADVENTURE") || plugin.getConfig().getString("onjoin.gamemode").equalsIgnoreCase("2")) {
				p.setGameMode(GameMode.ADVENTURE);
			}else {
				p.setGameMode(GameMode.ADVENTURE);
			}
			
			if(plugin.getConfig().getBoolean("onjoin.updatenotification")) {
				if(Lobby.updateavailable) {
					// The notice needs all three: the config switch, an available update and the
					// core.information permission.
					if(p.hasPermission("core.information")) {
						p.sendMessage("§cLobby §8» §cEin neues Update wurde gefunden!");
						p.sendMessage("§cLobby §8» §7https://www.spigotmc.org/resources/%C2%BB-lobby-de.35799/");
					}
				}
			}
			
			String Title = MessagesUtil.cfg.getString("titleonjoin.title").replaceAll("&", "§");
			String SubTitle = MessagesUtil.cfg.getString("titleonjoin.subtitle").replaceAll("&", "§");
			boolean TitleEnabled = plugin.getConfig().getBoolean("titleonjoin.enabled");
			if(TitleEnabled) {
				TitleAPI.sendTitle(p, 20, 40, 20, Title, SubTitle);
			}
			
			String Header = MessagesUtil.cfg.getString("tablist.header").replaceAll("&", "§");
			String Footer = MessagesUtil.cfg.getString("tablist.footer").replaceAll("&", "§");
			boolean TablistEnabled = plugin.getConfig().getBoolean("tablist.enabled");
			if(TablistEnabled) {
			    TitleAPI.sendTabTitle(p, Header, Footer);
			}
			
			ItemStack Navigator = ItemUtil.createItemWithLore(plugin.getConfig().getString("items.navigator.name").replaceAll("&", "§"), Material.COMPASS, plugin.getConfig().getString("items.navigator.lore").replaceAll("&", "§"), 1, 0);
			ItemStack Toggler = ItemUtil.createItemWithLore(plugin.getConfig().getString("items.toggler.playersshowname").replaceAll("&", "§"), Material.BLAZE_ROD, plugin.getConfig().getString("items.toggler.lore").replaceAll("&", "§"), 1, 0);
			ItemStack Extras = ItemUtil.createItemWithLore(plugin.getConfig().getString("items.extras.name").replaceAll("&", "§"), Material.CHEST, plugin.getConfig().getString("items.extras.lore").replaceAll("&", "§"), 1, 0);
			
			// The default of true means a missing enabled key still hands out the item. The slot
			// is parsed from text, so it must hold a whole number such as 4.
			if(plugin.getConfig().getBoolean("items.navigator.enabled", true)) {
				p.getInventory().setItem(Integer.parseInt(plugin.getConfig().getString("items.navigator.slot")), Navigator);
			}
			if(plugin.getConfig().getBoolean("items.toggler.enabled", true)) {
				p.getInventory().setItem(Integer.parseInt(plugin.getConfig().getString("items.toggler.slot")), Toggler);
			}
			if(plugin.getConfig().getBoolean("items.extras.enabled", true)) {
				p.getInventory().setItem(Integer.parseInt(plugin.getConfig().getString("items.extras.slot")), Extras);
			}
			return;
		}else {
			// Leaving the lobby restores the standard maximum of 20, whatever onjoin.health had
			// set.
			double healthbukkit = 20.0;
			p.setMaxHealth(healthbukkit);
			p.setHealth(healthbukkit);
			
			// Removes the player from each listed mode set, so none of these modes stays active
			// outside the lobby.
			Lobby.edit.remove(p);
			Lobby.fly.remove(p);
			Lobby.toggler.remove(p);
			Lobby.jetpack.remove(p);
			Lobby.doublejump.remove(p);
			
			for(Player players : Bukkit.getOnlinePlayers()) {
				// A vanished player stays hidden from everyone else but still sees them all; a
				// player who is not vanished is shown to all and sees all. The loop also reaches
				// the player themself.
				if(Lobby.vanish.contains(p)) {
					players.hidePlayer(p);
					p.showPlayer(players);
				}else {
					players.showPlayer(p);
					p.showPlayer(players);
				}
			}
			
			return;
		}
	}
}
