/*
 * Cancels achievement awards for every player in the lobby, meaning the whole server under the
 * bungeecord flag or otherwise the world named by lobbyworld. Unlike the block listeners, players
 * in Lobby.edit are not exempt.
 */
package listener;

import de.cyne.lobby.Lobby;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerAchievementAwardedEvent;

public class PlayerAchievementAwardedListener implements Listener {
	
	private Lobby plugin;
	
	public PlayerAchievementAwardedListener(Lobby main) {
	plugin = main;
	}
	
	@EventHandler
	public void onPlayerAchievementAwarded(PlayerAchievementAwardedEvent e) {
		Player p = e.getPlayer();
		
		//BUNGEECORD SUPPORT
		if(plugin.bungeecord) {
			e.setCancelled(true);
			return;
		}
		
		String lobbyworld = plugin.getConfig().getString("lobbyworld");
		if(p.getWorld().getName().equals(lobbyworld)) {
			e.setCancelled(true);
			return;
		}
		
		return;
	}
}
