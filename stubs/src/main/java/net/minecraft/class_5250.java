// Stand-in for Minecraft's MutableText (intermediary class_5250): a content plus the formattings added to it.
package net.minecraft;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class class_5250 implements class_2561 {
    private final class_7417 content;
    public final List<class_124> formattings = new ArrayList<>();

    public class_5250(class_7417 content) {
        this.content = content;
    }

    @Override
    public class_7417 method_10851() {
        return content;
    }

    public class_5250 method_27692(class_124 formatting) {
        formattings.add(formatting);
        return this;
    }

    public class_5250 method_27695(class_124... formattings) {
        this.formattings.addAll(Arrays.asList(formattings));
        return this;
    }

    /** Same content and formattings. */
    @Override
    public boolean equals(Object other) {
        // Formattings compare as an ordered list, repeats included, unlike Minecraft, which merges
        // them into one style before comparing.
        return other instanceof class_5250 text && text.content.equals(content) && text.formattings.equals(formattings);
    }

    @Override
    public int hashCode() {
        return content.hashCode() * 31 + formattings.hashCode();
    }

    @Override
    public String toString() {
        return getString();
    }
}
