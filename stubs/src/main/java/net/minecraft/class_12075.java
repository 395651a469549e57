// Stand-in for Minecraft's CameraRenderState (intermediary class_12075): the client hands it on; nothing here uses it.
package net.minecraft;

public class class_12075 {
}
