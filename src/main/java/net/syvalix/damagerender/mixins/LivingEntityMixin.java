/*
 * Hooks the start of LivingEntity.onSyncedDataUpdated to turn changes in the value read by
 * m_21223_ into floating labels. On a qualifying change, the difference from the previous value
 * becomes a DamageString placed at the entity position raised by m_20206_. It is added to
 * RenderHandler's shared list only if it is in range, and the list is then trimmed to
 * maxShowRender. lastHealth is per-entity state that carries the previous value between updates.
 */
package net.syvalix.damagerender.mixins;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.syvalix.damagerender.DamageRender;
import net.syvalix.damagerender.RenderHandler;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LivingEntity.class)
public abstract class LivingEntityMixin extends Entity {
    @Shadow
    @Final
    private static EntityDataAccessor<Float> f_20961_;

    @Shadow public abstract float m_21223_();

    public LivingEntityMixin(EntityType<?> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }
    /**
     * Starts at 0, so the first qualifying update labels the whole value; e.g. a first reading of
     * 20 gives a diff of 20, shown as a green "20.00".
     */
    public float lastHealth = 0F;
    @Inject(method = "onSyncedDataUpdated",at = @At("HEAD"))
    private void onHealthSynced(EntityDataAccessor<?> entityDataAccessor, CallbackInfo ci){
        // Runs only for the f_20961_ entry, only when f_46443_ is set, and only when the value
        // differs from lastHealth.
        if (entityDataAccessor.equals(f_20961_) && m_9236_().f_46443_ && lastHealth != m_21223_() ){
            float diff = m_21223_()-lastHealth;
            // When these checks fail, no label is made, but lastHealth is still updated below, so
            // that change is never reported later.
            if(!m_213877_() && isAddedToWorld()){
                //添加一个Damage
                Vec3 vec3 = m_20182_();
                RenderHandler.DamageString damageString = new RenderHandler.DamageString((float) vec3.f_82479_, (float) vec3.f_82480_+m_20206_(), (float) vec3.f_82481_,diff);
                // Labels already out of range never enter the list.
                if(!damageString.notInDistance()){
                    RenderHandler.damageStringList.add(damageString);
                    // Adding first and then removing index 0 keeps at most maxShowRender labels;
                    // with the default of 128, the 129th add evicts the oldest.
                    if (RenderHandler.damageStringList.size() > DamageRender.CONFIG.maxShowRender){
                        RenderHandler.damageStringList.remove(0);
                    }
                }
            }
            lastHealth = m_21223_();
        }
    }
}
