// Stand-in for the 1.12 server (no registry serves it): only what this plug-in looks up.
package org.bukkit.craftbukkit.v1_12_R1.entity;

import net.minecraft.server.v1_12_R1.EntityInsentient;

import org.bukkit.entity.LivingEntity;

public class CraftLivingEntity implements LivingEntity {
	private final EntityInsentient handle;

	public CraftLivingEntity(EntityInsentient handle) {
		this.handle = handle;
	}

	public EntityInsentient getHandle() {
		return handle;
	}
}
