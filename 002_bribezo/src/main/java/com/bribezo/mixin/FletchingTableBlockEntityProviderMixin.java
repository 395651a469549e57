/*
 * Makes every class_2248 a class_2343 whose method_10123 builds a
 * PersistentFletchingTableBlockEntity only for field_16331 states and returns null for any other
 * state. FletchingTableStateMixin keeps other blocks reporting their own result.
 */
package com.bribezo.mixin;

import com.bribezo.fletching.PersistentFletchingTableBlockEntity;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_2248.class)
public abstract class FletchingTableBlockEntityProviderMixin implements class_2343 {
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        if (state.method_27852(class_2246.field_16331)) {
            return new PersistentFletchingTableBlockEntity(pos, state);
        }
        // Null means no block entity here for any block but field_16331.
        return null;
    }
}
