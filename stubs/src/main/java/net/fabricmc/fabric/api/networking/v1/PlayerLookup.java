// Stand-in for Fabric API's PlayerLookup, plain: the players that see an entity are the other players in its world.
package net.fabricmc.fabric.api.networking.v1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_3222;

public final class PlayerLookup {
    private PlayerLookup() {
    }

    public static Collection<class_3222> tracking(class_1297 entity) {
        List<class_3222> players = new ArrayList<>();
        for (class_1297 other : entity.method_37908().getEntities()) {
            if (other instanceof class_3222 player && other != entity) {
                players.add(player);
            }
        }
        return players;
    }
}
