// Stand-in for Minecraft's FlyingItemEntityRenderState (intermediary class_10072).
package net.minecraft;

public class class_10072 extends class_10017 {
    public final class_10444 field_55320 = new class_10444();
}
