/*
 * Wraps the Player calls for on-screen titles and the tab-list header and footer, moving
 * sendTitle's timings behind the text as Bukkit expects.
 */
package utils;

import org.bukkit.entity.Player;

public class TitleAPI {
	
	// Times are in ticks.
	public static void sendTitle(Player player, int fadeIn, int stay, int fadeOut, String title, String subtitle) {
		player.sendTitle(title, subtitle, fadeIn, stay, fadeOut);
	}
	
	public static void sendTabTitle(Player player, String header, String footer) {
		player.setPlayerListHeaderFooter(header, footer);
	}
}
