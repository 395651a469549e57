package com.bribezo.sawmill;

import com.bribezo.BribeZoMod;

import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2540;
import net.minecraft.class_9139;

/**
 * Server/client contract for the Sawmill container.
 *
 * <p>It owns two functional slots:
 * <ul>
 *   <li>slot 0: input</li>
 *   <li>slot 1: output (taking from it consumes one input)</li>
 * </ul>
 *
 * <p>These are followed by the player inventory:
 * <ul>
 *   <li>27 main-inventory slots at (8 + col*18, 84 + row*18)</li>
 *   <li>9 hotbar slots at (8 + col*18, 142)</li>
 * </ul>
 */
public class SawmillScreenHandler extends class_1703 {
    public record SawmillData(class_2338 pos) {
        public static final class_9139<class_2540, SawmillData> PACKET_CODEC =
                class_9139.method_56434(class_2338.field_48404, SawmillData::pos, SawmillData::new);
    }

    private final SawmillInventory sawmillInventory;
    /**
     * Never null. It is an empty list whenever the input slot is empty.
     */
    private List<SawmillRecipe> availableRecipes = List.of();
    /**
     * -1 means no recipe is selected, and the output stays empty.
     */
    private int selectedRecipe = -1;

    public SawmillScreenHandler(int syncId, class_1661 playerInventory, SawmillData data) {
        super(BribeZoMod.SAWMILL_SCREEN_HANDLER, syncId);
        this.sawmillInventory = new SawmillInventory(this);

        // Slot 0 — INPUT: only items with at least one sawmill recipe are
        // accepted.
        this.method_7621(new class_1735(sawmillInventory, 0, 20, 33) {
            @Override
            public boolean method_7680(class_1799 stack) {
                return !SawmillRecipes.getRecipesFor(stack).isEmpty();
            }
        });

        // Slot 1 — OUTPUT. Display slot only: the player cannot put items
        // here. Taking the result consumes one input item.
        this.method_7621(new class_1735(sawmillInventory, 1, 143, 33) {
            @Override
            public boolean method_7680(class_1799 stack) {
                return false;
            }

            @Override
            public void method_7667(class_1657 player, class_1799 stack) {
                // The input is reduced before the base take handling runs for the removed output.
                SawmillScreenHandler.this.sawmillInventory.decrementInput();
                super.method_7667(player, stack);
            }
        });

        // Player main inventory (inventory indices 9..35), then hotbar (0..8).
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Main rows use inventory indices 9..35 (row 2, col 8 gives 35). They become
                // handler slots 2..28, and the hotbar becomes 29..37.
                this.method_7621(new class_1735(playerInventory, col + row * 9 + 9,
                        8 + col * 18, 84 + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            this.method_7621(new class_1735(playerInventory, col, 8 + col * 18, 142));
        }
    }

    /** Re-evaluates the available recipes for the contents of slot 0. */
    public void onInputChanged() {
        class_1799 input = sawmillInventory.method_5438(0);
        if (!input.method_7960()) {
            availableRecipes = SawmillRecipes.getRecipesFor(input);
        } else {
            availableRecipes = List.of();
            selectedRecipe = -1;
        }
        // An earlier index survives a change of input only while it is still within the new list.
        if (selectedRecipe >= availableRecipes.size()) selectedRecipe = -1;
        updateOutput();
    }

    public void selectRecipe(int index) {
        if (index >= 0 && index < availableRecipes.size()) {
            selectedRecipe = index;
            updateOutput();
        }
    }

    // Recipe selection sent by the client screen.
    @Override
    public boolean method_7604(class_1657 player, int id) {
        // Ids outside the current list are refused, and false reports the click as not handled.
        if (id < 0 || id >= availableRecipes.size()) return false;
        selectRecipe(id);
        return true;
    }

    private void updateOutput() {
        // The output is emptied whenever nothing valid is selected or the input is empty.
        if (selectedRecipe >= 0 && selectedRecipe < availableRecipes.size()
                && !sawmillInventory.method_5438(0).method_7960()) {
            sawmillInventory.setOutputSilent(availableRecipes.get(selectedRecipe).getOutput());
        } else {
            sawmillInventory.setOutputSilent(class_1799.field_8037);
        }
        method_7623();
    }

    public List<SawmillRecipe> getAvailableRecipes() { return availableRecipes; }
    public int getSelectedRecipe() { return selectedRecipe; }

    // No distance or block check is performed.
    @Override
    public boolean method_7597(class_1657 player) {
        return true;
    }

    /**
     * Shift-click distribution:
     * <ul>
     *   <li>slot 0 (input) → player inventory</li>
     *   <li>slot 1 (output) → player inventory, filled from the end</li>
     *   <li>player inventory + hotbar → input slot if it accepts the stack,
     *       otherwise nothing (output rejects all)</li>
     * </ul>
     */
    @Override
    public class_1799 method_7601(class_1657 player, int slotIndex) {
        class_1735 slot = this.field_7761.get(slotIndex);
        if (!slot.method_7681()) return class_1799.field_8037;

        class_1799 stack = slot.method_7677();
        class_1799 before = stack.method_7972();

        if (slotIndex == 1) {
            // Output → player inventory.
            if (!this.method_7616(stack, 2, this.field_7761.size(), true)) {
                return class_1799.field_8037;
            }
            slot.method_7670(stack, before);
        } else if (slotIndex == 0) {
            // Input → player inventory.
            if (!this.method_7616(stack, 2, this.field_7761.size(), false)) {
                return class_1799.field_8037;
            }
        } else {
            // Player inventory or hotbar — route to the input slot only
            // when it accepts the stack.
            if (!this.field_7761.get(0).method_7680(stack)) {
                return class_1799.field_8037;
            }
            if (!this.method_7616(stack, 0, 1, false)) {
                return class_1799.field_8037;
            }
        }

        if (stack.method_7960()) {
            slot.method_53512(class_1799.field_8037);
        } else {
            slot.method_7668();
        }
        // Returns empty when no items moved.
        if (stack.method_7947() == before.method_7947()) return class_1799.field_8037;
        // A shift-clicked output is taken like a clicked one, so it consumes one input; what did not
        // fit goes to the player, as the stonecutter's does.
        if (slotIndex == 1) {
            slot.method_7667(player, stack);
            player.method_31548().method_7398(stack);
        }

        return before;
    }

    // Returns the input item to the player when the screen closes.
    @Override
    public void method_7595(class_1657 player) {
        super.method_7595(player);
        // The input is handed back to the player when the screen closes. The output is cleared
        // because it only mirrors a recipe for that input.
        class_1799 input = sawmillInventory.method_5438(0);
        if (!input.method_7960()) {
            player.method_31548().method_7398(input);
            sawmillInventory.setOutputSilent(class_1799.field_8037);
        }
    }
}
