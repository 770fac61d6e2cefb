// Stand-in for CoolRain's main entrypoint, plain: registers its metal rain sound.
package jaiz.coolrain;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

public class CoolRain implements ModInitializer {
    public static final class_2960 METAL_SOUND_ID = class_2960.method_60655("coolrain", "rain_sounds_metal");

    @Override
    public void onInitialize() {
        class_2378.method_10230(class_7923.SOUND_EVENT, METAL_SOUND_ID, class_3414.method_47908(METAL_SOUND_ID));
    }
}
