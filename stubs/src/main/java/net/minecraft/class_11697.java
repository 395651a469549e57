// Stand-in for Minecraft's AtlasManager (intermediary class_11697): the client hands it on; nothing here uses it.
package net.minecraft;

public class class_11697 {
}
