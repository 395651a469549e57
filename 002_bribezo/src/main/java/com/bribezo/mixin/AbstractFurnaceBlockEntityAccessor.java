/*
 * Exposes three int fields of the mixed-in class to other code: field_55574 and field_11988 are
 * read-only, while field_55576 can be both read and written.
 */
package com.bribezo.mixin;

import net.minecraft.class_2609;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_2609.class)
public interface AbstractFurnaceBlockEntityAccessor {
	@Accessor("field_55574")
	int bribezo$getLitTime();

	@Accessor("field_55576")
	int bribezo$getCookingTimeSpent();

	@Accessor("field_55576")
	void bribezo$setCookingTimeSpent(int cookingTimeSpent);

	@Accessor("field_11988")
	int bribezo$getCookingTotalTime();
}
