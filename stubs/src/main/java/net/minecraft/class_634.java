// Stand-in for Minecraft's ClientPlayNetworkHandler (class_634), plain: the client's connection to the server of this JVM.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_634 {
    private final MinecraftServer server;

    public class_634(MinecraftServer server) {
        this.server = server;
    }

    public MinecraftServer getServer() {
        return server;
    }
}
