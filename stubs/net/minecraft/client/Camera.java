// Minecraft 1.20.1 stand-in.
package net.minecraft.client;

import net.minecraft.world.phys.Vec3;

/**
 * A fixed position, where Minecraft's Camera is moved every frame.
 */
public record Camera(Vec3 m_90583_) {}
