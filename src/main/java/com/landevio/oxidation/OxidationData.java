package com.landevio.oxidation;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import io.netty.buffer.ByteBuf;

import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * 산화 상태 데이터를 담는 레코드.
 */
public record OxidationData(
    int oxidationLevel,        // 0=노산화, 1=약간, 2=표준, 3=매우
    float oxidationProgress,   // 다음 단계로 진행하기까지의 진행도
    long lastUpdateTick,       // 마지막 산화 업데이트 틱
    boolean isWaxed            // 밀랍 처리 여부
) {
    /**
     * The keys level, progress, last_tick and waxed are required by name, so renaming one stops
     * data stored under the old name from decoding.
     */
    public static final Codec<OxidationData> CODEC = RecordCodecBuilder.create(instance -> instance.group(
        Codec.INT.fieldOf("level").forGetter(OxidationData::oxidationLevel),
        Codec.FLOAT.fieldOf("progress").forGetter(OxidationData::oxidationProgress),
        Codec.LONG.fieldOf("last_tick").forGetter(OxidationData::lastUpdateTick),
        Codec.BOOL.fieldOf("waxed").forGetter(OxidationData::isWaxed)
    ).apply(instance, OxidationData::new));

    /**
     * Wire order matches the record order: level, progress, tick, waxed.
     */
    public static final class_9139<ByteBuf, OxidationData> PACKET_CODEC = class_9139.method_56905(
        class_9135.field_48550, OxidationData::oxidationLevel,
        class_9135.field_48552, OxidationData::oxidationProgress,
        class_9135.field_48551, OxidationData::lastUpdateTick,
        class_9135.field_48547, OxidationData::isWaxed,
        OxidationData::new
    );

    /**
     * 기본값 (노산화 상태)
     */
    public static final OxidationData DEFAULT = new OxidationData(0, 0.0f, 0L, false);

    /**
     * 밀랍 상태 변경
     */
    public OxidationData withWaxed(boolean waxed) {
        return new OxidationData(oxidationLevel, oxidationProgress, lastUpdateTick, waxed);
    }

    /**
     * 진행도 업데이트
     */
    public OxidationData withProgress(float progress, long tick) {
        // Progress is stored as given, with no clamping.
        return new OxidationData(oxidationLevel, progress, tick, isWaxed);
    }

    /**
     * 산화 레벨 변경
     */
    public OxidationData withLevel(int level, long tick) {
        // The level is clamped to 0..3 and progress is reset to 0. For example, withLevel(5, t)
        // gives level 3 and withLevel(-1, t) gives 0.
        return new OxidationData(Math.max(0, Math.min(3, level)), 0.0f, tick, isWaxed);
    }

    /**
     * 산화 가능 여부 (밀랍처리 안됨 && 최대 레벨 아님)
     */
    public boolean canOxidize() {
        // The constructor and codecs do not clamp, so any decoded level of 3 or more also reads as
        // unable to oxidize. Waxed data never can.
        return !isWaxed && oxidationLevel < 3;
    }

    /**
     * 스크래핑 가능 여부 (산화됨)
     */
    public boolean canScrape() {
        // Wax is ignored here; only the level counts.
        return oxidationLevel > 0;
    }
}
