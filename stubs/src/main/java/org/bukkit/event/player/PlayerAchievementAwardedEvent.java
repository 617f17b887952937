// Stand-in for the Bukkit API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerAchievementAwardedEvent extends PlayerEvent {
	public PlayerAchievementAwardedEvent(Player who) {
		super(who);
	}
}
