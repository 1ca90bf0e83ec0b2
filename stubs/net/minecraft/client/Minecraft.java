// Minecraft 1.20.1 stand-in; its camera is never turned.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.world.entity.Entity;

import org.joml.Quaternionf;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public Entity f_91074_;
    public final Font f_91062_ = new Font();
    public boolean paused;
    public float tickDelta = 1;
    public static Minecraft m_91087_() { return INSTANCE; }
    public boolean m_91104_() { return paused; }
    public float m_91297_() { return tickDelta; }
    /**
     * Each call gives a new RenderBuffers, where Minecraft returns its one shared instance.
     */
    public RenderBuffers m_91269_() { return new RenderBuffers(); }
    public EntityRenderDispatcher m_91290_() { return new EntityRenderDispatcher(); }
    public static class RenderBuffers { public RenderBuffers m_110104_() { return this; } }
    public static class EntityRenderDispatcher { public Quaternionf m_253208_() { return new Quaternionf(); } }
}
