/*
 * Cancels all damage to any entity, player or not, with no edit-mode exemption, across the whole
 * server under the bungeecord flag or otherwise only inside the configured lobbyworld.
 */
package listener;

import de.cyne.lobby.Lobby;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

public class EntityDamageListener implements Listener {
	
	private Lobby plugin;
	
	public EntityDamageListener(Lobby main) {
	plugin = main;
	}
	
	@EventHandler
	public void onEntityDamage(EntityDamageEvent e) {
		
		//BUNGEECORD SUPPORT
		if(plugin.bungeecord) {
			e.setCancelled(true);
			return;
		}
		
		String lobbyworld = plugin.getConfig().getString("lobbyworld");
		if(e.getEntity().getWorld().getName().equals(lobbyworld)) {
			e.setCancelled(true);
			return;
		}
		
		return;
	}
}
