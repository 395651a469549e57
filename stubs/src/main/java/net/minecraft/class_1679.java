// Stand-in for Minecraft's SpectralArrowEntity (intermediary class_1679).
package net.minecraft;

public class class_1679 extends class_1665 {
    public class_1679(class_1937 world, class_1799 stack, class_1799 weapon) {
        super(class_1299.field_6135, world, stack, weapon);
    }
}
