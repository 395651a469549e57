// Stand-in for Minecraft's Entity (intermediary class_1297): type, world, position, rotation and
// fire.
package net.minecraft;

public abstract class class_1297 implements class_11566 {
    private final class_1299<?> type;
    private class_1937 world;
    private double x;
    private double y;
    private double z;
    private float yaw;
    private float pitch;
    public float field_5982;
    public float field_6004;
    private int fireTicks;
    private boolean removed;
    private boolean sneaking;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    public class_1299<?> method_5864() {
        return type;
    }

    @Override
    public class_1937 method_73183() {
        return world;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    /**
     * Only stores the coordinates, unlike Minecraft, which also moves the bounding box.
     */
    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public float method_36454() {
        return yaw;
    }

    public float method_36455() {
        return pitch;
    }

    public void method_36456(float yaw) {
        this.yaw = yaw;
    }

    public void method_36457(float pitch) {
        this.pitch = pitch;
    }

    /**
     * Ignores fire immunity, unlike Minecraft, where a fire-immune entity is never on fire.
     */
    public boolean method_5809() {
        return fireTicks > 0;
    }

    public void method_20803(int ticks) {
        this.fireTicks = ticks;
    }

    /** The stack this entity was shot from or attacks with; none by default. */
    public class_1799 method_59958() {
        return null;
    }

    public boolean method_5715() {
        return sneaking;
    }

    public void setSneaking(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public void method_31472() {
        removed = true;
    }

    public boolean method_31481() {
        return removed;
    }
}
