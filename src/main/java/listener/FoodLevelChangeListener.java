/*
 * Cancels every food level change, keeping hunger fixed for entities in the lobby. The lobby is
 * the whole server when the bungeecord flag is set, otherwise only the world named by the
 * lobbyworld config value.
 */
package listener;

import de.cyne.lobby.Lobby;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.FoodLevelChangeEvent;

public class FoodLevelChangeListener implements Listener {
	
	private Lobby plugin;
	
	public FoodLevelChangeListener(Lobby main) {
	plugin = main;
	}
	
	@EventHandler
	public void onFoodLevelChange(FoodLevelChangeEvent e) {
		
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
