// Stand-in for Minecraft's Property (intermediary class_3915): one int value a screen handler
// shows.
package net.minecraft;

public abstract class class_3915 {
    public abstract int get();

    public abstract void method_17404(int value);

    /** A property holding its own value. */
    public static class_3915 create() {
        return new class_3915() {
            private int value;

            @Override
            public int get() {
                return value;
            }

            @Override
            public void method_17404(int value) {
                this.value = value;
            }
        };
    }
}
