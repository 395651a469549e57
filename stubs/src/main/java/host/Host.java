// Stand-in host: does Fabric Loader's part of a client start. The agent (Agent) has already
// registered each mod's mixins; start() calls the "main" then the "client" entrypoints, creates
// the client stand-in, fires CLIENT_STARTED, loads every mixin target so that each mixin is
// applied, and prints the mods, mixins and entrypoints it loaded. main() is the program's start;
// tests call start() under the same agent.
package host;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.extensibility.IMixinInfo;
import org.spongepowered.asm.mixin.transformer.Config;

public final class Host {
    private static final List<String> REPORT = new ArrayList<>();
    private static boolean started;

    private Host() {}

    public static void main(String[] args) {
        start();
    }

    /** Starts the client once; later calls return at once. */
    public static synchronized void start() {
        if (started) {
            return;
        }
        if (Agent.mods == null) {
            throw new IllegalStateException("The host needs its agent: run java with -javaagent:stubs/target/stubs.jar");
        }
        started = true;
        for (Mod mod : Agent.mods) {
            REPORT.add("mod " + mod.id() + (mod.provides().isEmpty() ? "" : " (provides " + String.join(", ", mod.provides()) + ")"));
        }
        for (Mod mod : Agent.mods) {
            for (String name : mod.mainEntrypoints()) {
                ((ModInitializer) instantiate(name)).onInitialize();
                REPORT.add("entrypoint main " + name + " (" + mod.id() + ")");
            }
        }
        for (Mod mod : Agent.mods) {
            for (String name : mod.clientEntrypoints()) {
                ((ClientModInitializer) instantiate(name)).onInitializeClient();
                REPORT.add("entrypoint client " + name + " (" + mod.id() + ")");
            }
        }
        class_310 client = new class_310();
        ClientLifecycleEvents.CLIENT_STARTED.invoker().onClientStarted(client);
        REPORT.addAll(applyAllMixins());
        synchronized (Agent.ERRORS) {
            if (!Agent.ERRORS.isEmpty()) {
                throw new IllegalStateException("Mixin failed", Agent.ERRORS.get(0));
            }
        }
        REPORT.forEach(System.out::println);
    }

    /** What the last start loaded: mods, entrypoints and applied mixins, a line each. */
    public static List<String> report() {
        return List.copyOf(REPORT);
    }

    /** Loads every mixin target, so each mixin is applied, and lists each mixin with its targets. */
    private static List<String> applyAllMixins() {
        Set<String> targets = new TreeSet<>();
        for (Config config : Agent.CONFIGS) {
            targets.addAll(config.getConfig().getTargets());
        }
        for (String target : targets) {
            try {
                Class.forName(target, false, ClassLoader.getSystemClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("Mixin target missing: " + target, e);
            }
        }
        List<String> lines = new ArrayList<>();
        for (Mod mod : Agent.mods) {
            for (String mixin : mod.mixinClasses()) {
                // Mixin records an applied mixin on the mixin's own class info
                Set<IMixinInfo> applied = Mixins.getMixinsForClass(mixin);
                if (applied.isEmpty()) {
                    throw new IllegalStateException("Mixin not applied: " + mixin);
                }
                lines.add("mixin " + mixin + " -> " + String.join(", ", applied.iterator().next().getTargetClasses()));
            }
        }
        return lines;
    }

    private static Object instantiate(String name) {
        try {
            return Class.forName(name, true, ClassLoader.getSystemClassLoader()).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create entrypoint " + name, e);
        }
    }
}
