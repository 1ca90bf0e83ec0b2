// Minecraft 1.20.1 stand-in; each entity here is in the world.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private final Level level;
    public Vec3 position = new Vec3(0, 0, 0);
    public boolean removed;
    public Entity(EntityType<?> type, Level level) { this.level = level; }
    public Level m_9236_() { return level; }
    public boolean m_213877_() { return removed; }
    public boolean isAddedToWorld() { return true; }
    public Vec3 m_20182_() { return position; }
    /**
     * Always 1.8, where Minecraft takes the height from the entity's dimensions.
     */
    public float m_20206_() { return 1.8F; }
    public BlockPos m_20183_() {
        return new BlockPos((int) Math.floor(position.f_82479_), (int) Math.floor(position.f_82480_), (int) Math.floor(position.f_82481_));
    }
}
