// Stand-in for Minecraft's TextContent (intermediary class_7417): what a text says, as a plain string.
package net.minecraft;

public interface class_7417 {
    String asString();

    /** Literal text. */
    record Literal(String string) implements class_7417 {
        @Override
        public String asString() {
            return string;
        }
    }
}
