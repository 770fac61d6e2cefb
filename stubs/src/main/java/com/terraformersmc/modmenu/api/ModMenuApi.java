// Stand-in for Mod Menu's ModMenuApi, plain: a mod's entrypoint offering a config screen factory.
package com.terraformersmc.modmenu.api;

public interface ModMenuApi {
    default ConfigScreenFactory<?> getModConfigScreenFactory() {
        return parent -> null;
    }
}
