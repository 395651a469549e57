// Stand-in for Minecraft's LoadedEntityModels (intermediary class_5599): the client hands it on; nothing here uses it.
package net.minecraft;

public class class_5599 {
}
