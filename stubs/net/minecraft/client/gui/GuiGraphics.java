// Minecraft 1.20.1 stand-in: each string drawn is a line on standard output.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Minecraft;

import org.joml.Vector3f;

public record GuiGraphics(Minecraft mc, PoseStack poseStack, Minecraft.RenderBuffers buffers) {
    /**
     * Ignores shadow, which in Minecraft adds a darker offset copy.
     */
    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        Vector3f at = poseStack.pose().transformPosition(new Vector3f(x, y, 0));
        System.out.printf("%s #%06X at %.2f %.2f %.2f%n", text, color & 0xFFFFFF, at.x, at.y, at.z);
        return x + font.m_92895_(text);
    }
}
