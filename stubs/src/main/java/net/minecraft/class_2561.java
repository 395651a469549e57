// Stand-in for Minecraft's Text (intermediary class_2561): a text content; the factories make MutableText.
package net.minecraft;

import java.util.Arrays;
import java.util.List;

public interface class_2561 {
    class_7417 method_10851();

    /**
     * Reads only the content; the game's getString also adds the siblings' text.
     */
    default String getString() {
        return method_10851().asString();
    }

    static class_5250 method_43470(String text) {
        return new class_5250(new class_7417.Literal(text));
    }

    static class_5250 method_43471(String key) {
        return new class_5250(new class_2588(key, List.of()));
    }

    static class_5250 method_43469(String key, Object... args) {
        return new class_5250(new class_2588(key, Arrays.asList(args)));
    }

    static class_5250 method_43473() {
        return method_43470("");
    }
}
