package com.bribezo.anvil;

import com.bribezo.BribeZoMod;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1262;
import net.minecraft.class_1264;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2199;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_7225;

import org.jetbrains.annotations.Nullable;

/**
 * Block entity that keeps the two anvil inputs left on an anvil, so they survive reloads and reach
 * clients for rendering. The twin of PersistentFletchingTableBlockEntity.
 */
public class PersistentAnvilBlockEntity extends class_2586 {
	private final class_2371<class_1799> storedInputs = class_2371.method_10213(2, class_1799.field_8037);
	/** The open screen that holds the stored inputs, or null; not saved. */
	@Nullable
	private Object holder;

	public PersistentAnvilBlockEntity(class_2338 pos, class_2680 state) {
		super(BribeZoMod.PERSISTENT_ANVIL_BLOCK_ENTITY, pos, state);
	}

	protected void method_11014(class_11368 view) {
		super.method_11014(view);
		for (int i = 0; i < this.storedInputs.size(); i++) {
			this.storedInputs.set(i, class_1799.field_8037);
		}

		class_1262.method_5429(view, this.storedInputs);
	}

	protected void method_11007(class_11372 view) {
		super.method_11007(view);
		class_1262.method_5427(view, this.storedInputs, true);
	}

	public class_2596<class_2602> method_38235() {
		return class_2622.method_38585(this);
	}

	public class_2487 method_16887(class_7225.class_7874 registries) {
		return this.method_58692(registries);
	}

	/**
	 * Slot 0 or 1; any other slot returns the empty stack.
	 */
	public class_1799 getStoredInput(int slot) {
		return slot >= 0 && slot < 2 ? this.storedInputs.get(slot) : class_1799.field_8037;
	}

	public void setStoredStacks(class_1799 first, class_1799 second) {
		this.storedInputs.set(0, first.method_7972());
		this.storedInputs.set(1, second.method_7972());
		this.markDirtyAndSync();
	}

	/**
	 * Called as a screen opens: true when it holds the stored inputs. The first screen open at the
	 * anvil holds them until it closes, so a second screen there gets none of them.
	 */
	public boolean hold(Object handler) {
		if (this.holder == null) {
			this.holder = handler;
		}
		return this.holder == handler;
	}

	public boolean isHeldBy(Object handler) {
		return this.holder == handler;
	}

	public void release(Object handler) {
		if (this.holder == handler) {
			this.holder = null;
		}
	}

	/** Hands the hold on to the block entity that replaces this one when the anvil wears. */
	public void passHoldTo(PersistentAnvilBlockEntity next) {
		next.holder = this.holder;
	}

	public void clearAndDrop(class_1937 world, class_2338 pos) {
		for (int i = 0; i < this.storedInputs.size(); i++) {
			class_1799 stack = this.storedInputs.get(i);
			if (!stack.method_7960()) {
				class_1264.method_5449(world, pos.method_10263(), pos.method_10264(), pos.method_10260(), stack.method_7972());
				this.storedInputs.set(i, class_1799.field_8037);
			}
		}

		if (isAnvilState(world.method_8320(pos))) {
			this.markDirtyAndSync();
		} else {
			this.method_5431();
		}
	}

	private void markDirtyAndSync() {
		this.method_5431();
		if (this.field_11863 != null && !this.field_11863.method_8608()) {
			class_2680 state = this.method_11010();
			this.field_11863.method_8413(this.field_11867, state, state, 2);
			if (this.field_11863 instanceof class_3218 serverWorld) {
				serverWorld.method_14178().method_14128(this.field_11867);
			}
		}
	}

	public static boolean isAnvilState(class_2680 state) {
		return state.method_26204() instanceof class_2199;
	}

	@Nullable
	public static PersistentAnvilBlockEntity get(class_1937 world, class_2338 pos) {
		class_2586 blockEntity;
		try {
			blockEntity = world.method_8321(pos);
		} catch (ClassCastException ignored) {
			return null;
		}

		return blockEntity instanceof PersistentAnvilBlockEntity persistent ? persistent : null;
	}

	@Nullable
	public static PersistentAnvilBlockEntity getOrCreate(class_1937 world, class_2338 pos) {
		PersistentAnvilBlockEntity existing = get(world, pos);
		if (existing != null) {
			return existing;
		}

		class_2680 state = world.method_8320(pos);
		if (!isAnvilState(state)) {
			return null;
		}

		PersistentAnvilBlockEntity created = new PersistentAnvilBlockEntity(pos.method_10062(), state);
		world.method_8438(created);
		return created;
	}
}
