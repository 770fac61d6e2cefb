// The host's system class loader (-Djava.system.class.loader): defines the game's and mods' classes with Mixin applied.
package standin.boot;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Method;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public class MixinClassLoader extends ClassLoader {
    /** Loaded by the parent: the JDK, Mixin and its libraries, logging, the test runner and this package. */
    private static final String[] PARENT_PACKAGES = {
        "java.", "javax.", "jdk.", "sun.", "com.sun.", "org.xml.", "org.w3c.", "org.ietf.",
        "org.spongepowered.", "org.objectweb.asm.", "com.google.common.", "com.google.thirdparty.",
        "com.google.gson.", "org.slf4j.", "org.junit.", "org.opentest4j.", "org.apiguardian.",
        "org.apache.maven.surefire.", "standin.boot."
    };

    static {
        ClassLoader.registerAsParallelCapable();
    }

    private static IMixinTransformer transformer;

    public MixinClassLoader(ClassLoader parent) {
        super(parent);
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        for (String prefix : PARENT_PACKAGES) {
            if (name.startsWith(prefix)) {
                return super.loadClass(name, resolve);
            }
        }
        synchronized (getClassLoadingLock(name)) {
            Class<?> c = findLoadedClass(name);
            if (c == null) {
                c = define(name);
            }
            if (resolve) {
                resolveClass(c);
            }
            return c;
        }
    }

    private Class<?> define(String name) throws ClassNotFoundException {
        IMixinTransformer mixin = transformer();
        byte[] bytes = readClass(name);
        bytes = bytes != null
                ? mixin.transformClassBytes(name, name, bytes)
                : mixin.generateClass(MixinEnvironment.getCurrentEnvironment(), name);
        if (bytes == null) {
            throw new ClassNotFoundException(name);
        }
        // The class is defined with no ProtectionDomain, so it gets a default domain whose
        // CodeSource is null, unlike classes that a URL-based class loader defines from a jar,
        // which carry that jar's location.
        return defineClass(name, bytes, 0, bytes.length);
    }

    /** The class file's bytes from the class path, or null when there is none. */
    static byte[] readClass(String name) {
        try (InputStream in = MixinClassLoader.class.getClassLoader().getResourceAsStream(name.replace('.', '/') + ".class")) {
            return in == null ? null : in.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Boots Mixin the first time: client side (this JVM plays both sides), every mod's configs, phases INIT and DEFAULT. */
    private static synchronized IMixinTransformer transformer() {
        if (transformer == null) {
            MixinBootstrap.init();
            MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
            for (String config : ModFiles.mixinConfigs()) {
                Mixins.addConfiguration(config);
            }
            try {
                Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
                gotoPhase.setAccessible(true);
                gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
                gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Could not move Mixin to its DEFAULT phase", e);
            }
            transformer = ((HostMixinService) MixinService.getService()).createTransformer();
        }
        return transformer;
    }
}
