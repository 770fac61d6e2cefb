// Stand-in for Minecraft's AbstractBlock (class_4970), plain: block settings, overridable hooks and the block state base.
package net.minecraft;

import com.mojang.serialization.MapCodec;

import java.util.Map;
import java.util.function.Function;

public abstract class class_4970 {
    protected final float hardness;
    protected final float resistance;
    protected final boolean randomTicks;
    protected final boolean opaque;
    protected final boolean toolRequired;
    protected final class_2498 soundGroup;
    protected final class_3620 mapColor;

    public class_4970(class_2251 settings) {
        this.hardness = settings.hardness;
        this.resistance = settings.resistance;
        this.randomTicks = settings.randomTicks;
        this.opaque = settings.opaque;
        this.toolRequired = settings.toolRequired;
        this.soundGroup = settings.soundGroup;
        this.mapColor = settings.mapColor;
    }

    protected abstract MapCodec<? extends class_2248> method_53969();

    protected static <B extends class_2248> MapCodec<B> method_54094(Function<class_2251, B> blockFromSettings) {
        return new MapCodec<B>() {
            @Override
            public void encode(B value, Map<String, Object> map) {
            }

            @Override
            public B decode(Map<String, ?> map) {
                return blockFromSettings.apply(class_2251.method_9637());
            }
        };
    }

    protected boolean method_9498(class_2680 state) {
        return false;
    }

    protected int method_9572(class_2680 state, class_1937 world, class_2338 pos) {
        return 0;
    }

    protected void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
    }

    protected boolean method_9542(class_2680 state) {
        return this.randomTicks;
    }

    protected void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        if (state.hasBlockEntity() && !newState.method_27852(state.method_26204())) {
            world.removeBlockEntity(pos);
        }
    }

    protected class_2680 method_9569(class_2680 state, class_2415 mirror) {
        return state;
    }

    protected class_2680 method_9598(class_2680 state, class_2470 rotation) {
        return state;
    }

    protected class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        return class_1269.field_5811;
    }

    public static class class_2251 {
        float hardness;
        float resistance;
        boolean randomTicks;
        boolean opaque = true;
        boolean toolRequired;
        class_2498 soundGroup = soundsOf("stone");
        class_3620 mapColor = class_3620.CLEAR;

        /** The plain sound group of a material: block.<material>.break, .step, .place, .hit and .fall. */
        static class_2498 soundsOf(String material) {
            return new class_2498(1.0F, 1.0F, sound(material, "break"), sound(material, "step"), sound(material, "place"),
                    sound(material, "hit"), sound(material, "fall"));
        }

        private static class_3414 sound(String material, String action) {
            return class_3414.method_47908(class_2960.method_60656("block." + material + "." + action));
        }

        public static class_2251 method_9637() {
            return new class_2251();
        }

        public class_2251 method_9626(class_2498 soundGroup) {
            this.soundGroup = soundGroup;
            return this;
        }

        public class_2251 method_9629(float hardness, float resistance) {
            this.hardness = hardness;
            this.resistance = Math.max(0.0F, resistance);
            return this;
        }

        public class_2251 strength(float strength) {
            return method_9629(strength, strength);
        }

        public class_2251 method_9640() {
            this.randomTicks = true;
            return this;
        }

        public class_2251 method_22488() {
            this.opaque = false;
            return this;
        }

        public class_2251 method_29292() {
            this.toolRequired = true;
            return this;
        }

        public class_2251 method_31710(class_3620 color) {
            this.mapColor = color;
            return this;
        }
    }

    public abstract static class class_4971 extends class_2688<class_2248, class_2680> {
        protected class_4971(class_2248 block, Map<class_2769<?>, Comparable<?>> entries) {
            super(block, entries);
        }

        protected abstract class_2680 asBlockState();

        public class_2248 method_26204() {
            return owner;
        }

        public boolean method_27852(class_2248 block) {
            return owner == block;
        }

        public boolean method_26164(class_6862<class_2248> tag) {
            class_2960 id = owner.getId();
            return id != null && tag.contains(id);
        }

        public boolean method_26215() {
            // Only the one AIR block counts here, whereas Minecraft marks air through block
            // settings, so cave and void air count too.
            return owner == class_2246.AIR;
        }

        public float method_26214(class_1922 world, class_2338 pos) {
            return owner.hardness;
        }

        public class_2498 method_26231() {
            return owner.soundGroup;
        }

        public class_2680 method_26186(class_2470 rotation) {
            return owner.method_9598(asBlockState(), rotation);
        }

        public class_2680 mirror(class_2415 mirror) {
            return owner.method_9569(asBlockState(), mirror);
        }

        public boolean hasBlockEntity() {
            return owner instanceof class_2343;
        }

        public boolean hasRandomTicks() {
            return owner.method_9542(asBlockState());
        }

        public void randomTick(class_3218 world, class_2338 pos, class_5819 random) {
            owner.method_9514(asBlockState(), world, pos, random);
        }

        public class_1269 onUse(class_1937 world, class_1657 player, class_3965 hit) {
            return owner.method_55766(asBlockState(), world, hit.method_17777(), player, hit);
        }

        public void onStateReplaced(class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
            owner.method_9536(asBlockState(), world, pos, newState, moved);
        }

        public boolean hasComparatorOutput() {
            return owner.method_9498(asBlockState());
        }

        public int getComparatorOutput(class_1937 world, class_2338 pos) {
            return owner.method_9572(asBlockState(), world, pos);
        }

        public class_2464 getRenderType() {
            return owner.method_9604(asBlockState());
        }
    }
}
