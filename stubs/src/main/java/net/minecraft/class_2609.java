// Stand-in for Minecraft's AbstractFurnaceBlockEntity (intermediary class_2609): input, fuel and
// output slots, fuel and cooking times, and the screen it opens.
package net.minecraft;

public abstract class class_2609 extends class_2586 implements class_1263, class_3908 {
    private final class_2371<class_1799> inventory = class_2371.method_10213(3, class_1799.field_8037);
    private final class_3956<? extends class_1874> recipeType;
    /** Fuel ticks left. */
    int field_55574;
    /** Ticks the current item has cooked. */
    int field_55576;
    /** Ticks the current item needs. */
    int field_11988 = 200;
    protected final class_3913 field_17374 = new class_3913() {
        @Override
        public int get(int index) {
            return switch (index) {
                case 0 -> field_55574;
                case 2 -> field_55576;
                case 3 -> field_11988;
                default -> 0;
            };
        }

        @Override
        public void set(int index, int value) {
            switch (index) {
                case 0 -> field_55574 = value;
                case 2 -> field_55576 = value;
                case 3 -> field_11988 = value;
                default -> { }
            }
        }

        @Override
        public int size() {
            return 4;
        }
    };

    protected class_2609(class_2591<?> type, class_2338 pos, class_2680 state, class_3956<? extends class_1874> recipeType) {
        super(type, pos, state);
        this.recipeType = recipeType;
    }

    protected abstract class_2561 method_17823();

    protected abstract class_1703 method_5465(int syncId, class_1661 playerInventory);

    /** One server tick: burns fuel and advances cooking while the input slot holds something. */
    public static void method_31651(class_3218 world, class_2338 pos, class_2680 state, class_2609 blockEntity) {
        if (blockEntity.field_55574 > 0) {
            blockEntity.field_55574--;
            if (!blockEntity.method_5438(0).method_7960() && ++blockEntity.field_55576 >= blockEntity.field_11988) {
                blockEntity.field_55576 = 0;
            }
        } else {
            blockEntity.field_55576 = 0;
        }
    }

    /** Gives the player the experience of the recipes cooked here. */
    public void method_17763(class_3222 player) {
    }

    protected class_2371<class_1799> method_11282() {
        return inventory;
    }

    @Override
    public int method_5439() {
        return inventory.size();
    }

    @Override
    public boolean method_5442() {
        return inventory.stream().allMatch(class_1799::method_7960);
    }

    @Override
    public class_1799 method_5438(int slot) {
        return inventory.get(slot);
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        class_1799 part = inventory.get(slot).method_7971(amount);
        method_5431();
        return part;
    }

    @Override
    public class_1799 method_5441(int slot) {
        return inventory.set(slot, class_1799.field_8037);
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        inventory.set(slot, stack);
        method_5431();
    }

    @Override
    public boolean method_5443(class_1657 player) {
        return true;
    }

    @Override
    public class_2561 getDisplayName() {
        return method_17823();
    }

    @Override
    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        return method_5465(syncId, playerInventory);
    }
}
