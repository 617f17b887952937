/*
 * Stops players from taking, swapping or placing items on armor stands unless they are in
 * Lobby.edit. The check applies server-wide when the bungeecord flag is set, and otherwise only in
 * the world whose name matches the lobbyworld config value.
 */
package listener;

import de.cyne.lobby.Lobby;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerArmorStandManipulateEvent;

public class PlayerArmorStandManipulateListener implements Listener {
	
	private Lobby plugin;
	
	public PlayerArmorStandManipulateListener(Lobby main) {
	plugin = main;
	}
	
	@EventHandler
	public void onPlayerArmorStandManipulate(PlayerArmorStandManipulateEvent e) {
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
