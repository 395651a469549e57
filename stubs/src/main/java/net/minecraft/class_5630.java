// Stand-in for Minecraft's StackReference (intermediary class_5630): a place holding one stack.
package net.minecraft;

public interface class_5630 {
    class_1799 get();

    boolean method_32332(class_1799 stack);
}
