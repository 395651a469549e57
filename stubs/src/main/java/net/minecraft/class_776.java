// Stand-in for Minecraft's BlockRenderManager (intermediary class_776): the client hands it on; nothing here uses it.
package net.minecraft;

public class class_776 {
}
