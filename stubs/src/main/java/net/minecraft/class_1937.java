// Stand-in for Minecraft's World (intermediary class_1937): blocks, block entities, entities and sounds
// kept in maps and lists. A client world is one made with client = true; class_3218 is the server world.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_1937 implements class_1922 {
    public static final class_5321<class_1937> OVERWORLD = new class_5321<>(class_2960.method_60656("dimension"), class_2960.method_60656("overworld"));

    /** random */
    public final class_5819 field_9229 = new class_5819(0L);
    private final boolean client;
    private final class_5455 registryManager = new class_5455() { };
    private final class_5321<class_1937> registryKey = OVERWORLD;
    private long time;
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    private final List<class_1297> entities = new ArrayList<>();

    public class_1937(boolean client) {
        this.client = client;
    }

    public boolean method_8608() {
        return client;
    }

    public class_5321<class_1937> method_27983() {
        return registryKey;
    }

    public class_5455 method_30349() {
        return registryManager;
    }

    /** The world's time in ticks. */
    public long method_75260() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /** Tells listeners (renderers, clients) that the block at pos changed. */
    public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) {
    }

    /** Plays a sound at the block for everyone near but the player. */
    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        sounds.add(sound);
    }

    /** The sounds played, in order. */
    public final List<class_3414> sounds = new ArrayList<>();

    @Override
    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    @Override
    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos);
    }

    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        class_2680 old = method_8320(pos);
        if (old == state) {
            return false;
        }
        if (state.method_26215()) {
            blocks.remove(pos);
        } else {
            blocks.put(pos, state);
        }
        if (old.method_26204() != state.method_26204()) {
            blockEntities.remove(pos);
            // as a chunk does: a state that keeps a block entity gets a new one from its provider
            if (state.method_31709() && state.method_26204() instanceof class_2343 provider) {
                class_2586 blockEntity = provider.method_10123(pos, state);
                if (blockEntity != null) {
                    method_8438(blockEntity);
                }
            }
        }
        return true;
    }

    public boolean method_8501(class_2338 pos, class_2680 state) {
        return method_8652(pos, state, 3);
    }

    /** Removes the block; drops are left to the callers that want them. */
    public boolean method_22352(class_2338 pos, boolean drop) {
        if (method_8320(pos).method_26215()) {
            return false;
        }
        return method_8652(pos, class_2246.field_10124.method_9564(), 3);
    }

    public void method_8438(class_2586 blockEntity) {
        blockEntity.method_31662(this);
        blockEntities.put(blockEntity.method_11016(), blockEntity);
    }

    /** removeBlockEntity, as a chunk saved without one loads. */
    public void removeBlockEntity(class_2338 pos) {
        blockEntities.remove(pos);
    }

    /** tickBlockEntities: runs each block entity's ticker, as its block gives one for this world. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tickBlockEntities() {
        for (class_2586 blockEntity : List.copyOf(blockEntities.values())) {
            class_2680 state = method_8320(blockEntity.method_11016());
            if (state.method_26204() instanceof class_2343 provider) {
                class_5558 ticker = provider.method_31645(this, state, blockEntity.method_11017());
                if (ticker != null) {
                    ticker.tick(this, blockEntity.method_11016(), state, blockEntity);
                }
            }
        }
    }

    public boolean method_8649(class_1297 entity) {
        entities.add(entity);
        return true;
    }

    public List<class_1297> entities() {
        return entities;
    }
}
