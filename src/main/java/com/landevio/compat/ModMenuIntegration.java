/*
 * Gives Mod Menu a factory that builds a ConfigScreen around whatever parent screen it is handed.
 */
package com.landevio.compat;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public final class ModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<? extends class_437> getModConfigScreenFactory() {
        return ConfigScreen::new;
    }
}
