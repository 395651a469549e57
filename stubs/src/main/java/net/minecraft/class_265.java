// Stand-in for Minecraft's VoxelShape (intermediary class_265): one box, in block units (0 to 1).
package net.minecraft;

public record class_265(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
    public static final class_265 FULL_CUBE = new class_265(0, 0, 0, 1, 1, 1);
}
