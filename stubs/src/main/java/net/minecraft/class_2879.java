// Stand-in for Minecraft's HandSwingC2SPacket (class_2879): a client telling the server it swung a hand.
package net.minecraft;

public class class_2879 implements class_2596<class_2792> {
    private final class_1268 hand;

    public class_2879(class_1268 hand) {
        this.hand = hand;
    }

    public class_1268 method_12512() {
        return hand;
    }
}
