// Stand-in for Minecraft's BedBlock (intermediary class_2244): drawn by a block entity renderer.
package net.minecraft;

public class class_2244 extends class_2248 implements class_2343 {
    public class_2244(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return null;
    }

    @Override
    protected class_2464 getRenderType(class_2680 state) {
        return class_2464.ENTITYBLOCK_ANIMATED;
    }
}
