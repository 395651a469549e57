// Stand-in for Minecraft's BedBlock (intermediary class_2244): drawn by a block entity renderer; a
// player using it goes to sleep.
package net.minecraft;

public class class_2244 extends class_2248 implements class_2343 {
    public class_2244(class_4970.class_2251 settings) {
        super(settings);
    }

    /** BedBlockEntity: keeps nothing but its place. */
    static class_2586 newBlockEntity(class_2338 pos, class_2680 state) {
        return new class_2586(class_2591.BED, pos, state) {
        };
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return newBlockEntity(pos, state);
    }

    @Override
    protected class_2464 getRenderType(class_2680 state) {
        return class_2464.ENTITYBLOCK_ANIMATED;
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        if (!world.method_8608()) {
            player.sleep(pos);
        }
        return class_1269.field_5812;
    }
}
