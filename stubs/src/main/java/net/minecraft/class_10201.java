// Stand-in for Minecraft's EquipmentModelLoader (intermediary class_10201): the client hands it on; nothing here uses it.
package net.minecraft;

public class class_10201 {
}
