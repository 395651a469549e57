// Stand-in for Minecraft's Item (intermediary class_1792): an item kind with its settings.
package net.minecraft;

public class class_1792 implements class_1935 {
    private final class_1793 settings;

    public class_1792(class_1793 settings) {
        this.settings = settings;
    }

    @Override
    public class_1792 method_8389() {
        return this;
    }

    public class_1799 method_7854() {
        return new class_1799(this);
    }

    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        return class_1269.field_5811;
    }

    /** This item's stack, on the cursor, clicked onto a slot; true when handled. */
    public boolean method_31565(class_1799 stack, class_1735 slot, class_5536 clickType, class_1657 player) {
        return false;
    }

    /** This item's stack, in a slot, clicked with the cursor stack; true when handled. */
    public boolean method_31566(class_1799 stack, class_1799 otherStack, class_1735 slot, class_5536 clickType, class_1657 player, class_5630 cursorStackReference) {
        return false;
    }

    public int getMaxCount() {
        return settings.maxCount;
    }

    public int getMaxDamage() {
        return settings.maxDamage;
    }

    /** The item that repairs this one in an anvil, or null. */
    public class_1792 getRepairMaterial() {
        return settings.repairMaterial;
    }

    @Override
    public String toString() {
        return "Item{" + class_7923.field_41178.method_10221(this) + "}";
    }

    /** Item settings. */
    public static class class_1793 {
        int maxCount = 64;
        int maxDamage;
        class_1792 repairMaterial;

        /** repairable: the item that repairs this one. */
        public class_1793 repairable(class_1792 material) {
            this.repairMaterial = material;
            return this;
        }

        public class_1793 method_7889(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        public class_1793 method_7895(int maxDamage) {
            this.maxDamage = maxDamage;
            this.maxCount = 1;
            return this;
        }
    }
}
