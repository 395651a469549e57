// Stand-in for Minecraft's PlayerSkinCache (intermediary class_11786): the client hands it on; nothing here uses it.
package net.minecraft;

public class class_11786 {
}
