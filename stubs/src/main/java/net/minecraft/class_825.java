// Stand-in for Minecraft's BedBlockEntityRenderer (intermediary class_825): draws the bed model (recorded
// in the queue as "bed").
package net.minecraft;

public class class_825 implements class_827<class_2586, class_11952> {
    public class_825(class_5614.class_5615 context) {
    }

    @Override
    public class_11952 method_74335() {
        return new class_11952();
    }

    @Override
    public void method_3569(class_11952 state, class_4587 matrices, class_11659 queue, class_12075 cameraState) {
        method_3557(state, matrices, queue, cameraState);
    }

    public void method_3557(class_11952 state, class_4587 matrices, class_11659 queue, class_12075 cameraState) {
        queue.submitModel("bed", matrices, state.field_62676);
    }
}
