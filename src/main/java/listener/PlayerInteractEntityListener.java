/*
 * Cancels right-clicks on item frames for players not in Lobby.edit, which keeps frame contents
 * from being changed; clicks on any other entity type pass untouched. The check covers the whole
 * server under the bungeecord flag, otherwise only the world named by lobbyworld.
 */
package listener;

import de.cyne.lobby.Lobby;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;

public class PlayerInteractEntityListener implements Listener {
	
	private Lobby plugin;
	
	public PlayerInteractEntityListener(Lobby main) {
	plugin = main;
	}
	
	@EventHandler
	public void onPlayerInteractEntity(PlayerInteractEntityEvent e) {
		Player p = e.getPlayer();
		
		//BUNGEECORD SUPPORT
		if(plugin.bungeecord) {
			if(e.getRightClicked().getType() == EntityType.ITEM_FRAME) {
				if(!Lobby.edit.contains(p)) {
					e.setCancelled(true);
					return;
				}
			}
			return;
		}
		
		String lobbyworld = plugin.getConfig().getString("lobbyworld");
		if(p.getWorld().getName().equals(lobbyworld)) {
			if(e.getRightClicked().getType() == EntityType.ITEM_FRAME) {
				if(!Lobby.edit.contains(p)) {
					e.setCancelled(true);
					return;
				}
			}
			return;
		}
		
		return;
	}
}
