// Stand-in for Minecraft's ContextParameterMap (intermediary class_10352): the context a display
// is resolved in (here the world).
package net.minecraft;

public record class_10352(class_1937 world) {
}
