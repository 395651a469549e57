/*
 * Render state extended with the arrow's interpolated yaw and pitch angles.
 */
package app.bundle.component.gamma;

import net.minecraft.class_10072;

public class SpriteArrowRenderState extends class_10072 {
    public float yaw;
    public float pitch;
}
