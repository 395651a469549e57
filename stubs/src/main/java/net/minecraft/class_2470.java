// Stand-in for Minecraft's BlockRotation (intermediary class_2470): quarter turns about the
// vertical axis.
package net.minecraft;

/**
 * Turns a direction by ordinal() quarter turns clockwise; vertical directions come back unchanged.
 */
public enum class_2470 {
    NONE,
    CLOCKWISE_90,
    CLOCKWISE_180,
    COUNTERCLOCKWISE_90;

    public class_2350 method_10503(class_2350 direction) {
        if (direction.method_10164() != 0) {
            return direction;
        }
        class_2350 result = direction;
        for (int i = 0; i < ordinal(); i++) { // ordinal = quarter turns clockwise
            result = clockwise(result);
        }
        return result;
    }

    private static class_2350 clockwise(class_2350 direction) {
        return switch (direction) {
            case field_11043 -> class_2350.field_11034;
            case field_11034 -> class_2350.field_11035;
            case field_11035 -> class_2350.field_11039;
            case field_11039 -> class_2350.field_11043;
            default -> direction;
        };
    }
}
