// Stand-in host: the Java agent that does Fabric Loader's Mixin part. It starts Mixin, adds every
// mixin config that the mods' fabric.mod.json files list, moves Mixin to its DEFAULT phase and hands
// every class the application loads to Mixin's transformer. Classes that Mixin makes up while
// applying (copies of a mixin's inner classes) are defined in the same class loader at once, as
// Fabric Loader's class loader would find them.
package host;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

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

    private static final Set<String> GENERATED = ConcurrentHashMap.newKeySet();
    private static final Method DEFINE_CLASS;

    static {
        try {
            DEFINE_CLASS = ClassLoader.class.getDeclaredMethod("defineClass", String.class, byte[].class, int.class, int.class);
        } catch (NoSuchMethodException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private static final String[] SKIPPED = {"java/", "javax/", "jdk/", "sun/", "com/sun/", "org/spongepowered/",
            "org/objectweb/", "com/google/", "org/slf4j/", "org/joml/", "org/junit/", "org/opentest4j/",
            "org/apiguardian/", "org/apache/maven/", "host/"};

    private Agent() {}

    public static void premain(String args, Instrumentation instrumentation) throws ReflectiveOperationException {
        // lets the agent define the classes Mixin generates, through ClassLoader.defineClass
        instrumentation.redefineModule(Object.class.getModule(), Set.of(), Map.of(),
                Map.of("java.lang", Set.of(Agent.class.getModule())), Set.of(), Map.of());
        DEFINE_CLASS.setAccessible(true);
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
                if (loader == null || name == null || skipped(name) || GENERATED.contains(name)) {
                    return null;
                }
                try {
                    String dotted = name.replace('/', '.');
                    byte[] transformed = HostMixinService.transformer.transformClassBytes(dotted, dotted, bytes);
                    if (transformed != bytes) {
                        // only a class Mixin changed can refer to a class Mixin made
                        defineGeneratedInnerClasses(loader, transformed);
                    }
                    return transformed;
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

    /** Defines each nested class the transformed class refers to that only Mixin can make. */
    private static void defineGeneratedInnerClasses(ClassLoader loader, byte[] transformed) throws ReflectiveOperationException {
        ClassReader reader = new ClassReader(transformed);
        String prefix = reader.getClassName() + "$";
        Set<String> nested = new TreeSet<>();
        reader.accept(new ClassRemapper(null, new Remapper() {
            @Override
            public String map(String name) {
                if (name.startsWith(prefix)) {
                    nested.add(name);
                }
                return name;
            }
        }), ClassReader.SKIP_DEBUG);
        for (String name : nested) {
            if (loader.getResource(name + ".class") != null || !GENERATED.add(name)) {
                continue;
            }
            String dotted = name.replace('/', '.');
            byte[] generated = HostMixinService.transformer.generateClass(MixinEnvironment.getCurrentEnvironment(), dotted);
            if (generated != null) {
                DEFINE_CLASS.invoke(loader, dotted, generated, 0, generated.length);
            }
        }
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
