// Stand-in host: the Java agent that does Fabric Loader's Mixin part. It starts Mixin, adds every
// mixin config that the mods' fabric.mod.json files list, moves Mixin to its DEFAULT phase and hands
// every class the application loads to Mixin's transformer.
package host;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.List;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.Config;

public final class Agent {
    /** Errors thrown while transforming a class; the JVM would otherwise drop them silently. */
    static final List<Throwable> ERRORS = new ArrayList<>();
    static List<Mod> mods;
    /** The mixin configs added, kept: Mixin forgets them once it has read them. */
    static final List<Config> CONFIGS = new ArrayList<>();

    private static final String[] SKIPPED = {"java/", "javax/", "jdk/", "sun/", "com/sun/", "org/spongepowered/",
            "org/objectweb/", "com/google/", "org/slf4j/", "org/joml/", "org/junit/", "org/opentest4j/",
            "org/apiguardian/", "org/apache/maven/", "host/"};

    private Agent() {}

    public static void premain(String args, Instrumentation instrumentation) throws ReflectiveOperationException {
        MixinBootstrap.init();
        mods = Mod.discover();
        for (Mod mod : mods) {
            mod.mixinConfigs().forEach(Mixins::addConfiguration);
        }
        CONFIGS.addAll(Mixins.getConfigs());
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                if (loader == null || name == null || skipped(name)) {
                    return null;
                }
                try {
                    String dotted = name.replace('/', '.');
                    return HostMixinService.transformer.transformClassBytes(dotted, dotted, bytes);
                } catch (Throwable error) {
                    synchronized (ERRORS) {
                        ERRORS.add(error);
                    }
                    System.err.println("Mixin failed on " + name + ": " + error);
                    error.printStackTrace();
                    return null;
                }
            }
        });
    }

    private static boolean skipped(String name) {
        for (String prefix : SKIPPED) {
            if (name.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }
}
