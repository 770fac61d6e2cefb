// Stand-in for Minecraft's PlayerManager (class_3324), plain: the list of players on the server.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3324 {
    private final List<class_3222> players = new ArrayList<>();

    public List<class_3222> method_14571() {
        return players;
    }

    public void add(class_3222 player) {
        if (!players.contains(player)) {
            players.add(player);
        }
    }

    public void remove(class_3222 player) {
        players.remove(player);
    }
}
