/*
 * Block that stores a FACING property and, when used with or without an item, opens a class_3971
 * handler tied to its world and position through class_3914.method_17392. Placement sets FACING to
 * the opposite of ctx.method_8042(), and rotation or mirroring maps FACING through the given
 * transform. Both use paths report field_5812, but openScreen acts only when world.method_8608()
 * is false. Every state shares one SHAPE, and method_9516 returns false for every class_10 type.
 */
package com.bribezo.sawmill;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_10;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2415;
import net.minecraft.class_2470;
import net.minecraft.class_2561;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2754;
import net.minecraft.class_3726;
import net.minecraft.class_3908;
import net.minecraft.class_3914;
import net.minecraft.class_3965;
import net.minecraft.class_3971;
import net.minecraft.class_4970;
import net.minecraft.class_747;

import org.jetbrains.annotations.Nullable;

public class SawmillBlock extends class_2248 {
	/**
	 * Built from the constructor reference and handed back by method_53969.
	 */
	public static final MapCodec<SawmillBlock> CODEC = method_54094(SawmillBlock::new);
	public static final class_2754<class_2350> FACING = class_2741.field_12481;
	private static final class_265 SHAPE = class_2248.method_66404(16.0, 0.0, 9.0);
	/**
	 * One title instance shared by both screen factories.
	 */
	private static final class_2561 TITLE = class_2561.method_43473();

	public SawmillBlock(class_4970.class_2251 settings) {
		super(settings);
		// Default FACING is field_11043 until placement overrides it.
		this.method_9590(this.method_9595().method_11664().method_11657(FACING, class_2350.field_11043));
	}

	@Override
	public class_2680 method_9605(class_1750 ctx) {
		return this.method_9564().method_11657(FACING, ctx.method_8042().method_10153());
	}

	@Override
	public class_2680 method_9598(class_2680 state, class_2470 rotation) {
		return state.method_11657(FACING, rotation.method_10503(state.method_11654(FACING)));
	}

	@Override
	public class_2680 method_9569(class_2680 state, class_2415 mirror) {
		return state.method_26186(mirror.method_10345(state.method_11654(FACING)));
	}

	@Override
	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
		// FACING has to be registered here for the method_11657 calls above to accept it.
		builder.method_11667(FACING);
	}

	@Override
	protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
		openScreen(world, pos, player);
		return class_1269.field_5812;
	}

	@Override
	protected class_1269 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
		openScreen(world, pos, player);
		return class_1269.field_5812;
	}

	private static void openScreen(class_1937 world, class_2338 pos, class_1657 player) {
		// Returns before building a factory when method_8608() is true; each server-side call
		// builds a new one.
		if (world.method_8608()) { return; }
		class_3908 factory = new class_747(
			(syncId, inventory, openedPlayer) -> new class_3971(syncId, inventory, class_3914.method_17392(world, pos)),
			TITLE
		);
		player.method_17355(factory);
	}

	@Override @Nullable
	public class_3908 method_17454(class_2680 state, class_1937 world, class_2338 pos) {
		// Same factory as openScreen, built fresh on each call.
		return new class_747(
			(syncId, inventory, player) -> new class_3971(syncId, inventory, class_3914.method_17392(world, pos)),
			TITLE
		);
	}

	@Override
	protected MapCodec<? extends class_2248> method_53969() {
		return CODEC;
	}

	@Override
	protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
		return SHAPE;
	}

	@Override
	protected boolean method_9526(class_2680 state) {
		return true;
	}

	@Override
	protected boolean method_9516(class_2680 state, class_10 type) {
		return false;
	}
}
