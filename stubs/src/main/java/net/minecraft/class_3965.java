// Stand-in for Minecraft's BlockHitResult (intermediary class_3965): the block and the face hit.
package net.minecraft;

/**
 * Unlike Minecraft's BlockHitResult, this stub has no missed flag, so a miss cannot be
 * represented.
 */
public class class_3965 extends class_239 {
    private final class_2350 side;
    private final class_2338 blockPos;
    private final boolean insideBlock;

    public class_3965(class_243 pos, class_2350 side, class_2338 blockPos, boolean insideBlock) {
        super(pos);
        this.side = side;
        this.blockPos = blockPos;
        this.insideBlock = insideBlock;
    }

    public class_2338 method_17777() {
        return blockPos;
    }

    public class_2350 method_17780() {
        return side;
    }

    public boolean method_17781() {
        return insideBlock;
    }
}
