/*
 * Cancels block breaking for players not in Lobby.edit: anywhere on the server when the plugin's
 * bungeecord flag is set, otherwise only in the world whose name equals the lobbyworld config
 * value. Elsewhere breaking is left alone.
 */
package listener;

import de.cyne.lobby.Lobby;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class BlockBreakListener implements Listener {
	
	private Lobby plugin;
	
	public BlockBreakListener(Lobby main) {
	plugin = main;
	}
	
	@EventHandler
	public void onBlockBreak(BlockBreakEvent e) {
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
