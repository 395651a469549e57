// Stand-in for Minecraft's ServerWorld (intermediary class_3218): a server world with its recipes and
// a chunk manager that records which blocks must be sent to clients.
package net.minecraft;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class class_3218 extends class_1937 {
    private final ChunkManager chunkManager = new ChunkManager();
    private final class_1863 recipeManager;

    public class_3218() {
        this(new class_1863(Map.of()));
    }

    public class_3218(class_1863 recipeManager) {
        super(false);
        this.recipeManager = recipeManager;
    }

    public ChunkManager method_14178() {
        return chunkManager;
    }

    public class_1863 method_64577() {
        return recipeManager;
    }

    /** ServerChunkManager: the blocks marked for sending to clients. */
    public static class ChunkManager {
        private final Set<class_2338> marked = new LinkedHashSet<>();

        public void method_14128(class_2338 pos) {
            marked.add(pos.method_10062());
        }

        public Set<class_2338> marked() {
            return marked;
        }
    }
}
