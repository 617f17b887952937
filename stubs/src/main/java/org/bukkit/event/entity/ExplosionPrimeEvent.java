// Stand-in for the Bukkit API.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class ExplosionPrimeEvent extends EntityEvent {
	public ExplosionPrimeEvent(Entity what) {
		super(what);
	}
}
