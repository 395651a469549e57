/*
 * Swaps the renderers for class_1299.field_6122 and field_6135 to SpriteArrowRenderer on a running
 * client. replace gathers the client's render services into a class_5617.class_5618 context, then
 * edits two maps reached by reflection: the static factory map in class_5619 and the dispatcher's
 * live renderer map. The live map is first copied into a LinkedHashMap and written back into the
 * dispatcher, so the new renderers land in the map it actually uses. replace reads every
 * dependency from class_310.method_1551, so it needs that instance in place.
 */
package app.bundle.component.gamma;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_10201;
import net.minecraft.class_10442;
import net.minecraft.class_11697;
import net.minecraft.class_11786;
import net.minecraft.class_1299;
import net.minecraft.class_1665;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_330;
import net.minecraft.class_3300;
import net.minecraft.class_5599;
import net.minecraft.class_5617;
import net.minecraft.class_5619;
import net.minecraft.class_776;
import net.minecraft.class_897;
import net.minecraft.class_898;

public class SpriteArrowsCommonEntrypoint {
    public static final String MOD_ID = "spritearrows";

    public static void replace() {
        class_310 client = class_310.method_1551();
        class_898 entityRenderDispatcher = client.method_1561();
        class_10442 itemModelManager = client.method_65386();
        class_330 mapRenderer = client.method_61965();

        class_776 blockRenderManager = client.method_1541();
        class_3300 resourceManager = client.method_1478();
        class_5599 entityModels = client.method_31974();
        // No accessor is used for this value, so it is read from the dispatcher's field_55290; if
        // that field is absent, a RuntimeException stops replace before anything changes.
        class_10201 equipmentModelLoader = getField(entityRenderDispatcher, "field_55290", class_10201.class);

        class_11697 atlasManager = client.method_72703();

        class_327 textRenderer = client.field_1772;

        class_11786 playerSkinCache = client.method_73362();

        class_5617.class_5618 context = new class_5617.class_5618(entityRenderDispatcher, itemModelManager, mapRenderer,
                blockRenderManager, resourceManager, entityModels, equipmentModelLoader, atlasManager, textRenderer, playerSkinCache);

        Map<class_1299<?>, class_5617<?>> rendererFactories = getRendererFactories();
        // After this call the dispatcher holds the mutable copy, so the puts below affect
        // rendering directly.
        Map<class_1299<?>, class_897<?, ?>> renderers = copyLiveRenderers(entityRenderDispatcher);

        replaceRenderer(class_1299.field_6122, rendererFactories, renderers, context);
        replaceRenderer(class_1299.field_6135, rendererFactories, renderers, context);
    }

    /**
     * Each call builds a fresh factory; if the factory map rejects the put with
     * UnsupportedOperationException it is ignored, but the live map still gets a renderer created
     * now from context.
     */
    private static void replaceRenderer(
            class_1299<?> entityType,
            Map<class_1299<?>, class_5617<?>> factories,
            Map<class_1299<?>, class_897<?, ?>> renderers,
            class_5617.class_5618 context
    ) {
        class_5617<class_1665> factory = provide();
        try {
            factories.put(entityType, factory);
        } catch (UnsupportedOperationException ignored) {
        }
        renderers.put(entityType, factory.create(context));
    }

    @SuppressWarnings("unchecked")
    private static Map<class_1299<?>, class_5617<?>> getRendererFactories() {
        // field_27768 is static, so the owner class is named explicitly and null is passed as the
        // instance.
        return getField(class_5619.class, null, "field_27768", Map.class);
    }

    private static Map<class_1299<?>, class_897<?, ?>> getLiveRenderers(class_898 dispatcher) {
        return getField(dispatcher, "field_4696", Map.class);
    }

    private static Map<class_1299<?>, class_897<?, ?>> copyLiveRenderers(class_898 dispatcher) {
        Map<class_1299<?>, class_897<?, ?>> source = getLiveRenderers(dispatcher);
        // LinkedHashMap keeps the source map's iteration order.
        Map<class_1299<?>, class_897<?, ?>> mutable = new LinkedHashMap<>(source);
        setField(dispatcher, "field_4696", mutable);
        return mutable;
    }

    @SuppressWarnings("unchecked")
    private static <T> T getField(Object target, String name, Class<T> type) {
        return (T) getField(target.getClass(), target, name, type);
    }

    private static <T> T getField(Class<?> owner, Object target, String name, Class<?> type) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            // A value of the wrong type throws ClassCastException, which is not a
            // ReflectiveOperationException and so escapes unwrapped; a null value passes through
            // as null.
            return (T) type.cast(field.get(target));
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Failed to read field " + name, e);
        }
    }

    private static void setField(Object target, String name, Object value) {
        setField(target.getClass(), target, name, value);
    }

    private static void setField(Class<?> owner, Object target, String name, Object value) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            field.set(target, value);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Failed to write field " + name, e);
        }
    }

    /**
     * Each create call on this factory builds a new SpriteArrowRenderer from the supplied context.
     */
    public static class_5617<class_1665> provide() {
        return SpriteArrowRenderer::new;
    }
}
