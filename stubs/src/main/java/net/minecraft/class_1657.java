// Stand-in for Minecraft's PlayerEntity (intermediary class_1657): inventory, experience, the open
// screen handler, stats, messages and sleep.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.OptionalInt;

public abstract class class_1657 extends class_1309 {
    private final class_1661 inventory = new class_1661(this);
    /** totalExperience */
    public int field_7495;
    /** experienceLevel */
    public int field_7520;
    /** experienceProgress: the part of the next level's bar filled */
    public float field_7510;
    /** playerScreenHandler */
    public final class_1723 field_7498 = new class_1723(inventory);
    /** currentScreenHandler */
    public class_1703 field_7512 = field_7498;
    private final Map<class_2960, Integer> stats = new HashMap<>();
    private final List<class_2561> messages = new ArrayList<>();
    private final List<class_2561> overlayMessages = new ArrayList<>();
    private int enchantingTableSeed;
    private int nextSyncId;
    /** The title of the last screen opened (sent to the client with it). */
    public class_2561 screenTitle;

    protected class_1657(class_1937 world) {
        super(class_1299.PLAYER, world);
    }

    public class_1661 method_31548() {
        return inventory;
    }

    @Override
    public class_1799 method_5998(class_1268 hand) {
        return hand == class_1268.field_5808 ? inventory.getSelectedStack() : super.method_5998(hand);
    }

    @Override
    public void setStackInHand(class_1268 hand, class_1799 stack) {
        if (hand == class_1268.field_5808) {
            inventory.method_5447(inventory.method_67532(), stack);
        } else {
            super.setStackInHand(hand, stack);
        }
    }

    /** The first inventory stack the weapon can shoot, or none. */
    @Override
    public class_1799 method_18808(class_1799 weaponStack) {
        if (!(weaponStack.method_7909() instanceof class_1811 weapon)) {
            return class_1799.field_8037;
        }
        for (int slot = 0; slot < inventory.method_5439(); slot++) {
            class_1799 stack = inventory.method_5438(slot);
            if (weapon.method_19268().test(stack)) {
                return stack;
            }
        }
        return class_1799.field_8037;
    }

    /** Adds experience points (fewer when negative): the bar fills or empties, passing levels up or down. */
    public void method_7255(int experience) {
        field_7510 += (float) experience / method_7349();
        field_7495 = Math.max(0, field_7495 + experience);
        while (field_7510 < 0.0F) {
            float points = field_7510 * method_7349();
            if (field_7520 > 0) {
                field_7520--;
                field_7510 = 1.0F + points / method_7349();
            } else {
                field_7510 = 0.0F;
            }
        }
        while (field_7510 >= 1.0F) {
            field_7510 = (field_7510 - 1.0F) * method_7349();
            field_7520++;
            field_7510 /= method_7349();
        }
    }

    /** The points the bar of the current level holds. */
    public int method_7349() {
        return field_7520 >= 30 ? 112 + (field_7520 - 30) * 9 : field_7520 >= 15 ? 37 + (field_7520 - 15) * 5 : 7 + field_7520 * 2;
    }

    /** Spends levels on an enchantment (all experience when that is more than there is) and changes the table's seed. */
    public void method_7286(class_1799 enchantedItem, int levels) {
        field_7520 -= levels;
        if (field_7520 < 0) {
            field_7520 = 0;
            field_7510 = 0.0F;
            field_7495 = 0;
        }
        enchantingTableSeed = enchantingTableSeed * 31 + 1;
    }

    public int method_7278() {
        return enchantingTableSeed;
    }

    public void method_7281(class_2960 stat) {
        stats.merge(stat, 1, Integer::sum);
    }

    public int getStat(class_2960 stat) {
        return stats.getOrDefault(stat, 0);
    }

    /** Shows a message: in the chat, or above the hotbar when overlay. */
    public void method_7353(class_2561 message, boolean overlay) {
        messages.add(message);
        if (overlay) {
            overlayMessages.add(message);
        }
    }

    public List<class_2561> messages() {
        return messages;
    }

    /** The messages shown above the hotbar. */
    public List<class_2561> overlayMessages() {
        return overlayMessages;
    }

    /** Opens the factory's screen handler; empty when it makes none. */
    public OptionalInt method_17355(class_3908 factory) {
        if (factory == null) {
            return OptionalInt.empty();
        }
        if (field_7512 != field_7498) {
            method_7346();
        }
        int syncId = ++nextSyncId;
        class_1703 handler = factory.createMenu(syncId, inventory, this);
        if (handler == null) {
            return OptionalInt.empty();
        }
        sendOpenScreen(factory, handler);
        field_7512 = handler;
        screenTitle = factory.method_5476();
        return OptionalInt.of(syncId);
    }

    /** Tells the client of the opened handler; only a server player has one. */
    protected void sendOpenScreen(class_3908 factory, class_1703 handler) {
    }

    /** Closes the open screen: its handler's onClosed runs, and the player's own screen is current again. */
    public void method_7346() {
        field_7512.method_7595(this);
        field_7512 = field_7498;
    }

    private class_2338 sleepingPos;

    /** Lies down in the bed at pos. */
    public void sleep(class_2338 pos) {
        sleepingPos = pos.method_10062();
    }

    public boolean isSleeping() {
        return sleepingPos != null;
    }

    /** Leaves the bed. */
    public void method_7358(boolean skipSleepTimer, boolean updateSleepingPlayers) {
        sleepingPos = null;
    }

    /** Whether the player only watches (takes no items). */
    public boolean method_68878() {
        return false;
    }
}
