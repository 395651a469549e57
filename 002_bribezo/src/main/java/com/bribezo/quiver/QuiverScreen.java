/*
 * Client-only screen for QuiverScreenHandler: the constructor fixes field_2792 and field_2779 at
 * 176 and 133, method_2389 draws the quiver texture from texture offset 0, 0 over that 176 by 133
 * area of a 256 by 256 sheet, and method_2388 draws field_22785 and field_29347 in the same colour
 * at their stored positions.
 */
package com.bribezo.quiver;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10799;
import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_465;

@Environment(EnvType.CLIENT)
public class QuiverScreen extends class_465<QuiverScreenHandler> {
	private static final class_2960 TEXTURE = class_2960.method_60655("bribezo", "textures/gui/container/quiver.png");
	private static final int TEXTURE_SIZE = 256;

	public QuiverScreen(QuiverScreenHandler handler, class_1661 inventory, class_2561 title) {
		super(handler, inventory, title);
		this.field_2792 = 176;
		this.field_2779 = 133;
		// 133 - 94 = 39; being derived from field_2779, it moves with any change to the 133.
		this.field_25270 = this.field_2779 - 94;
	}

	protected void method_25426() {
		super.method_25426();
		// Halves what remains of 176 after subtracting method_27525's value, e.g. 176 - 50 = 126
		// and 126 / 2 = 63.
		this.field_25267 = (this.field_2792 - this.field_22793.method_27525(this.field_22785)) / 2;
	}

	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		super.method_25394(context, mouseX, mouseY, delta);
		this.method_2380(context, mouseX, mouseY);
	}

	protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
		context.method_25290(
			class_10799.field_56883,
			TEXTURE,
			this.field_2776,
			this.field_2800,
			0.0F,
			0.0F,
			this.field_2792,
			this.field_2779,
			TEXTURE_SIZE,
			TEXTURE_SIZE
		);
	}

	protected void method_2388(class_332 context, int mouseX, int mouseY) {
		context.method_51439(this.field_22793, this.field_22785, this.field_25267, this.field_25268, 0xFF404040, false);
		context.method_51439(this.field_22793, this.field_29347, this.field_25269, this.field_25270, 0xFF404040, false);
	}
}
