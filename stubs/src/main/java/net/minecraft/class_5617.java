// Stand-in for Minecraft's EntityRendererFactory (intermediary class_5617) and its Context.
package net.minecraft;

@FunctionalInterface
public interface class_5617<T extends class_1297> {
    class_897<T, ?> create(class_5618 context);

    /** What a renderer is built from; the client supplies each part. */
    final class class_5618 {
        private final class_898 dispatcher;
        private final class_10442 itemModelManager;
        private final class_330 mapRenderer;
        private final class_776 blockRenderManager;
        private final class_3300 resourceManager;
        private final class_5599 entityModels;
        private final class_10201 equipmentModelLoader;
        private final class_11697 atlasManager;
        private final class_327 textRenderer;
        private final class_11786 playerSkinCache;

        /**
         * Only the dispatcher, item model manager and text renderer can be read back here, while
         * Minecraft's context has a getter for the other parts too.
         */
        public class_5618(class_898 dispatcher, class_10442 itemModelManager, class_330 mapRenderer,
                          class_776 blockRenderManager, class_3300 resourceManager, class_5599 entityModels,
                          class_10201 equipmentModelLoader, class_11697 atlasManager, class_327 textRenderer,
                          class_11786 playerSkinCache) {
            this.dispatcher = dispatcher;
            this.itemModelManager = itemModelManager;
            this.mapRenderer = mapRenderer;
            this.blockRenderManager = blockRenderManager;
            this.resourceManager = resourceManager;
            this.entityModels = entityModels;
            this.equipmentModelLoader = equipmentModelLoader;
            this.atlasManager = atlasManager;
            this.textRenderer = textRenderer;
            this.playerSkinCache = playerSkinCache;
        }

        public class_898 dispatcher() {
            return dispatcher;
        }

        public class_10442 method_65566() {
            return itemModelManager;
        }

        public class_327 textRenderer() {
            return textRenderer;
        }
    }
}
