package com.bribezo.fletching;

import com.bribezo.anvil.PersistentAnvilBlockEntity;
import com.bribezo.enchanting.EnchantingTableStorage;
import com.bribezo.enchanting.EnchantingTableStorageManager;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2605;
import net.minecraft.class_2680;

/**
 * Drops the inputs a table or an anvil holds when a player breaks it, so they are not lost with the block.
 */
public final class FletchingTablePersistenceHandler {
	private FletchingTablePersistenceHandler() {
	}

	public static void register() {
		PlayerBlockBreakEvents.AFTER.register(FletchingTablePersistenceHandler::afterBlockBreak);
	}

	private static void afterBlockBreak(class_1937 world, class_1657 player, class_2338 pos, class_2680 state, class_2586 blockEntity) {
		// Stored inputs are only written when method_8608() is false, so only that side has
		// anything to drop.
		if (world.method_8608()) {
			return;
		}

		// An anvil's kept inputs drop from its block entity.
		if (blockEntity instanceof PersistentAnvilBlockEntity anvil) {
			anvil.clearAndDrop(world, pos);
			return;
		}

		if (state.method_27852(class_2246.field_16331)) {
			// The manager's map is kept only in memory; inputs the entity loaded from a save drop from it.
			if (blockEntity instanceof PersistentFletchingTableBlockEntity table
					&& FletchingTableStorageManager.getStoredStacks(world, pos).stream().allMatch(class_1799::method_7960)) {
				table.clearAndDrop(world, pos);
			}
			FletchingTableStorageManager.clearAndDrop(world, pos);
			return;
		}

		if (!state.method_27852(class_2246.field_10485)) {
			return;
		}

		// A true result ends here, so the block-entity fallbacks below never drop the same
		// contents a second time.
		boolean droppedFromManager = EnchantingTableStorageManager.clearAndDrop(world, pos);
		if (droppedFromManager) {
			return;
		}

		if (blockEntity instanceof class_2605 enchantingBlockEntity && enchantingBlockEntity instanceof EnchantingTableStorage storage) {
			storage.bribezo$clearAndDrop(world, pos);
			return;
		}

		// Fallback for when the event's block entity is absent or is not storage: look up the
		// block entity at pos again.
		class_2586 fromWorld = world.method_8321(pos);
		if (fromWorld instanceof EnchantingTableStorage worldStorage) {
			worldStorage.bribezo$clearAndDrop(world, pos);
		}
	}
}
