/*
 * Declares the damagerender mod and holds the static Config that other code reads.
 */
package net.syvalix.damagerender;

import net.minecraftforge.fml.common.Mod;

@Mod("damagerender")
public class DamageRender {
    public static final Config CONFIG = new Config();
}
