// Stand-in for Minecraft's ClientPlayerEntity (class_746), plain: the client's twin of the server player; same entity id; a hand swing is sent to the server.
package net.minecraft;

public class class_746 extends class_742 {
    private final class_3222 serverPlayer;

    public class_746(class_638 world, class_3222 serverPlayer) {
        super(world);
        this.serverPlayer = serverPlayer;
    }

    public class_3222 getServerPlayer() {
        return serverPlayer;
    }

    @Override
    public int method_5628() {
        return serverPlayer.method_5628();
    }

    @Override
    public void method_6104(class_1268 hand) {
        super.method_6104(hand);
        serverPlayer.field_13987.method_12052(new class_2879(hand));
    }

    /** Host path: position, look and inventory stacks from the server twin; a stack is replaced only when it differs. */
    public void syncFromServer() {
        method_5814(serverPlayer.method_23317(), serverPlayer.method_23318(), serverPlayer.method_23321());
        setYaw(serverPlayer.method_36454());
        setPitch(serverPlayer.method_36455());
        setHeadYaw(serverPlayer.method_5791());
        class_1661 from = serverPlayer.method_31548();
        class_1661 to = method_31548();
        to.selectedSlot = from.selectedSlot;
        for (int slot = 0; slot < from.method_5439(); slot++) {
            class_1799 server = from.method_5438(slot);
            class_1799 client = to.method_5438(slot);
            if (server.method_7947() != client.method_7947() || !class_1799.areItemsAndComponentsEqual(server, client)) {
                to.method_5447(slot, server.method_7972());
            }
        }
    }
}
