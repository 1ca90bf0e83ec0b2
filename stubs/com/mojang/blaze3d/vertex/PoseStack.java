// Minecraft 1.20.1 stand-in.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

/**
 * Tracks only position matrices, unlike Minecraft's, which also keeps normal matrices.
 */
public class PoseStack {
    private final ArrayDeque<Matrix4f> stack = new ArrayDeque<>();
    public PoseStack() { stack.push(new Matrix4f()); }
    public Matrix4f pose() { return stack.peek(); }
    public void m_85836_() { stack.push(new Matrix4f(pose())); }
    public void m_85849_() { stack.pop(); }
    public void m_85837_(double x, double y, double z) { pose().translate((float) x, (float) y, (float) z); }
    public void m_252880_(float x, float y, float z) { pose().translate(x, y, z); }
    public void m_252781_(Quaternionf rotation) { pose().rotate(rotation); }
    public void m_85841_(float x, float y, float z) { pose().scale(x, y, z); }
}
