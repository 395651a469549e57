/*
 * Draws the fletching menu for a FletchingTableScreenHandler: a 176 by 166 panel taken from the
 * top-left corner of a 256 by 256 texture, with the title centered across the panel and a second
 * label beside it.
 */
package com.bribezo.fletching;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10799;
import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_465;

@Environment(EnvType.CLIENT)
public class FletchingTableScreen extends class_465<FletchingTableScreenHandler> {
	private static final class_2960 TEXTURE = class_2960.method_60655("bribezo", "textures/gui/container/fletching_table.png");
	private static final int TEXTURE_SIZE = 256;

	public FletchingTableScreen(FletchingTableScreenHandler handler, class_1661 inventory, class_2561 title) {
		super(handler, inventory, title);
		this.field_2792 = 176;
		this.field_2779 = 166;
	}

	@Override
	protected void method_25426() {
		super.method_25426();
		// Centers the title over the panel: a title 60 wide gives (176 - 60) / 2 = 58.
		this.field_25267 = (this.field_2792 - this.field_22793.method_27525(this.field_22785)) / 2;
	}

	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		super.method_25394(context, mouseX, mouseY, delta);
		// Runs after super.method_25394, so what it draws is layered over the rest of the screen.
		this.method_2380(context, mouseX, mouseY);
	}

	@Override
	protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
		// Draws the panel at field_2776, field_2800 from texture coordinates 0, 0, sized
		// field_2792 by field_2779 out of the 256 by 256 sheet.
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

	@Override
	protected void method_2388(class_332 context, int mouseX, int mouseY) {
		// Both labels use opaque grey 0xFF404040 (the color is ARGB) with no shadow.
		context.method_51439(this.field_22793, this.field_22785, this.field_25267, this.field_25268, 0xFF404040, false);
		context.method_51439(this.field_22793, this.field_29347, this.field_25269, this.field_25270, 0xFF404040, false);
	}
}
