// Stand-in for Minecraft's AbstractFurnaceBlockEntity (intermediary class_2609): input, fuel and
// output slots; burns fuel and cooks its recipe type's recipes, keeping the recipes used for their experience.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

/**
 * Slots, burn and cook times and used recipes are neither saved nor loaded here, as the base read
 * and write are kept; the game stores all of them.
 */
public abstract class class_2609 extends class_2586 implements class_1263, class_3908 {
    /** Burn ticks of the fuels the stand-in knows; anything else does not burn. */
    private static final Map<class_1792, Integer> FUEL_TIMES = Map.of(class_1802.field_8600, 100, class_1802.field_8118, 300, class_1802.field_8583, 300);
    private final class_2371<class_1799> inventory = class_2371.method_10213(3, class_1799.field_8037);
    private final class_3956<? extends class_1874> recipeType;
    private final Map<class_8786<?>, Integer> recipesUsed = new HashMap<>();
    /** Fuel ticks left. */
    int field_55574;
    /** Burn ticks of the fuel that lit it. */
    int litTotalTime;
    /** Ticks the current item has cooked. */
    int field_55576;
    /** Ticks the current item needs. */
    int field_11988 = 200;
    protected final class_3913 field_17374 = new class_3913() {
        @Override
        public int get(int index) {
            return switch (index) {
                case 0 -> field_55574;
                case 1 -> litTotalTime;
                case 2 -> field_55576;
                case 3 -> field_11988;
                default -> 0;
            };
        }

        @Override
        public void set(int index, int value) {
            switch (index) {
                case 0 -> field_55574 = value;
                case 1 -> litTotalTime = value;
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

    private Optional<? extends class_8786<? extends class_1874>> recipeFor(class_3218 world, class_1799 input) {
        return input.method_7960() ? Optional.empty() : world.method_64577().method_8132(recipeType, new class_9696(input), world);
    }

    /** Whether the output slot can take the recipe's result. */
    private boolean canAccept(class_3218 world, class_8786<? extends class_1874> recipe) {
        if (recipe == null) {
            return false;
        }
        class_1799 result = recipe.comp_1933().method_59998(new class_9696(inventory.get(0)), world.method_30349());
        class_1799 output = inventory.get(2);
        if (result.method_7960() || output.method_7960()) {
            return !result.method_7960();
        }
        int count = output.method_7947() + result.method_7947();
        return class_1799.method_31577(output, result) && count <= method_5444() && count <= output.method_7914();
    }

    /** One server tick: burns fuel, lights on new fuel when there is something to cook, and cooks. */
    public static void method_31651(class_3218 world, class_2338 pos, class_2680 state, class_2609 furnace) {
        class_2371<class_1799> slots = furnace.inventory;
        if (furnace.field_55574 > 0) {
            furnace.field_55574--;
        }
        class_1799 fuel = slots.get(1);
        if (furnace.field_55574 <= 0 && (slots.get(0).method_7960() || fuel.method_7960())) {
            // cold: progress slips back
            furnace.field_55576 = Math.max(0, Math.min(furnace.field_55576 - 2, furnace.field_11988));
            return;
        }
        class_8786<? extends class_1874> recipe = furnace.recipeFor(world, slots.get(0)).orElse(null);
        boolean canAccept = furnace.canAccept(world, recipe);
        if (furnace.field_55574 <= 0 && canAccept) {
            int burn = FUEL_TIMES.getOrDefault(fuel.method_7909(), 0);
            if (burn > 0) {
                furnace.field_55574 = furnace.litTotalTime = burn;
                // An emptied fuel stack stays empty here; the game puts the fuel's remainder, such
                // as a bucket, in the slot.
                fuel.method_7934(1);
            }
        }
        if (furnace.field_55574 > 0 && canAccept) {
            if (++furnace.field_55576 == furnace.field_11988) {
                furnace.field_55576 = 0;
                class_1799 input = slots.get(0);
                class_1799 result = recipe.comp_1933().method_59998(new class_9696(input), world.method_30349());
                if (slots.get(2).method_7960()) {
                    slots.set(2, result);
                } else {
                    slots.get(2).method_7933(result.method_7947());
                }
                input.method_7934(1);
                furnace.recipesUsed.merge(recipe, 1, Integer::sum);
                furnace.field_11988 = furnace.cookTime(world);
            }
        } else {
            furnace.field_55576 = 0;
        }
        // Marks the furnace changed on every tick and leaves the block's lit state alone; the game
        // marks it only after a change and switches lit when burning starts or stops.
        furnace.method_5431();
    }

    private int cookTime(class_3218 world) {
        return recipeFor(world, inventory.get(0)).map(entry -> entry.comp_1933().getCookingTime()).orElse(200);
    }

    /** Gives the player the experience of the recipes cooked here since the last take, and forgets them. */
    public void method_17763(class_3222 player) {
        float experience = 0;
        for (Map.Entry<class_8786<?>, Integer> used : recipesUsed.entrySet()) {
            experience += used.getValue() * ((class_1874) used.getKey().comp_1933()).getExperience();
        }
        recipesUsed.clear();
        int points = (int) experience;
        if (player.method_73183().field_9229.method_43057() < experience - points) {
            points++;
        }
        // the game drops orbs at the player; the stand-in hands the points over
        player.method_7255(points);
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

    /** Sets a slot; a new kind of input starts cooking afresh. */
    @Override
    public void method_5447(int slot, class_1799 stack) {
        // A stack put here keeps its count, where the game cuts it to the slot's limit.
        class_1799 old = inventory.set(slot, stack);
        if (slot == 0 && !class_1799.method_31577(old, stack) && field_11863 instanceof class_3218 world) {
            field_11988 = cookTime(world);
            field_55576 = 0;
        }
        method_5431();
    }

    @Override
    public boolean method_5443(class_1657 player) {
        // Any player may use it here; the game also requires them to be near and the block entity
        // not removed.
        return true;
    }

    @Override
    public class_2561 method_5476() {
        return method_17823();
    }

    @Override
    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        return method_5465(syncId, playerInventory);
    }
}
