// Stand-in for Minecraft's AreaEffectCloudEntity (intermediary class_1295): a lingering cloud with
// radius, duration, wait time, owner and the stack whose effects it carries.
package net.minecraft;

public class class_1295 extends class_1297 {
    private float radius = 3.0F;
    private float radiusOnUse;
    private float radiusGrowth;
    private int duration = 600;
    private int waitTime = 20;
    private class_1309 owner;
    private class_1844 potionContents = class_1844.field_49274;

    public class_1295(class_1937 world, double x, double y, double z) {
        super(class_1299.AREA_EFFECT_CLOUD, world);
        method_5814(x, y, z);
    }

    public float method_5599() {
        return radius;
    }

    /**
     * Stores any value, unlike Minecraft, which clamps the radius to the range 0 to 32.
     */
    public void method_5603(float radius) {
        this.radius = radius;
    }

    public void method_5609(float radiusOnUse) {
        this.radiusOnUse = radiusOnUse;
    }

    public void method_5596(float radiusGrowth) {
        this.radiusGrowth = radiusGrowth;
    }

    public int method_5605() {
        return duration;
    }

    public void method_5604(int duration) {
        this.duration = duration;
    }

    public void method_5595(int waitTime) {
        this.waitTime = waitTime;
    }

    public void method_5607(class_1309 owner) {
        this.owner = owner;
    }

    /** Takes the effects (potion contents) of the stack. */
    public void method_66652(class_1799 stack) {
        this.potionContents = stack.method_58695(class_9334.field_49651, class_1844.field_49274);
    }

    public class_1844 getPotionContents() {
        return potionContents;
    }

    public class_1309 getOwner() {
        return owner;
    }
}
