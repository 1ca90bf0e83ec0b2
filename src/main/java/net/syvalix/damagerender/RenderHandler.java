/*
 * Keeps a shared list of floating number labels and, at the AFTER_ENTITIES render stage, moves and
 * draws each one. A label is dropped once its life is below zero or notInDistance reports it out
 * of range. Each DamageString carries its own position, velocity and acceleration, advanced by the
 * frame's tick count just before it is drawn. LivingEntityMixin appends labels to the list and
 * trims its oldest end. Being a CopyOnWriteArrayList, the list can take additions while removeIf
 * walks it without a ConcurrentModificationException.
 */
package net.syvalix.damagerender;

import com.mojang.blaze3d.vertex.PoseStack;

import java.awt.Color;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Quaternionf;

@Mod.EventBusSubscriber(modid = "damagerender" ,bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class RenderHandler {
    /**
     * Kept in insertion order, so index 0 is always the oldest label still present.
     */
    public static List<DamageString> damageStringList = new CopyOnWriteArrayList<>();
    @SubscribeEvent
    public static void render(RenderLevelStageEvent event){
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_ENTITIES){
            return;
        }
        PoseStack poseStack = event.getPoseStack();
        Camera camera = event.getCamera();
        Vec3 vec3 = camera.m_90583_();
        Minecraft mc = Minecraft.m_91087_();
        GuiGraphics guiGraphics = new GuiGraphics(mc, poseStack, mc.m_91269_().m_110104_());
        // Zero while m_91104_ is true, so labels then neither move nor age.
        float frameTicks = mc.m_91104_() ? 0 : mc.m_91297_();
        poseStack.m_85836_();
        // Translating by the negated vec3 lets each label be placed with world coordinates; e.g. a
        // label at x=10 with vec3 x=8 ends up 2 units along x.
        poseStack.m_85837_(-vec3.f_82479_,-vec3.f_82480_,-vec3.f_82481_);
        // Each label is advanced and drawn before the removal test, so a label whose life drops
        // below zero this frame is still drawn once.
        damageStringList.removeIf(damageString -> {
            damageString.render(poseStack,guiGraphics,mc,frameTicks);
            return damageString.life < 0 || damageString.notInDistance();
        });
        poseStack.m_85849_();
    }
    public static class DamageString{
        public float x,y,z;
        public float vX,vY,vZ;
        public float aX,aY,aZ;
        public String damage;
        public float life;
        public int color;
        /**
         * Starts with a random horizontal drift of up to ±0.02 per tick and an upward speed of
         * 0.06. The horizontal acceleration opposes the drift at a thousandth of it per tick. The
         * damage value is the signed change, formatted with two decimals in the default locale and
         * coloured red when negative and green otherwise, so -3.5 shows as a red "-3.50".
         */
        public DamageString(float x, float y, float z, float damage){
            this.x=x;
            this.y=y;
            this.z=z;
            vX=(float) (Math.random()-0.5)*0.04F;
            vY=0.06F;
            vZ=(float) (Math.random()-0.5)*0.04F;
            // vY hits zero after 0.06 / 0.0012 = 50 ticks, half of the 100-tick life, so
            // a label rises and then falls.
            aX=vX*-0.001F;
            aY=-0.0012F;
            aZ=vZ*-0.001F;
            this.damage = String.format("%.2f", damage);
            this.life = 100F;
            this.color = damage < 0 ? Color.red.getRGB(): Color.green.getRGB();
        }
        /**
         * Life counts down by the game ticks each frame takes, none while paused. Position moves
         * before velocity changes.
         */
        public void posUpdate(float frameTicks){
            life-=frameTicks;
            x+=vX*frameTicks;
            y+=vY*frameTicks;
            z+=vZ*frameTicks;
            vX+=aX*frameTicks;
            vY+=aY*frameTicks;
            vZ+=aZ*frameTicks;
        }
        /**
         * Advances the label, then moves to x,y,z and applies the rotation from m_253208_. Next it
         * scales by 0.04 and turns by pi about Z. The text is drawn shifted left by half its
         * width, so it is centred horizontally.
         */
        public void render(PoseStack poseStack, GuiGraphics guiGraphics, Minecraft mc, float frameTicks){
            posUpdate(frameTicks);
            poseStack.m_85836_();
            poseStack.m_252880_(x,y,z);
            poseStack.m_252781_(mc.m_91290_().m_253208_());
            poseStack.m_85841_(0.04f,0.04f,0.04f);
            poseStack.m_252781_(new Quaternionf().rotateZ((float)Math.PI));
            guiGraphics.m_280056_(mc.f_91062_,damage,-mc.f_91062_.m_92895_(damage)/2,-4,color,false);
            poseStack.m_85849_();
        }
        /**
         * True when f_91074_ is null, or when m_82393_ finds x,y,z outside the AABB made from its
         * m_20183_ and m_82400_ with showDistance.
         */
        public boolean notInDistance(){
            if (Minecraft.m_91087_().f_91074_!=null){
                AABB aabb = new AABB(Minecraft.m_91087_().f_91074_.m_20183_()).m_82400_(DamageRender.CONFIG.showDistance);
                return !aabb.m_82393_(x, y, z);
            }
            return true;
        }
    }
}
