/*
 * Holds no state or logic; it only passes BribeZoMod.SAWMILL_BLOCK_ENTITY, position and state to
 * class_2586.
 */
package com.bribezo.sawmill;

import com.bribezo.BribeZoMod;

import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

public class SawmillBlockEntity extends class_2586 {
	public SawmillBlockEntity(class_2338 pos, class_2680 state) {
		super(BribeZoMod.SAWMILL_BLOCK_ENTITY, pos, state);
	}
}
