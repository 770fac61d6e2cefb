/*
 * Tests Config against the real config file in the game directory: defaults written when the file
 * is missing, edits re-read, bad lines logged, boolean words parsed, and the config screen's
 * buttons, Done and Reset Defaults. One Game from Game.start() is shared by all tests. After each
 * test, defaults are restored and saved and the screen is closed, so no test sees another's
 * values. Screen helpers render the screen, find a button by matching recorded drawText calls, and
 * click at that position.
 */
package com.landevio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import com.landevio.compat.ConfigScreen;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2561;
import net.minecraft.class_364;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.Game;

class ConfigTest {
    private static Game game;
    private static Path file;

    @BeforeAll
    static void start() {
        game = Game.start();
        // The file Config loads and saves: resource_extractors.cfg under the config folder.
        file = FabricLoader.getInstance().getGameDir().resolve("config").resolve("resource_extractors.cfg");
    }

    @AfterEach
    void restore() {
        // Saving after the reset rewrites the file, so the next test starts from defaults.
        Config.resetToDefaults();
        Config.save();
        game.client.method_1507(null);
    }

    /**
     * Writes the content, runs Config.load with stderr captured, and returns what was logged. The
     * finally block restores stderr even if load throws.
     */
    private static String load(String content) throws IOException {
        Files.writeString(file, content);
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        try {
            Config.load();
        } finally {
            System.setErr(err);
        }
        return log.toString();
    }

    @Test
    void missingFileIsWrittenWithDefaults() throws IOException {
        Files.deleteIfExists(file);
        Config.revolverDamage = 99;
        Config.init(FabricLoader.getInstance().getGameDir());
        // Setting 99 beforehand shows that init with no file resets the value to the default 12.0.
        assertEquals(12.0f, Config.revolverDamage);
        String text = Files.readString(file);
        assertTrue(text.contains("revolverDamage = 12.0"), text);
        assertTrue(text.contains("glassFurnaceCookTime = 50"), text);
        assertTrue(text.contains("grenadeBlockDamage = false"), text);
    }

    @Test
    void editedValuesAreReadAtTheNextLoad() throws IOException {
        load("# edited\nrevolverDamage = 20.5\nglassFurnaceCookTime = 80  # slower\n");
        assertEquals(20.5f, Config.revolverDamage);
        assertEquals(80, Config.glassFurnaceCookTime);
        // Keys absent from the file keep their defaults; carbineDamage stays 14.0.
        assertEquals(14.0f, Config.carbineDamage);

        // This file omits revolverDamage, and it returns to 12.0 rather than keeping 20.5, so each
        // load starts from the defaults.
        load("glassFurnaceCookTime = 90\n");
        assertEquals(12.0f, Config.revolverDamage);
        assertEquals(90, Config.glassFurnaceCookTime);
    }

    @Test
    void badValuesAndUnknownKeysAreLoggedAndSkipped() throws IOException {
        String log = load("revolverDamage = abc\nbogusKey = 3\nnoValueHere\ncarbineDamage = 9\n");
        assertEquals(12.0f, Config.revolverDamage);
        assertEquals(9.0f, Config.carbineDamage);
        assertTrue(log.contains("invalid value 'abc' for revolverDamage"), log);
        assertTrue(log.contains("Unknown config key: bogusKey"), log);
        assertTrue(log.contains("Config line 3: missing value"), log);
    }

    @Test
    void booleansTakeTheUsualWords() throws IOException {
        for (String word : new String[] {"true", "1", "yes", "on", "YES"}) {
            load("grenadeBlockDamage = " + word + "\n");
            assertTrue(Config.grenadeBlockDamage, word);
        }
        for (String word : new String[] {"false", "0", "no", "off", "Off"}) {
            // Starting from true means a false result proves the word was parsed.
            Config.grenadeBlockDamage = true;
            load("grenadeBlockDamage = " + word + "\n");
            assertFalse(Config.grenadeBlockDamage, word);
        }
        // The invalid second line is logged, and the earlier "on" value stays in place.
        String log = load("grenadeBlockDamage = on\ngrenadeBlockDamage = maybe\n");
        assertTrue(Config.grenadeBlockDamage);
        assertTrue(log.contains("invalid value 'maybe'"), log);
    }

    private static class_437 parent() {
        return new class_437(class_2561.method_43470("Mods")) {
        };
    }

    /** Renders the open screen and returns where the button text of the first row with this label is drawn, scrolling down until the row shows. */
    private static int[] rowButton(class_437 screen, String label, String button) {
        // In each render, the first drawText of the label fixes the row's y; a later drawText of
        // the button ending in that y gives its x. It scrolls one row down between passes, up to
        // 40 times, before failing.
        for (int scrolls = 0; scrolls < 40; scrolls++) {
            String labelY = null;
            for (String call : game.client.renderScreen(0, 0, 0).calls) {
                if (labelY == null && call.startsWith("drawText " + label + " ")) {
                    labelY = call.substring(call.lastIndexOf(' ') + 1);
                } else if (labelY != null && call.startsWith("drawText " + button + " ") && call.endsWith(" " + labelY)) {
                    String[] parts = call.split(" ");
                    // Returns {x, y}, where x is the second-to-last field of the call and y is the
                    // label's last field.
                    return new int[] {Integer.parseInt(parts[parts.length - 2]), Integer.parseInt(labelY)};
                }
            }
            screen.method_25401(0, 0, 0, -1);
        }
        return fail("no " + button + " drawn on row " + label);
    }

    private static void click(class_437 screen, int[] at) {
        // Clicks 2 right and 1 below the text origin; the screen must report the click as handled.
        assertTrue(screen.method_25402(at[0] + 2, at[1] + 1, 0));
    }

    private static void press(class_437 screen, String message) {
        for (class_364 child : screen.children()) {
            if (child instanceof class_4185 b && b.getMessage().getString().equals(message)) {
                // Clicks the button's centre.
                assertTrue(screen.method_25402(b.getX() + b.getWidth() / 2.0, b.getY() + b.getHeight() / 2.0, 0));
                return;
            }
        }
        fail("no button " + message);
    }

    @Test
    void modMenuConfigScreenEditsValuesWithinBoundsAndDoneSaves() throws IOException {
        class_437 parent = parent();
        class_437 screen = Game.openModConfigScreen(parent);
        assertInstanceOf(ConfigScreen.class, screen);
        assertSame(screen, game.client.currentScreen);

        // The first "Damage" row found is revolverDamage. The asserts show steps of 1.0 bounded to
        // [1.0, 30.0]: 29.5 + 1 + 1 stops at 30.0, and 1.5 - 1 stops at 1.0.
        int[] plus = rowButton(screen, "Damage", "[+]");
        int[] minus = rowButton(screen, "Damage", "[-]");
        click(screen, plus);
        assertEquals(13.0f, Config.revolverDamage);
        click(screen, minus);
        click(screen, minus);
        assertEquals(11.0f, Config.revolverDamage);
        Config.revolverDamage = 29.5f;
        click(screen, plus);
        click(screen, plus);
        assertEquals(30.0f, Config.revolverDamage);
        Config.revolverDamage = 1.5f;
        click(screen, minus);
        assertEquals(1.0f, Config.revolverDamage);

        // Six rows down the revolver's Reload Time is out of view: the first one drawn is the carbine's.
        screen.method_25401(0, 0, 0, -6);
        click(screen, rowButton(screen, "Reload Time (ticks/round)", "[+]"));
        assertEquals(19, Config.carbineReloadTime);
        assertEquals(15, Config.revolverReloadTime);

        // Cook time rises from its default 50 to 60, a step of 10.
        click(screen, rowButton(screen, "Cook Time (ticks)", "[+]"));
        assertEquals(60, Config.glassFurnaceCookTime);
        click(screen, rowButton(screen, "Block Damage", "[Toggle]"));
        assertTrue(Config.grenadeBlockDamage);

        // Done returns to the parent screen and saves, so the file then holds the edited values.
        press(screen, "Done");
        assertSame(parent, game.client.currentScreen);
        String text = Files.readString(file);
        assertTrue(text.contains("revolverDamage = 1.0"), text);
        assertTrue(text.contains("glassFurnaceCookTime = 60"), text);
        assertTrue(text.contains("grenadeBlockDamage = true"), text);
    }

    @Test
    void resetDefaultsResetsAndSaves() throws IOException {
        class_437 parent = parent();
        class_437 screen = Game.openModConfigScreen(parent);
        Config.revolverDamage = 25;
        Config.grenadeBlockDamage = true;
        press(screen, "Reset Defaults");
        assertEquals(12.0f, Config.revolverDamage);
        assertFalse(Config.grenadeBlockDamage);
        String text = Files.readString(file);
        assertTrue(text.contains("revolverDamage = 12.0"), text);
        assertTrue(text.contains("grenadeBlockDamage = false"), text);

        // Reset Defaults replaces the open screen with a new ConfigScreen, checked by
        // assertNotSame.
        class_437 fresh = game.client.currentScreen;
        assertInstanceOf(ConfigScreen.class, fresh);
        assertNotSame(screen, fresh);
        press(fresh, "Done");
        assertSame(parent, game.client.currentScreen);
    }
}
