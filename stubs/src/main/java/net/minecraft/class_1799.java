// Stand-in for Minecraft's ItemStack (intermediary class_1799): an item, a count and components.
package net.minecraft;

import com.mojang.serialization.Codec;

import java.util.LinkedHashMap;
import java.util.Map;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799((class_1792) null, 0);
    /** Stores a copy and reads back a copy. */
    public static final Codec<class_1799> field_24671 = Codec.of(class_1799::method_7972, data -> ((class_1799) data).method_7972());

    private final class_1792 item;
    private int count;
    private final Map<class_9331<?>, Object> components = new LinkedHashMap<>();

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this.item = item == null ? null : item.method_8389();
        this.count = count;
    }

    public boolean method_7960() {
        return item == null || item == class_1802.field_8162 || count <= 0;
    }

    public class_1792 method_7909() {
        return method_7960() ? class_1802.field_8162 : item;
    }

    public boolean method_31574(class_1792 other) {
        return method_7909() == other;
    }

    public int method_7947() {
        return method_7960() ? 0 : count;
    }

    public void method_7939(int count) {
        this.count = count;
    }

    public void method_7933(int amount) {
        method_7939(count + amount);
    }

    public void method_7934(int amount) {
        method_7933(-amount);
    }

    public int method_7914() {
        // This reads the item's settings. Minecraft reads the stack's max-stack-size component, so
        // there a stack's limit can differ from its item's.
        return method_7960() ? 64 : item.getMaxCount();
    }

    public boolean method_7946() {
        return method_7914() > 1 && !method_7986();
    }

    public int method_7936() {
        return method_7960() ? 0 : item.getMaxDamage();
    }

    public boolean method_7963() {
        return method_7936() > 0;
    }

    public int method_7919() {
        return Math.max(0, Math.min(method_7936(), method_58695(class_9334.DAMAGE, 0)));
    }

    public void method_7974(int damage) {
        method_57379(class_9334.DAMAGE, Math.max(0, Math.min(method_7936(), damage)));
    }

    public boolean method_7986() {
        return method_7963() && method_7919() > 0;
    }

    /** Damageable and not yet enchanted. */
    public boolean method_7923() {
        // Minecraft decides this by an enchantable component rather than by damage, so there a
        // plain book qualifies, but here it never does, since a book has no max damage.
        return method_7963() && !class_1890.method_58117(this);
    }

    /** Whether the ingredient is this item's repair material. */
    public boolean method_61655(class_1799 ingredient) {
        return !method_7960() && item.getRepairMaterial() != null && ingredient.method_31574(item.getRepairMaterial());
    }

    public boolean method_31573(class_6862<class_1792> tag) {
        return tag.values().contains(method_7909());
    }

    /** The custom name, else the item's translated name. */
    public class_2561 method_7964() {
        class_2561 name = method_58694(class_9334.field_49631);
        if (name != null) {
            return name;
        }
        class_2960 id = class_7923.field_41178.method_10221(method_7909());
        // This always builds an item key. Minecraft names a block's item by the block's key, so
        // oak planks there use block.minecraft.oak_planks, not item.minecraft.oak_planks.
        return class_2561.method_43471("item." + id.method_12836() + "." + id.method_12832());
    }

    /** Crafting statistics; the stand-in keeps none. */
    public void method_7982(class_1657 player, int amount) {
    }

    public class_1799 method_7972() {
        if (method_7960()) {
            return field_8037;
        }
        class_1799 copy = new class_1799(item, count);
        copy.components.putAll(components);
        return copy;
    }

    public class_1799 method_46651(int count) {
        class_1799 copy = method_7972();
        if (!copy.method_7960() || count > 0) {
            copy = new class_1799(item, count);
            copy.components.putAll(components);
        }
        return copy;
    }

    public class_1799 method_60503(class_1935 item) {
        class_1799 copy = new class_1799(item, count);
        copy.components.putAll(components);
        return copy;
    }

    public class_1799 method_7971(int amount) {
        int taken = Math.min(amount, method_7947());
        class_1799 part = method_46651(taken);
        method_7934(taken);
        return part;
    }

    @SuppressWarnings("unchecked")
    public <T> T method_58694(class_9331<? extends T> type) {
        return (T) components.get(type);
    }

    public <T> T method_58695(class_9331<? extends T> type, T fallback) {
        T value = method_58694(type);
        return value != null ? value : fallback;
    }

    public boolean method_57826(class_9331<?> type) {
        return components.containsKey(type);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57379(class_9331<T> type, T value) {
        if (this == field_8037) {
            return null;
        }
        return value == null ? (T) components.remove(type) : (T) components.put(type, value);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57381(class_9331<? extends T> type) {
        return (T) components.remove(type);
    }

    public static boolean method_31577(class_1799 first, class_1799 second) {
        return first.method_7909() == second.method_7909() && first.components.equals(second.components);
    }

    public static boolean method_7973(class_1799 first, class_1799 second) {
        return first.method_7947() == second.method_7947() && method_31577(first, second);
    }

    @Override
    public String toString() {
        return method_7947() + " " + class_7923.field_41178.method_10221(method_7909()) + (components.isEmpty() ? "" : " " + components);
    }
}
