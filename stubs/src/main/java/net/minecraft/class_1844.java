// Stand-in for Minecraft's PotionContentsComponent (intermediary class_1844): a potion and an
// optional custom colour.
package net.minecraft;

import java.util.Optional;

public record class_1844(Optional<class_6880<class_1842>> potion, Optional<Integer> customColor) {
    public static final class_1844 field_49274 = new class_1844(Optional.empty(), Optional.empty());

    public class_1844(class_6880<class_1842> potion) {
        this(Optional.of(potion), Optional.empty());
    }

    public boolean method_57405() {
        return potion.isPresent();
    }

    /** The custom colour, else the potion's, else the colour of no effect. */
    public int method_8064() {
        return customColor.orElseGet(() -> potion.map(entry -> entry.comp_349().color()).orElse(0xF800F8));
    }
}
