/*
 * Cancels the priming of explosions, such as a creeper or TNT about to go off. This holds
 * server-wide under the bungeecord flag, otherwise inside the configured lobbyworld, with no
 * exemption for any player.
 */
package listener;

import de.cyne.lobby.Lobby;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ExplosionPrimeEvent;

public class ExplosionPrimeListener implements Listener {
	
	private Lobby plugin;
	
	public ExplosionPrimeListener(Lobby main) {
	plugin = main;
	}
	
	@EventHandler
	public void onExplosionPrime(ExplosionPrimeEvent e) {
		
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
