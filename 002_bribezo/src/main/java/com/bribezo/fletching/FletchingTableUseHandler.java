/*
 * Opens the fletching menu when a player uses a field_16331 block with hand field_5808, and makes
 * sure the table's block entity exists first. Use with any other hand, or on any other block,
 * returns field_5811 and is left to other handling.
 */
package com.bribezo.fletching;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3908;
import net.minecraft.class_3914;
import net.minecraft.class_3965;
import net.minecraft.class_747;

public final class FletchingTableUseHandler {
	private FletchingTableUseHandler() {
	}

	public static void register() {
		UseBlockCallback.EVENT.register(FletchingTableUseHandler::handleUse);
	}

	private static class_1269 handleUse(class_1657 player, class_1937 world, class_1268 hand, class_3965 hit) {
		if (hand != class_1268.field_5808) {
			return class_1269.field_5811;
		}

		class_2338 pos = hit.method_17777();
		class_2680 state = world.method_8320(pos);
		if (!state.method_27852(class_2246.field_16331)) {
			return class_1269.field_5811;
		}

		// The block entity and the screen are handled only where method_8608 is false; both sides
		// still answer field_5812.
		if (!world.method_8608()) {
			PersistentFletchingTableBlockEntity.getOrCreate(world, pos);
			openScreen(world, pos, player);
		}

		return class_1269.field_5812;
	}

	private static void openScreen(class_1937 world, class_2338 pos, class_1657 player) {
		// Each opened screen gets a context bound to this world and position, which its storage
		// steps and its method_7597 check use.
		class_3908 factory = new class_747(
			(syncId, inventory, screenPlayer) -> new FletchingTableScreenHandler(syncId, inventory, class_3914.method_17392(world, pos)),
			class_2561.method_43471("container.bribezo.fletching_table")
		);

		player.method_17355(factory);
	}
}
