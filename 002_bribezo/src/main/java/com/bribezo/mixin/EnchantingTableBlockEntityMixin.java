/*
 * Gives each class_2605 a two-slot list, input at 0 and lapis at 1, exposed through
 * EnchantingTableStorage and read and written with the entity's own data. The setter and
 * bribezo$clearAndDrop both end in bribezo$markDirtyAndSync. That call marks the entity changed
 * and, when the world is set and method_8608 is false, reports a block update.
 */
package com.bribezo.mixin;

import com.bribezo.enchanting.EnchantingTableStorage;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1262;
import net.minecraft.class_1264;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_2605;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2605.class)
public class EnchantingTableBlockEntityMixin implements EnchantingTableStorage {
	@Unique private static final int bribezo$SLOT_INPUT = 0;
	@Unique private static final int bribezo$SLOT_LAPIS = 1;
	@Unique private final class_2371<class_1799> bribezo$storedStacks = class_2371.method_10213(2, class_1799.field_8037);

	@Inject(method = "method_11014", at = @At("TAIL"))
	private void bribezo$readStoredStacks(class_11368 view, CallbackInfo ci) {
		// Both slots are emptied first, so a slot the view leaves unfilled does not keep a stack
		// from before the load.
		for (int i = 0; i < this.bribezo$storedStacks.size(); i++) {
			this.bribezo$storedStacks.set(i, class_1799.field_8037);
		}

		class_1262.method_5429(view, this.bribezo$storedStacks);
	}

	@Inject(method = "method_11007", at = @At("TAIL"))
	private void bribezo$writeStoredStacks(class_11372 view, CallbackInfo ci) {
		class_1262.method_5427(view, this.bribezo$storedStacks, true);
	}

	@Override
	public class_1799 bribezo$getStoredInput() {
		return this.bribezo$storedStacks.get(bribezo$SLOT_INPUT);
	}

	@Override
	public class_1799 bribezo$getStoredLapis() {
		return this.bribezo$storedStacks.get(bribezo$SLOT_LAPIS);
	}

	@Override
	public void bribezo$setStoredStacks(class_1799 input, class_1799 lapis) {
		this.bribezo$storedStacks.set(bribezo$SLOT_INPUT, input.method_7972());
		this.bribezo$storedStacks.set(bribezo$SLOT_LAPIS, lapis.method_7972());
		this.bribezo$markDirtyAndSync();
	}

	@Override
	public void bribezo$clearAndDrop(class_1937 world, class_2338 pos) {
		// Empty slots are skipped. Each filled slot is dropped at the block position as a
		// method_7972 of its stack and then set empty, so a second call drops nothing.
		for (int i = 0; i < this.bribezo$storedStacks.size(); i++) {
			class_1799 stack = this.bribezo$storedStacks.get(i);
			if (stack.method_7960()) continue;

			class_1264.method_5449(world, pos.method_10263(), pos.method_10264(), pos.method_10260(), stack.method_7972());
			this.bribezo$storedStacks.set(i, class_1799.field_8037);
		}

		this.bribezo$markDirtyAndSync();
	}

	@Unique
	private void bribezo$markDirtyAndSync() {
		class_2605 self = (class_2605) (Object) this;
		self.method_5431();
		class_1937 world = self.method_10997();
		if (world == null || world.method_8608()) return;

		class_2680 state = self.method_11010();
		class_2338 pos = self.method_11016();
		// Passing the same state as old and new reports an update without changing the block.
		world.method_8413(pos, state, state, 2);
		// The chunk manager call on the position happens only for class_3218 worlds.
		if (world instanceof class_3218 serverWorld) {
			serverWorld.method_14178().method_14128(pos);
		}
	}
}
