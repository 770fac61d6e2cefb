/*
 * Builds an editable list of Config values, draws it as scrolling rows with a value column and
 * clickable [-]/[+] or [Toggle] labels, and writes each click straight into Config's static fields
 * through getter/setter lambdas. method_25426 rebuilds the entries and adds the Done and Reset
 * Defaults buttons. method_25394 lays out the rows and method_25402 hit-tests clicks against the
 * same geometry: both start at y 24 minus scrollOffset and step ENTRY_HEIGHT per entry.
 * method_25401 moves scrollOffset. Edits change values in memory at once but reach Config.save
 * only through Done, Reset Defaults or method_25419.
 */
package com.landevio.compat;

import com.landevio.Config;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

/**
 * Config editor opened from Mod Menu. Shows all config values with +/- buttons.
 */
public class ConfigScreen extends class_437 {

    /**
     * Screen handed back to field_22787.method_1507 by Done and method_25419, and passed on to the
     * fresh instance that Reset Defaults builds.
     */
    private final class_437 parent;
    /**
     * Pixel offset subtracted from every row's y; method_25401 keeps it between 0 and the computed
     * maximum, and a new instance starts at 0.
     */
    private int scrollOffset = 0;
    /**
     * Row pitch in pixels, shared by rendering, hit-testing and the scroll limit, so changing it
     * moves all three together.
     */
    private static final int ENTRY_HEIGHT = 14;

    // Config entries: label, getter, setter, min, max
    private final List<ConfigEntry> entries = new ArrayList<>();

    public ConfigScreen(class_437 parent) {
        super(class_2561.method_43470("Vanilla Industrialization Config"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        // Clearing first keeps a repeated call from appending a second copy of all 31 entries.
        entries.clear();

        // Revolver
        entries.add(ConfigEntry.header("§e--- Revolver ---"));
        // Each numeric entry reads and writes one Config field live; min and max bound only the
        // [-]/[+] clicks. "Damage" is not an integer label and its range of 29 exceeds 10, so each
        // click moves it by 1.
        entries.add(ConfigEntry.numeric("Damage", () -> Config.revolverDamage,
                v -> Config.revolverDamage = v, 1, 30));
        entries.add(ConfigEntry.numeric("Bullet Speed", () -> Config.revolverBulletSpeed,
                v -> Config.revolverBulletSpeed = v, 50, 300));
        entries.add(ConfigEntry.numeric("Spread (degrees)", () -> Config.revolverSpread,
                v -> Config.revolverSpread = v, 0, 10));
        // The click handler produces a float and this setter truncates it with (int); the label
        // contains "Cooldown", so isInteger is true and the step over range 39 is 1.
        entries.add(ConfigEntry.numeric("Fire Cooldown (ticks)", () -> Config.revolverFireCooldown,
                v -> Config.revolverFireCooldown = (int) v, 1, 40));
        entries.add(ConfigEntry.numeric("Reload Time (ticks/round)", () -> Config.revolverReloadTime,
                v -> Config.revolverReloadTime = (int) v, 5, 60));

        // Carbine
        entries.add(ConfigEntry.header("§e--- Revolver Carbine ---"));
        entries.add(ConfigEntry.numeric("Damage", () -> Config.carbineDamage,
                v -> Config.carbineDamage = v, 1, 30));
        entries.add(ConfigEntry.numeric("Bullet Speed", () -> Config.carbineBulletSpeed,
                v -> Config.carbineBulletSpeed = v, 50, 300));
        entries.add(ConfigEntry.numeric("Spread (degrees)", () -> Config.carbineSpread,
                v -> Config.carbineSpread = v, 0, 10));
        entries.add(ConfigEntry.numeric("Fire Cooldown (ticks)", () -> Config.carbineFireCooldown,
                v -> Config.carbineFireCooldown = (int) v, 1, 40));
        entries.add(ConfigEntry.numeric("Reload Time (ticks/round)", () -> Config.carbineReloadTime,
                v -> Config.carbineReloadTime = (int) v, 5, 60));

        // Bullets
        entries.add(ConfigEntry.header("§e--- Bullet Physics ---"));
        entries.add(ConfigEntry.numeric("Headshot Multiplier", () -> Config.headshotMultiplier,
                v -> Config.headshotMultiplier = v, 1, 5));
        // Range 2.9 is above 1 but not above 10, so the step is 0.1; from 0.15 a [-] click gives
        // max(0.1, 0.05) = 0.1.
        entries.add(ConfigEntry.numeric("PvP Damage Multiplier", () -> Config.pvpDamageMultiplier,
                v -> Config.pvpDamageMultiplier = v, 0.1f, 3));
        entries.add(ConfigEntry.numeric("Mob Damage Multiplier", () -> Config.mobDamageMultiplier,
                v -> Config.mobDamageMultiplier = v, 0.1f, 3));

        // Grenade
        entries.add(ConfigEntry.header("§e--- Grenade ---"));
        entries.add(ConfigEntry.numeric("Explosion Power", () -> Config.grenadePower,
                v -> Config.grenadePower = v, 0.5f, 8));
        // Range 190 exceeds 100, so this integer entry steps by 10; from 195 a [+] click gives
        // min(200, 205) = 200.
        entries.add(ConfigEntry.numeric("Fuse (ticks)", () -> Config.grenadeFuseTicks,
                v -> Config.grenadeFuseTicks = (int) v, 10, 200));
        entries.add(ConfigEntry.numeric("Throw Speed", () -> Config.grenadeThrowSpeed,
                v -> Config.grenadeThrowSpeed = v, 0.5f, 3));
        // Toggle entries carry only the boolean accessors, which makes isBoolean true and routes
        // them to the [Toggle] branch in drawing and clicking.
        entries.add(ConfigEntry.toggle("Block Damage", () -> Config.grenadeBlockDamage,
                v -> Config.grenadeBlockDamage = v));

        // Glass Furnace
        entries.add(ConfigEntry.header("§e--- Glass Furnace ---"));
        entries.add(ConfigEntry.numeric("Cook Time (ticks)", () -> Config.glassFurnaceCookTime,
                v -> Config.glassFurnaceCookTime = (int) v, 10, 400));
        entries.add(ConfigEntry.numeric("Output Count", () -> Config.glassFurnaceOutputCount,
                v -> Config.glassFurnaceOutputCount = (int) v, 1, 8));

        // Pillager
        entries.add(ConfigEntry.header("§e--- Pillager Spawns ---"));
        // The range is exactly 1, which is not above 1, so the step is 0.05; the value shows with
        // two decimals, such as 0.35.
        entries.add(ConfigEntry.numeric("Revolver Chance", () -> Config.pillagerRevolverChance,
                v -> Config.pillagerRevolverChance = v, 0, 1));
        entries.add(ConfigEntry.numeric("Carbine Chance", () -> Config.pillagerCarbineChance,
                v -> Config.pillagerCarbineChance = v, 0, 1));

        // Skeleton
        entries.add(ConfigEntry.header("§e--- Skeleton Spawns ---"));
        entries.add(ConfigEntry.numeric("Gun Chance", () -> Config.skeletonGunChance,
                v -> Config.skeletonGunChance = v, 0, 1));

        // General
        entries.add(ConfigEntry.header("§e--- General ---"));
        entries.add(ConfigEntry.numeric("Gun Max Ammo", () -> Config.gunMaxAmmo,
                v -> Config.gunMaxAmmo = (int) v, 1, 12));

        // Buttons
        method_37063(class_4185.method_46430(class_2561.method_43470("Done"), button -> {
            Config.save();
            field_22787.method_1507(parent);
        }).method_46434(field_22789 / 2 - 100, field_22790 - 28, 200, 20).method_46431());

        method_37063(class_4185.method_46430(class_2561.method_43470("Reset Defaults"), button -> {
            // Resetting and then saving writes the defaults at once; the new ConfigScreen keeps
            // the same parent and starts with scrollOffset 0.
            Config.resetToDefaults();
            Config.save();
            field_22787.method_1507(new ConfigScreen(parent));
        }).method_46434(field_22789 / 2 - 100, field_22790 - 52, 200, 20).method_46431());
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_25420(context, mouseX, mouseY, delta);
        super.method_25394(context, mouseX, mouseY, delta);
        context.method_27534(field_22793, field_22785, field_22789 / 2, 8, 0xFFFFFF);

        // Row i sits at y = 24 + 14 * i - scrollOffset.
        int startY = 24 - scrollOffset;
        // Labels sit 150 pixels left of half of field_22789 and values 20 pixels right of it; with
        // field_22789 = 400, col1X is 50 and col2X is 220.
        int col1X = field_22789 / 2 - 150;
        int col2X = field_22789 / 2 + 20;

        for (ConfigEntry entry : entries) {
            // Only rows strictly between y 10 and field_22790 - 60 are drawn, which keeps them
            // above the buttons placed at field_22790 - 52 and - 28. startY still advances for
            // hidden rows so later rows keep their positions.
            if (startY > 10 && startY < field_22790 - 60) {
                if (entry.isHeader()) {
                    context.method_27535(field_22793, class_2561.method_43470(entry.name), col1X, startY + 2, 0xFFFFAA);
                } else {
                    context.method_27535(field_22793, class_2561.method_43470(entry.name), col1X, startY + 2, 0xCCCCCC);

                    if (entry.isBoolean()) {
                        // Toggle button
                        String valStr = entry.booleanGetter.get() ? "ON" : "OFF";
                        int valueColor = entry.booleanGetter.get() ? 0x55FF55 : 0xFF7777;
                        context.method_27535(field_22793, class_2561.method_43470(valStr), col2X, startY + 2, valueColor);
                        // Toggle button area
                        int toggleX = col2X + 52;
                        // The toggle box is 56 wide and ENTRY_HEIGHT - 2 = 12 tall, the same box
                        // method_25402 tests, so the two must change together.
                        boolean hoverToggle = mouseX >= toggleX && mouseX < toggleX + 56 && mouseY >= startY && mouseY < startY + ENTRY_HEIGHT - 2;
                        context.method_27535(field_22793, class_2561.method_43470("[Toggle]"), toggleX, startY + 2, hoverToggle ? 0xFFFFFF : 0xAAAAAA);
                    } else {
                        // +/- buttons
                        float val = entry.floatGetter.get();
                        // Integer-labelled values are truncated for display; others show two
                        // decimals, so a spread of 2.5 reads 2.50.
                        String valStr = entry.isInteger() ? String.valueOf((int) val) : String.format("%.2f", val);
                        context.method_27535(field_22793, class_2561.method_43470(valStr), col2X, startY + 2, 0x55FF55);

                        // With col2X = 220 the minus box spans x 280 to 295 and the plus box x 300
                        // to 315; method_25402 repeats these offsets.
                        int minusX = col2X + 60;
                        int plusX = col2X + 80;
                        boolean hoverMinus = mouseX >= minusX && mouseX < minusX + 16 && mouseY >= startY && mouseY < startY + ENTRY_HEIGHT - 2;
                        boolean hoverPlus = mouseX >= plusX && mouseX < plusX + 16 && mouseY >= startY && mouseY < startY + ENTRY_HEIGHT - 2;
                        context.method_27535(field_22793, class_2561.method_43470("[-]"), minusX, startY + 2, hoverMinus ? 0xFF5555 : 0xAAAAAA);
                        context.method_27535(field_22793, class_2561.method_43470("[+]"), plusX, startY + 2, hoverPlus ? 0x55FF55 : 0xAAAAAA);
                    }
                }
            }
            startY += ENTRY_HEIGHT;
        }
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Recomputes the row positions and column offset exactly as method_25394 does, so a click
        // lands on the row drawn under the cursor; the button argument is never checked, so any
        // mouse button counts.
        int startY = 24 - scrollOffset;
        int col2X = field_22789 / 2 + 20;

        for (ConfigEntry entry : entries) {
            // Headers and rows outside the drawn band are skipped, so clicking where a
            // scrolled-out row would be does nothing.
            if (startY > 10 && startY < field_22790 - 60 && !entry.isHeader()) {
                if (entry.isBoolean()) {
                    int toggleX = col2X + 52;
                    if (mouseX >= toggleX && mouseX < toggleX + 56 && mouseY >= startY && mouseY < startY + ENTRY_HEIGHT - 2) {
                        // Flips the current value and returns at once, so later rows and super
                        // never see this click.
                        entry.booleanSetter.accept(!entry.booleanGetter.get());
                        return true;
                    }
                } else {
                    int minusX = col2X + 60;
                    int plusX = col2X + 80;
                    if (mouseX >= minusX && mouseX < minusX + 16 && mouseY >= startY && mouseY < startY + ENTRY_HEIGHT - 2) {
                        float step = entry.getStep();
                        // Clamping after subtracting keeps the value at or above min; a value
                        // already below min jumps to min on the first [-] click.
                        float newVal = Math.max(entry.min, entry.floatGetter.get() - step);
                        entry.floatSetter.accept(newVal);
                        return true;
                    }
                    if (mouseX >= plusX && mouseX < plusX + 16 && mouseY >= startY && mouseY < startY + ENTRY_HEIGHT - 2) {
                        float step = entry.getStep();
                        // Likewise a value already above max jumps to max on the first [+] click.
                        float newVal = Math.min(entry.max, entry.floatGetter.get() + step);
                        entry.floatSetter.accept(newVal);
                        return true;
                    }
                }
            }
            startY += ENTRY_HEIGHT;
        }
        return super.method_25402(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        // Positive verticalAmount lowers scrollOffset, moving back toward the top; one unit is one
        // row, so -1.0 adds 14 pixels.
        scrollOffset -= (int)(verticalAmount * ENTRY_HEIGHT);
        // With 31 entries (434 px) and a height of 300, the limit is 434 - 210 = 224. Short lists
        // clamp to 0.
        int maxScroll = Math.max(0, entries.size() * ENTRY_HEIGHT - (field_22790 - 90));
        scrollOffset = Math.max(0, Math.min(scrollOffset, maxScroll));
        return true;
    }

    @Override
    public void method_25419() {
        // Saves and returns to parent just as Done does, so edits persist on this exit too.
        Config.save();
        field_22787.method_1507(parent);
    }

    /**
     * One class for three row kinds: headers have no accessors, numeric rows have the float pair
     * plus min/max, and toggles have the boolean pair. Which getter is non-null decides the kind.
     */
    private static class ConfigEntry {
        final String name;
        final FloatGetter floatGetter;
        final FloatSetter floatSetter;
        final BooleanGetter booleanGetter;
        final BooleanSetter booleanSetter;
        final float min, max;

        private ConfigEntry(String name, FloatGetter floatGetter, FloatSetter floatSetter,
                           BooleanGetter booleanGetter, BooleanSetter booleanSetter,
                           float min, float max) {
            this.name = name;
            this.floatGetter = floatGetter;
            this.floatSetter = floatSetter;
            this.booleanGetter = booleanGetter;
            this.booleanSetter = booleanSetter;
            this.min = min;
            this.max = max;
        }

        static ConfigEntry header(String name) {
            return new ConfigEntry(name, null, null, null, null, 0, 0);
        }

        static ConfigEntry numeric(String name, FloatGetter getter, FloatSetter setter, float min, float max) {
            return new ConfigEntry(name, getter, setter, null, null, min, max);
        }

        static ConfigEntry toggle(String name, BooleanGetter getter, BooleanSetter setter) {
            return new ConfigEntry(name, null, null, getter, setter, 0, 1);
        }

        boolean isHeader() { return floatGetter == null && booleanGetter == null; }
        boolean isBoolean() { return booleanGetter != null; }
        boolean isInteger() {
            // Integer handling comes from the label text, not the field type, so editing a label
            // can change both its display and its step; "Fuse (ticks)" matches through the
            // lowercase "ticks".
            return name.contains("ticks") || name.contains("Ticks") || name.contains("Cooldown") ||
                   name.contains("Time") || name.contains("Count") || name.contains("Ammo") ||
                   name.contains("Durability");
        }
        float getStep() {
            // Integer rows step 10 when the range exceeds 100, else 1; float rows step 1 above a
            // range of 10, 0.1 above 1, else 0.05, so Spread with a range of exactly 10 gets 0.1.
            if (isInteger()) return (max - min) > 100 ? 10 : 1;
            return (max - min) > 10 ? 1 : ((max - min) > 1 ? 0.1f : 0.05f);
        }
    }

    @FunctionalInterface interface FloatGetter { float get(); }
    @FunctionalInterface interface FloatSetter { void accept(float v); }
    @FunctionalInterface interface BooleanGetter { boolean get(); }
    @FunctionalInterface interface BooleanSetter { void accept(boolean v); }
}
