// Stand-in for Minecraft's ButtonClickC2SPacket (intermediary class_2811): a screen button clicked.
package net.minecraft;

/** comp_2649 is the screen handler's sync id, comp_2650 the button id. */
public record class_2811(int comp_2649, int comp_2650) implements class_2596<class_3244> {
}
