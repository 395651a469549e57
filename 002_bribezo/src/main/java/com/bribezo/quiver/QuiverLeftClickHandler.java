/*
 * Hooks both the block-attack and entity-attack events so a main-hand left click with a quiver
 * cycles its selected arrow slot on the server and shows the result. This mirrors the non-sneaking
 * use in QuiverItem. Off-hand clicks and clicks without a quiver pass through unchanged.
 */
package com.bribezo.quiver;

import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2561;

public final class QuiverLeftClickHandler {
	private QuiverLeftClickHandler() {
	}

	public static void register() {
		AttackBlockCallback.EVENT.register((player, world, hand, pos, direction) -> handleLeftClick(player, world, hand));
		AttackEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> handleLeftClick(player, world, hand));
	}

	private static class_1269 handleLeftClick(class_1657 player, class_1937 world, class_1268 hand) {
		if (hand != class_1268.field_5808) {
			return class_1269.field_5811;
		}

		// The main-hand stack is read directly, since off-hand events were already rejected above.
		class_1799 held = player.method_6047();
		if (!QuiverItem.isQuiver(held)) {
			return class_1269.field_5811;
		}

		// The client returns early without cycling, so only the server changes the quiver's data
		// and sends the message.
		if (world.method_8608()) {
			return class_1269.field_5812;
		}

		int selectedArrowSlot = QuiverItem.cycleSelectedArrowSlot(held);
		class_1799 selectedArrow = QuiverItem.getArrowInSlot(held, selectedArrowSlot);
		if (selectedArrow.method_7960()) {
			player.method_7353(class_2561.method_43469("message.bribezo.quiver.selected.empty", selectedArrowSlot + 1), true);
		} else {
			player.method_7353(class_2561.method_43469("message.bribezo.quiver.selected", selectedArrow.method_7964()), true);
		}

		return class_1269.field_52422;
	}
}
