// Stand-in for Minecraft's BlockEntity (intermediary class_2586): data kept at a block, saved
// through a view and synced to clients.
package net.minecraft;

public abstract class class_2586 {
    private final class_2591<?> type;
    protected final class_2338 field_11867;
    private class_2680 cachedState;
    protected class_1937 field_11863;

    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        this.type = type;
        this.field_11867 = pos.method_10062();
        this.cachedState = state;
    }

    public class_2591<?> method_11017() {
        return type;
    }

    public class_2338 method_11016() {
        return field_11867;
    }

    public class_2680 method_11010() {
        return cachedState;
    }

    public class_1937 method_10997() {
        return field_11863;
    }

    public void method_31662(class_1937 world) {
        this.field_11863 = world;
    }

    public boolean method_11002() {
        return field_11863 != null;
    }

    public void method_5431() {
    }

    /** Reads the saved data. */
    protected void method_11014(class_11368 view) {
    }

    /** Writes the data to save. */
    protected void method_11007(class_11372 view) {
    }

    /** Loads saved data into this block entity. */
    public void readNbt(class_2487 nbt) {
        method_11014(class_11368.of(nbt));
    }

    /** The saved data, without components. */
    public class_2487 method_58692(class_7225.class_7874 registries) {
        class_2487 nbt = new class_2487();
        method_11007(class_11372.of(nbt));
        return nbt;
    }

    /** The packet that syncs this block entity to clients; none by default. */
    public class_2596<class_2602> method_38235() {
        return null;
    }

    /** The data clients get with the chunk; nothing by default. */
    public class_2487 method_16887(class_7225.class_7874 registries) {
        return new class_2487();
    }
}
