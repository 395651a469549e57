// Stand-in for Minecraft's BlockEntityRenderState (intermediary class_11954): what every block entity
// render needs: position, state and light.
package net.minecraft;

public class class_11954 {
    public class_2338 pos;
    public class_2680 blockState;
    public int field_62676 = 0xF000F0;
}
