// Minecraft 1.20.1 stand-in.
package net.minecraft.network.syncher;

/**
 * Lacks the serializer that Minecraft's accessor carries.
 */
public record EntityDataAccessor<T>(int id) {}
