// Stand-in for Minecraft's MinecraftClient (intermediary class_310): the client's parts; creating
// it makes it the instance and builds the entity renderers.
package net.minecraft;

/**
 * Builds the client's renderers and managers, makes itself the instance method_1551 returns, then
 * reloads the entity render dispatcher with them.
 */
public class class_310 {
    private static class_310 instance;

    public final class_327 field_1772 = new class_327();
    private final class_898 entityRenderDispatcher = new class_898();
    private final class_10442 itemModelManager = new class_10442();
    private final class_330 mapRenderer = new class_330();
    private final class_776 blockRenderManager = new class_776();
    private final class_3300 resourceManager = new class_3300();
    private final class_5599 entityModels = new class_5599();
    private final class_11697 atlasManager = new class_11697();
    private final class_11786 playerSkinCache = new class_11786();
    public class_746 field_1724;
    public class_636 field_1761;
    /** The open screen. */
    public class_437 currentScreen;

    public class_310() {
        // Before any client is constructed, method_1551 gives null.
        instance = this;
        entityRenderDispatcher.reload(new class_5617.class_5618(entityRenderDispatcher, itemModelManager, mapRenderer,
                blockRenderManager, resourceManager, entityModels, entityRenderDispatcher.equipmentModelLoader(),
                atlasManager, field_1772, playerSkinCache));
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_634 method_1562() {
        return field_1724 == null ? null : field_1724.field_3944;
    }

    public class_898 method_1561() {
        return entityRenderDispatcher;
    }

    public class_10442 method_65386() {
        return itemModelManager;
    }

    public class_330 method_61965() {
        return mapRenderer;
    }

    public class_776 method_1541() {
        return blockRenderManager;
    }

    public class_3300 method_1478() {
        return resourceManager;
    }

    public class_5599 method_31974() {
        return entityModels;
    }

    public class_11697 method_72703() {
        return atlasManager;
    }

    public class_11786 method_73362() {
        return playerSkinCache;
    }
}
