/*
 * Holds the label visibility radius and the maximum number of stored labels.
 */
package net.syvalix.damagerender;

public class Config {
    public int showDistance = 32;
    public int maxShowRender = 128;
}
