// Stand-in for Fabric API's FabricSpriteProvider, plain: the sprite ids of one particle type, picked by age.
package net.fabricmc.fabric.api.client.particle.v1;

import net.minecraft.class_4002;

public interface FabricSpriteProvider extends class_4002 {
}
