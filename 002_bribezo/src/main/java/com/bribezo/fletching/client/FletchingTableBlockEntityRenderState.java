/*
 * Holds one class_10444 per slot, filled by the renderer's method_74331 and read back by its
 * method_3569 when drawing.
 */
package com.bribezo.fletching.client;

import net.minecraft.class_10444;
import net.minecraft.class_11954;

public class FletchingTableBlockEntityRenderState extends class_11954 {
   public final class_10444 leftInput = new class_10444();
   public final class_10444 middleInput = new class_10444();
   public final class_10444 rightInput = new class_10444();
}
