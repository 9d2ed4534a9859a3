// Bukkit API stand-in.
package org.bukkit.entity;

public class EnderDragon extends LivingEntity {
}
