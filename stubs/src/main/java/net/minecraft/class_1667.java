// Stand-in for Minecraft's ArrowEntity (intermediary class_1667): an arrow whose colour comes from
// the potion contents of its stack, -1 when it has none.
package net.minecraft;

public class class_1667 extends class_1665 {
    public class_1667(class_1937 world, class_1799 stack, class_1799 weapon) {
        super(class_1299.field_6122, world, stack, weapon);
    }

    public int method_7460() {
        class_1844 contents = method_54759().method_58695(class_9334.field_49651, class_1844.field_49274);
        return contents.equals(class_1844.field_49274) ? -1 : contents.method_8064();
    }
}
