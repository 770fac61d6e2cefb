// Stand-in for Fabric Loader's FabricLoader, plain: answers from the fabric.mod.json files found on the class path.
package net.fabricmc.loader.api;

import java.nio.file.Path;

import standin.Loader;

public interface FabricLoader {
    static FabricLoader getInstance() {
        return Loader.INSTANCE;
    }

    boolean isModLoaded(String id);

    Path getGameDir();

    Path getConfigDir();
}
