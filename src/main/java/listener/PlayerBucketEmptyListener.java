/*
 * Cancels emptying a bucket for any player not in Lobby.edit, so liquids cannot be poured out in
 * the lobby. The lobby is the whole server under the bungeecord flag, otherwise only the world
 * named by lobbyworld.
 */
package listener;

import de.cyne.lobby.Lobby;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerBucketEmptyEvent;

public class PlayerBucketEmptyListener implements Listener {
	
	private Lobby plugin;
	
	public PlayerBucketEmptyListener(Lobby main) {
	plugin = main;
	}
	
	@EventHandler
	public void onPlayerBucketEmpty(PlayerBucketEmptyEvent e) {
		Player p = e.getPlayer();
		
		//BUNGEECORD SUPPORT
		if(plugin.bungeecord) {
			if(!Lobby.edit.contains(p)) {
				e.setCancelled(true);
				return;
			}
			return;
		}
		
		String lobbyworld = plugin.getConfig().getString("lobbyworld");
		if(p.getWorld().getName().equals(lobbyworld)) {
			if(!Lobby.edit.contains(p)) {
				e.setCancelled(true);
				return;
			}
			return;
		}
		
		return;
	}
}
