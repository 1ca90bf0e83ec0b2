/*
 * Drives the mod outside the game. It builds a client level, a local player and an entity at (2,
 * 0, 3). Then, for each command-line number, it feeds a health sync into the mixin by reflection
 * and runs one frame through RenderHandler's @SubscribeEvent methods.
 */
package net.syvalix.damagerender;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.syvalix.damagerender.mixins.LivingEntityMixin;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Stands in for the game, Mixin and Forge's bus. */
public class ClientExample {
    static class Living extends LivingEntityMixin {
        float health;
        Living(Level level) { super(null, level); }
        public float m_21223_() { return health; }
        /**
         * Health is set first, so m_21223_ already gives the new value inside the handler; the
         * static field and the argument then hold the same id-9 key.
         */
        void sync(float health) throws ReflectiveOperationException {
            this.health = health;
            var key = new EntityDataAccessor<Float>(9);
            var shadow = LivingEntityMixin.class.getDeclaredField("f_20961_");
            var head = LivingEntityMixin.class.getDeclaredMethod("onHealthSynced", EntityDataAccessor.class, CallbackInfo.class);
            shadow.setAccessible(true);
            head.setAccessible(true);
            // A null receiver works only because the field is static; for an instance field,
            // Field.set would throw NullPointerException.
            shadow.set(null, key);
            head.invoke(this, key, new CallbackInfo("onSyncedDataUpdated", false));
        }
    }

    /**
     * Each handler gets one event per stage, each with a fresh PoseStack and a camera at the
     * origin; the null receiver requires the handlers to be static.
     */
    static void frame() throws ReflectiveOperationException {
        for (var stage : RenderLevelStageEvent.Stage.values()) {
            for (var method : RenderHandler.class.getMethods()) {
                if (method.isAnnotationPresent(SubscribeEvent.class)) {
                    method.invoke(null, new RenderLevelStageEvent(stage, new PoseStack(), new Camera(new Vec3(0, 0, 0))));
                }
            }
        }
    }

    public static void main(String[] args) throws ReflectiveOperationException {
        Level level = new Level(true);
        Minecraft.m_91087_().f_91074_ = new Living(level);
        Living entity = new Living(level);
        entity.position = new Vec3(2, 0, 3);
        for (String health : args) {
            entity.sync(Float.parseFloat(health));
            frame();
        }
    }
}
