// Stand-in for Minecraft's EnchantingTableBlockEntityRenderer (intermediary class_828): draws the book
// (recorded in the queue as "enchanting_table_book").
package net.minecraft;

public class class_828 implements class_827<class_2605, class_11964> {
    public class_828(class_5614.class_5615 context) {
    }

    @Override
    public class_11964 method_74335() {
        return new class_11964();
    }

    @Override
    public void method_74331(class_2605 blockEntity, class_11964 state, float tickProgress, class_243 cameraPos,
                             class_11683.class_11792 crumblingOverlay) {
        method_74376(blockEntity, state, tickProgress, cameraPos, crumblingOverlay);
    }

    public void method_74376(class_2605 blockEntity, class_11964 state, float tickProgress, class_243 cameraPos,
                             class_11683.class_11792 crumblingOverlay) {
        // Only the position and block state are filled here; Minecraft also copies the book's page
        // angle, flip and rotation from the block entity.
        class_827.super.method_74331(blockEntity, state, tickProgress, cameraPos, crumblingOverlay);
    }

    @Override
    public void method_3569(class_11964 state, class_4587 matrices, class_11659 queue, class_12075 cameraState) {
        method_3571(state, matrices, queue, cameraState);
    }

    public void method_3571(class_11964 state, class_4587 matrices, class_11659 queue, class_12075 cameraState) {
        queue.submitModel("enchanting_table_book", matrices, state.field_62676);
    }
}
