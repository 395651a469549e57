// Stand-in for Minecraft's Formatting (intermediary class_124): the text formattings our code names, each with its code character.
package net.minecraft;

public enum class_124 {
    /** WHITE */
    field_1068('f'),
    /** YELLOW */
    field_1054('e'),
    /** GOLD */
    field_1065('6'),
    /** RED */
    field_1061('c'),
    /** GREEN */
    field_1060('a'),
    /** AQUA */
    field_1075('b'),
    /** BLUE */
    field_1078('9'),
    /** LIGHT_PURPLE */
    field_1076('d'),
    /** GRAY */
    field_1080('7'),
    /** BOLD */
    field_1067('l'),
    /** ITALIC */
    field_1056('o');

    private final char code;

    class_124(char code) {
        this.code = code;
    }

    public char method_36145() {
        return code;
    }
}
