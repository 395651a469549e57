// Stand-in for Minecraft's EnchantmentScreenHandler (intermediary class_1718): an item slot and a lapis
// slot; the seed gives three offers for an enchantable item, button 0-2 takes offer id for id + 1 levels
// and lapis (free in creative) and plays the table's sound.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class class_1718 extends class_1703 {
    private final class_1263 field_7809;
    private final class_3914 field_7813;
    private final class_3915 field_7814 = class_3915.create();
    /** The offers, null where there is none. */
    public final Offer[] offers = new Offer[3];

    /** An offer: the levels it needs, the enchantment and its level. */
    public record Offer(int power, class_6880<class_1887> enchantment, int level) {}

    public class_1718(int syncId, class_1661 playerInventory, class_3914 context) {
        super(null, syncId);
        this.field_7813 = context;
        class_1277 inventory = new class_1277(2);
        inventory.addListener(this::method_7609);
        this.field_7809 = inventory;
        method_7621(new class_1735(field_7809, 0, 15, 47) {
            @Override
            public int method_7676(class_1799 stack) {
                return 1;
            }
        });
        method_7621(new class_1735(field_7809, 1, 35, 47) {
            @Override
            public boolean method_7680(class_1799 stack) {
                return stack.method_31574(class_1802.field_8759);
            }
        });
        method_61624(playerInventory, 8, 84);
        field_7814.method_17404(playerInventory.field_7546.method_7278());
    }

    public int method_7638() {
        class_1799 lapis = field_7809.method_5438(1);
        return lapis.method_7960() ? 0 : lapis.method_7947();
    }

    /** The seed the offers come from. */
    public int seed() {
        return field_7814.get();
    }

    @Override
    public boolean method_7604(class_1657 player, int id) {
        if (id < 0 || id > 2 || offers[id] == null) {
            return false;
        }
        Offer offer = offers[id];
        class_1799 stack = field_7809.method_5438(0);
        class_1799 lapis = field_7809.method_5438(1);
        int cost = id + 1;
        boolean creative = player.method_56992();
        if (!creative && (lapis.method_7947() < cost || player.field_7520 < Math.max(cost, offer.power()))) {
            return false;
        }
        return field_7813.method_17396((world, pos) -> {
            player.method_7286(stack, cost);
            class_9304.class_9305 enchantments = new class_9304.class_9305(class_1890.method_57532(stack));
            enchantments.method_57547(offer.enchantment(), offer.level());
            class_1890.method_57530(stack, enchantments.method_57549());
            if (!creative) {
                lapis.method_7934(cost);
                if (lapis.method_7960()) {
                    field_7809.method_5447(1, class_1799.field_8037);
                }
            }
            field_7809.method_5431();
            field_7814.method_17404(player.method_7278());
            method_7609(field_7809);
            world.method_8396(null, pos, class_3417.field_15119, class_3419.field_15245, 1.0F, world.field_9229.method_43057() * 0.1F + 0.9F);
            return true;
        }, false);
    }

    /** A change of the slots rolls the offers again from the seed. */
    @Override
    public void method_7609(class_1263 inventory) {
        if (inventory == field_7809) {
            java.util.Arrays.fill(offers, null);
            class_1799 stack = inventory.method_5438(0);
            List<class_6880<class_1887>> candidates = new ArrayList<>();
            if (!stack.method_7960() && stack.method_7923()) {
                for (class_2960 id : class_5455.ENCHANTMENTS.ids()) {
                    class_6880<class_1887> entry = class_5455.ENCHANTMENTS.entryOf(id).orElseThrow();
                    if (entry.comp_349().method_8192(stack)) {
                        candidates.add(entry);
                    }
                }
            }
            Random random = new Random(field_7814.get());
            for (int i = 0; i < 3 && !candidates.isEmpty(); i++) {
                // Unlike Minecraft, which derives the power from the nearby bookshelves, this stub
                // draws it from the seed alone: offer i gets 1 + 5i plus 0 to 4. So offer 2 lies
                // in 11..15, and a power of 12 gives level min(maximum, 1 + 12/5) = min(maximum,
                // 3).
                int power = 1 + i * 5 + random.nextInt(5);
                class_6880<class_1887> enchantment = candidates.get(random.nextInt(candidates.size()));
                offers[i] = new Offer(power, enchantment, Math.min(enchantment.comp_349().method_8183(), 1 + power / 5));
            }
        }
        super.method_7609(inventory);
    }

    @Override
    public void method_7595(class_1657 player) {
        super.method_7595(player);
        field_7813.method_17393((world, pos) -> method_7607(player, field_7809));
    }

    @Override
    public boolean method_7597(class_1657 player) {
        // This is always true in this stub, while Minecraft's enchanting screen closes once the
        // table block is gone or the player is out of reach of it.
        return true;
    }

    @Override
    public class_1799 method_7601(class_1657 player, int slot) {
        // Shift-click moves nothing here, while Minecraft's enchanting screen moves lapis to its
        // slot and other items to the item slot or the inventory.
        return class_1799.field_8037;
    }
}
