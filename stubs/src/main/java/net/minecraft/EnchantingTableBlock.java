// Stand-in for Minecraft's EnchantingTableBlock (its intermediary name is not in our name list, so it keeps its
// Yarn name): keeps a class_2605 and opens the enchanting screen on use, from the server.
package net.minecraft;

public class EnchantingTableBlock extends class_2248 implements class_2343 {
    public EnchantingTableBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new class_2605(pos, state);
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        if (!world.method_8608()) {
            player.method_17355(method_17454(state, world, pos));
        }
        return class_1269.field_5812;
    }

    @Override
    protected class_3908 method_17454(class_2680 state, class_1937 world, class_2338 pos) {
        return new class_747((syncId, inventory, player) -> new class_1718(syncId, inventory, class_3914.method_17392(world, pos)),
                class_2561.method_43471("container.enchant"));
    }
}
