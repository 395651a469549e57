// Stand-in for Minecraft's MapRenderer (intermediary class_330): the client hands it on; nothing here uses it.
package net.minecraft;

public class class_330 {
}
