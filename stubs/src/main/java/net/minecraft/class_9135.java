// Stand-in for Minecraft's PacketCodecs (class_9135): codecs for primitive values on a byte buffer.
package net.minecraft;

import io.netty.buffer.ByteBuf;

/**
 * The variable-length codecs share one long-based reader and writer; an over-long value throws
 * IllegalStateException saying VarInt too big even for longs, where vanilla throws a
 * RuntimeException naming VarLong.
 */
public interface class_9135 {
    class_9139<ByteBuf, Boolean> field_48547 = new class_9139<>() {
        @Override
        public Boolean decode(ByteBuf buf) {
            return buf.readBoolean();
        }

        @Override
        public void encode(ByteBuf buf, Boolean value) {
            buf.writeBoolean(value);
        }
    };

    class_9139<ByteBuf, Integer> field_48550 = new class_9139<>() {
        @Override
        public Integer decode(ByteBuf buf) {
            return (int) readVarLong(buf, 5);
        }

        @Override
        public void encode(ByteBuf buf, Integer value) {
            writeVarLong(buf, value & 0xFFFFFFFFL);
        }
    };

    class_9139<ByteBuf, Long> field_48551 = new class_9139<>() {
        @Override
        public Long decode(ByteBuf buf) {
            return readVarLong(buf, 10);
        }

        @Override
        public void encode(ByteBuf buf, Long value) {
            writeVarLong(buf, value);
        }
    };

    class_9139<ByteBuf, Float> field_48552 = new class_9139<>() {
        @Override
        public Float decode(ByteBuf buf) {
            return buf.readFloat();
        }

        @Override
        public void encode(ByteBuf buf, Float value) {
            buf.writeFloat(value);
        }
    };

    /** Seven bits per byte, low bits first; the high bit says another byte follows. */
    private static void writeVarLong(ByteBuf buf, long value) {
        while ((value & ~0x7FL) != 0) {
            buf.writeByte((int) (value & 0x7F) | 0x80);
            value >>>= 7;
        }
        buf.writeByte((int) value);
    }

    private static long readVarLong(ByteBuf buf, int maxBytes) {
        long value = 0;
        for (int i = 0; i < maxBytes; i++) {
            byte b = buf.readByte();
            value |= (long) (b & 0x7F) << (7 * i);
            if ((b & 0x80) == 0) {
                return value;
            }
        }
        throw new IllegalStateException("VarInt too big");
    }
}
