// Forge 47 stand-in.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Camera;

public record RenderLevelStageEvent(Stage getStage, PoseStack getPoseStack, Camera getCamera) {
    /**
     * Only two stages, where Forge's event has many more.
     */
    public enum Stage { AFTER_SKY, AFTER_ENTITIES }
}
