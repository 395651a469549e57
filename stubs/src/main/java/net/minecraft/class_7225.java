// Stand-in for Minecraft's RegistryWrapper (intermediary class_7225).
package net.minecraft;

public interface class_7225 {
    /** WrapperLookup: the registries data is read and written against. */
    interface class_7874 {
    }
}
