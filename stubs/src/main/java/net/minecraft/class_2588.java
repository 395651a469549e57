// Stand-in for Minecraft's TranslatableTextContent (intermediary class_2588): a translation key and its
// arguments; with no language loaded it reads as its key.
package net.minecraft;

import java.util.List;

public record class_2588(String key, List<Object> args) implements class_7417 {
    public String method_11022() {
        return key;
    }

    @Override
    public String asString() {
        return key;
    }
}
