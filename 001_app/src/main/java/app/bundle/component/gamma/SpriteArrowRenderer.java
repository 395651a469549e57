/*
 * Renders class_1665 entities by drawing an item model taken from each arrow's stack. method_62354
 * fills SpriteArrowRenderState with blended angles and refreshes its item render state;
 * method_3936 then orients, shifts, tilts and scales the pose, submits the model, and pops the
 * pose before the base class draws. getStack picks which item the model shows.
 */
package app.bundle.component.gamma;

import net.minecraft.class_10442;
import net.minecraft.class_11659;
import net.minecraft.class_12075;
import net.minecraft.class_1665;
import net.minecraft.class_1667;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4608;
import net.minecraft.class_5617;
import net.minecraft.class_7833;
import net.minecraft.class_811;
import net.minecraft.class_897;

public class SpriteArrowRenderer extends class_897<class_1665, SpriteArrowRenderState> {
    private final class_10442 itemModelManager;

    protected SpriteArrowRenderer(class_5617.class_5618 context) {
        super(context);
        this.itemModelManager = context.method_65566();
    }

    @Override
    public SpriteArrowRenderState method_55269() {
        return new SpriteArrowRenderState();
    }

    @Override
    public void method_62354(class_1665 entity, SpriteArrowRenderState state, float partialTick) {
        super.method_62354(entity, state, partialTick);
        // Both angles are blended by partialTick between field_5982/field_6004 and the current
        // values via method_16439.
        state.yaw = class_3532.method_16439(partialTick, entity.field_5982, entity.method_36454());
        state.pitch = class_3532.method_16439(partialTick, entity.field_6004, entity.method_36455());
        // field_55320 is rebuilt every frame from getStack, so a colour change shows up at once.
        this.itemModelManager.method_65595(state.field_55320, getStack(entity), class_811.field_4315, entity);
    }

    @Override
    public void method_3936(SpriteArrowRenderState state, class_4587 poseStack, class_11659 queue, class_12075 cameraState) {
        poseStack.method_22903();
        // Yaw minus 90 is applied before pitch; later rotations, the shift and the scale act in
        // the already rotated frame.
        poseStack.method_22907(class_7833.field_40716.rotationDegrees(state.yaw - 90));
        poseStack.method_22907(class_7833.field_40718.rotationDegrees(state.pitch));

        poseStack.method_22904(-0.2, 0, 0);
        poseStack.method_22907(class_7833.field_40718.rotationDegrees(-45));
        poseStack.method_22905(0.75F, 0.75F, 0.75F);

        state.field_55320.method_65604(poseStack, queue, state.field_61820, class_4608.field_21444, state.field_61821);

        // Popping before super lets the base renderer draw with the matrix as it was received.
        poseStack.method_22909();
        super.method_3936(state, poseStack, queue, cameraState);
    }

    private static class_1799 getStack(class_1665 arrow) {
        class_1799 stack = arrow.method_54759().method_7972();
        // Arrows carrying a colour are shown with the alternate item sprite
        if (stack.method_31574(class_1802.field_8107) && arrow instanceof class_1667 arrowVariant) {
            // A method_7460 result of -1 keeps the original stack; any other value swaps in a
            // fresh field_8087 stack.
            if (arrowVariant.method_7460() != -1) {
                stack = class_1802.field_8087.method_7854();
            }
        }
        return stack;
    }
}
