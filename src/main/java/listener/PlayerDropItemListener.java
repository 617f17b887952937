/*
 * Cancels item drops for every player in the lobby, with no Lobby.edit exemption, so items cannot
 * be thrown out. The lobby is the whole server under the bungeecord flag, otherwise only the world
 * named by lobbyworld.
 */
package listener;

import de.cyne.lobby.Lobby;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;

public class PlayerDropItemListener implements Listener {
	
	private Lobby plugin;
	
	public PlayerDropItemListener(Lobby main) {
	plugin = main;
	}
	
	@EventHandler
	public void onPlayerDropItem(PlayerDropItemEvent e) {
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
