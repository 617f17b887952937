/*
 * Stops explosions caused by entities, server-wide under the bungeecord flag or otherwise in the
 * configured lobbyworld. It cancels the event and also removes the exploding entity, so the entity
 * does not remain in the world.
 */
package listener;

import de.cyne.lobby.Lobby;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityExplodeEvent;

public class EntityExplodeListener implements Listener {
	
	private Lobby plugin;
	
	public EntityExplodeListener(Lobby main) {
	plugin = main;
	}
	
	@EventHandler
	public void onEntityExplode(EntityExplodeEvent e) {
		
		//BUNGEECORD SUPPORT
		if(plugin.bungeecord) {
			e.setCancelled(true);
			e.getEntity().remove();
			return;
		}
		
		String lobbyworld = plugin.getConfig().getString("lobbyworld");
		if(e.getEntity().getWorld().getName().equals(lobbyworld)) {
			e.setCancelled(true);
			e.getEntity().remove();
			return;
		}
		
		return;
	}
}
