/*
 * Holds the mod's tunable gameplay values as public static fields and keeps them in step with a
 * plain-text key = value file under the game directory. init must run first, because load and save
 * both use configPath and only init sets it. load resets every field to its default, writes a
 * fresh file through save if none exists, and otherwise parses each line and hands the key and
 * value to applyValue, which sets the matching field. save writes all current field values back
 * out under section headers, so a file that load created or save rewrote can always be read back
 * by load.
 */
package com.landevio;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Simple key-value config file at config/resource_extractors.cfg
 * Format: key = value  (# for comments)
 */
public class Config {
    private static final Logger LOGGER = LoggerFactory.getLogger("pulverizer");
    /**
     * Null until init runs; both load and save resolve the file through it.
     */
    private static Path configPath;

    // === Gun stats ===
    public static float revolverDamage = 12.0f;
    /**
     * These initial values repeat the ones in setDefaults, and load always runs setDefaults before
     * reading the file, so a changed default must be edited in both places.
     */
    public static float revolverBulletSpeed = 210.0f;
    public static float revolverSpread = 1.0f;
    public static int revolverFireCooldown = 6;
    public static int revolverReloadTime = 15;
    public static int revolverDurability = 200;

    public static float carbineDamage = 14.0f;
    public static float carbineBulletSpeed = 220.0f;
    public static float carbineSpread = 0.33f;
    public static int carbineFireCooldown = 10;
    public static int carbineReloadTime = 18;
    public static int carbineDurability = 300;

    // === Bullet physics ===
    public static float headshotMultiplier = 2.0f;
    public static float bulletGravity = 0.05f;
    public static float bulletMaxDistance = 256.0f;
    public static float pvpDamageMultiplier = 1.0f;
    public static float mobDamageMultiplier = 0.5f;

    // === Grenade ===
    public static float grenadePower = 3.5f;
    public static int grenadeFuseTicks = 60;
    public static float grenadeThrowSpeed = 1.2f;
    /**
     * Read with parseBoolean, so true, 1, yes and on in any letter case all switch it on.
     */
    public static boolean grenadeBlockDamage = false;

    // === Glass furnace ===
    public static int glassFurnaceCookTime = 50;
    public static int glassFurnaceOutputCount = 2;

    // === Pillager spawns ===
    public static float pillagerRevolverChance = 0.05f;
    public static float pillagerCarbineChance = 0.025f;
    public static float skeletonGunChance = 0.04f;

    // === General ===
    public static int gunMaxAmmo = 5;

    /**
     * Resolves gameDir/config/resource_extractors.cfg and reads it at once, so the fields hold
     * file values as soon as init returns.
     */
    public static void init(Path gameDir) {
        configPath = gameDir.resolve("config").resolve("resource_extractors.cfg");
        load();
    }

    /**
     * Defaults go in before parsing, so a key that is absent from the file keeps its default; if a
     * key is removed and load runs again, that field reverts instead of keeping the earlier value.
     */
    public static void load() {
        // Set defaults first
        setDefaults();

        try {
            // If there is no file, the defaults just set are written out as a new file and nothing
            // is parsed.
            if (!Files.exists(configPath)) {
                Files.createDirectories(configPath.getParent());
                save();
                LOGGER.info("Created default config file");
                return;
            }

            try (BufferedReader reader = Files.newBufferedReader(configPath)) {
                String line;
                int lineNum = 0;
                while ((line = reader.readLine()) != null) {
                    lineNum++;
                    // Strip comments
                    int comment = line.indexOf('#');
                    // Everything from the first '#' onward is dropped, even inside a value:
                    // "gunMaxAmmo = 7 # more" becomes "gunMaxAmmo = 7".
                    if (comment != -1) line = line.substring(0, comment);
                    line = line.trim();
                    if (line.isEmpty()) continue;

                    // The limit of 2 splits only at the first '=' and eats the whitespace around
                    // it, so "a = b = c" gives key "a" and value "b = c". A line with no '=' gives
                    // one part and is skipped with a warning.
                    String[] parts = line.split("\\s*=\\s*", 2);
                    if (parts.length != 2) {
                        LOGGER.warn("Config line {}: missing value", lineNum);
                        continue;
                    }
                    String key = parts[0].trim();
                    String rawVal = parts[1].trim();

                    // Lines are applied in file order, so if a key appears twice the later line
                    // wins.
                    applyValue(key, rawVal, lineNum);
                }
            }
            LOGGER.info("Configuration loaded");
        } catch (NoSuchFileException e) {
            save();
        } catch (IOException e) {
            LOGGER.warn("Could not read config: {}", e.getMessage());
        }
    }

    /**
     * Only the in-memory fields change; the file stays as it was until save is called.
     */
    public static void resetToDefaults() {
        setDefaults();
    }

    private static void setDefaults() {
        revolverDamage = 12.0f;
        revolverBulletSpeed = 210.0f;
        revolverSpread = 1.0f;
        revolverFireCooldown = 6;
        revolverReloadTime = 15;
        revolverDurability = 200;

        carbineDamage = 14.0f;
        carbineBulletSpeed = 220.0f;
        carbineSpread = 0.33f;
        carbineFireCooldown = 10;
        carbineReloadTime = 18;
        carbineDurability = 300;

        headshotMultiplier = 2.0f;
        bulletGravity = 0.05f;
        bulletMaxDistance = 256;
        pvpDamageMultiplier = 1.0f;
        mobDamageMultiplier = 0.5f;

        grenadePower = 3.5f;
        grenadeFuseTicks = 60;
        grenadeThrowSpeed = 1.2f;
        grenadeBlockDamage = false;

        glassFurnaceCookTime = 50;
        glassFurnaceOutputCount = 2;

        pillagerRevolverChance = 0.05f;
        pillagerCarbineChance = 0.025f;
        skeletonGunChance = 0.04f;

        gunMaxAmmo = 5;
    }

    /**
     * The switch sets at most one field per call. Integer fields are parsed as floats and then
     * cast, which truncates toward zero: "6.9" gives 6, "1e3" gives 1000, "-2.5" gives -2, NaN
     * gives 0, and values too large for an int clamp to Integer.MAX_VALUE.
     */
    private static void applyValue(String key, String rawValue, int lineNum) {
        try {
            switch (key) {
                case "revolverDamage" -> revolverDamage = parseFloat(rawValue);
                case "revolverBulletSpeed" -> revolverBulletSpeed = parseFloat(rawValue);
                case "revolverSpread" -> revolverSpread = parseFloat(rawValue);
                case "revolverFireCooldown" -> revolverFireCooldown = (int) parseFloat(rawValue);
                case "revolverReloadTime" -> revolverReloadTime = (int) parseFloat(rawValue);
                case "revolverDurability" -> revolverDurability = (int) parseFloat(rawValue);

                case "carbineDamage" -> carbineDamage = parseFloat(rawValue);
                case "carbineBulletSpeed" -> carbineBulletSpeed = parseFloat(rawValue);
                case "carbineSpread" -> carbineSpread = parseFloat(rawValue);
                case "carbineFireCooldown" -> carbineFireCooldown = (int) parseFloat(rawValue);
                case "carbineReloadTime" -> carbineReloadTime = (int) parseFloat(rawValue);
                case "carbineDurability" -> carbineDurability = (int) parseFloat(rawValue);

                case "headshotMultiplier" -> headshotMultiplier = parseFloat(rawValue);
                case "bulletGravity" -> bulletGravity = parseFloat(rawValue);
                case "bulletMaxDistance" -> bulletMaxDistance = parseFloat(rawValue);
                case "pvpDamageMultiplier" -> pvpDamageMultiplier = parseFloat(rawValue);
                case "mobDamageMultiplier" -> mobDamageMultiplier = parseFloat(rawValue);

                case "grenadePower" -> grenadePower = parseFloat(rawValue);
                case "grenadeFuseTicks" -> grenadeFuseTicks = (int) parseFloat(rawValue);
                case "grenadeThrowSpeed" -> grenadeThrowSpeed = parseFloat(rawValue);
                case "grenadeBlockDamage" -> grenadeBlockDamage = parseBoolean(rawValue);

                case "glassFurnaceCookTime" -> glassFurnaceCookTime = (int) parseFloat(rawValue);
                case "glassFurnaceOutputCount" -> glassFurnaceOutputCount = (int) parseFloat(rawValue);

                case "pillagerRevolverChance" -> pillagerRevolverChance = parseFloat(rawValue);
                case "pillagerCarbineChance" -> pillagerCarbineChance = parseFloat(rawValue);
                case "skeletonGunChance" -> skeletonGunChance = parseFloat(rawValue);

                case "gunMaxAmmo" -> gunMaxAmmo = (int) parseFloat(rawValue);

                default -> LOGGER.warn("Unknown config key: {}", key);
            }
        } catch (IllegalArgumentException e) {
            LOGGER.warn("Config line {}: invalid value '{}' for {}", lineNum, rawValue, key);
        }
    }

    /**
     * Float.parseFloat ignores surrounding whitespace and accepts forms such as "1e3", "12f",
     * "NaN" and "Infinity"; any other text throws NumberFormatException.
     */
    private static float parseFloat(String s) {
        return Float.parseFloat(s);
    }

    private static boolean parseBoolean(String s) {
        // Lowercasing with Locale.ROOT keeps matching independent of the system locale, so "YES"
        // and "On" work everywhere.
        return switch (s.toLowerCase(Locale.ROOT)) {
            case "true", "1", "yes", "on" -> true;
            case "false", "0", "no", "off" -> false;
            default -> throw new IllegalArgumentException("Invalid boolean: " + s);
        };
    }

    /**
     * Overwrites the whole file from the current fields, so comments and unknown keys that a user
     * added are lost. Floats are written through Float.toString, for example 256.0, which
     * parseFloat reads back unchanged.
     */
    public static void save() {
        try {
            // Creating the parent directories here lets save work even when load did not create
            // them; the call does nothing if they already exist.
            Files.createDirectories(configPath.getParent());
            try (BufferedWriter w = Files.newBufferedWriter(configPath)) {
                w.write("# Resource Extractors Configuration\n");
                w.write("# Delete this file to reset to defaults\n\n");

                w.write("# === Revolver ===\n");
                w.write("revolverDamage = " + revolverDamage + "\n");
                w.write("revolverBulletSpeed = " + revolverBulletSpeed + "\n");
                w.write("revolverSpread = " + revolverSpread + "\n");
                w.write("revolverFireCooldown = " + revolverFireCooldown + "\n");
                w.write("revolverReloadTime = " + revolverReloadTime + "\n");
                w.write("revolverDurability = " + revolverDurability + "\n\n");

                w.write("# === Revolver Carbine ===\n");
                w.write("carbineDamage = " + carbineDamage + "\n");
                w.write("carbineBulletSpeed = " + carbineBulletSpeed + "\n");
                w.write("carbineSpread = " + carbineSpread + "\n");
                w.write("carbineFireCooldown = " + carbineFireCooldown + "\n");
                w.write("carbineReloadTime = " + carbineReloadTime + "\n");
                w.write("carbineDurability = " + carbineDurability + "\n\n");

                w.write("# === Bullet Physics ===\n");
                w.write("headshotMultiplier = " + headshotMultiplier + "\n");
                w.write("bulletGravity = " + bulletGravity + "\n");
                w.write("bulletMaxDistance = " + bulletMaxDistance + "\n");
                w.write("pvpDamageMultiplier = " + pvpDamageMultiplier + "\n");
                w.write("mobDamageMultiplier = " + mobDamageMultiplier + "\n\n");

                w.write("# === Grenade ===\n");
                w.write("grenadePower = " + grenadePower + "\n");
                w.write("grenadeFuseTicks = " + grenadeFuseTicks + "\n");
                w.write("grenadeThrowSpeed = " + grenadeThrowSpeed + "\n");
                w.write("grenadeBlockDamage = " + grenadeBlockDamage + "\n\n");

                w.write("# === Glass Furnace ===\n");
                w.write("glassFurnaceCookTime = " + glassFurnaceCookTime + "\n");
                w.write("glassFurnaceOutputCount = " + glassFurnaceOutputCount + "\n\n");

                w.write("# === Pillager Spawn Chances ===\n");
                w.write("pillagerRevolverChance = " + pillagerRevolverChance + "\n");
                w.write("pillagerCarbineChance = " + pillagerCarbineChance + "\n");
                w.write("skeletonGunChance = " + skeletonGunChance + "\n\n");

                w.write("# === General ===\n");
                w.write("gunMaxAmmo = " + gunMaxAmmo + "\n");
            }
            LOGGER.info("Configuration saved");
        } catch (IOException e) {
            LOGGER.warn("Could not save config: {}", e.getMessage());
        }
    }
}
