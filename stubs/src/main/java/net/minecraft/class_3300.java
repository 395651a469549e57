// Stand-in for Minecraft's ResourceManager (intermediary class_3300): the client hands it on; nothing here uses it.
package net.minecraft;

public class class_3300 {
}
