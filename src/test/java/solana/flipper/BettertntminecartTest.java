package solana.flipper;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;

import net.fabricmc.loader.launch.Launcher;
import net.minecraft.class_5250;
import org.junit.jupiter.api.Test;

import solana.flipper.client.MiniMessageParser;

class BettertntminecartTest {
    private static final String OPEN = "bind key.bettertntminecart.open_config 75\nkey 75\ntick";
    private Path game;

    /** Starts the mod in the stand-in host in a new game directory, with that settings file if not null. */
    private String run(String settings, String... commands) throws Exception {
        game = Files.createTempDirectory(Files.createDirectories(Path.of("target/games")), "game");
        if (settings != null) Files.writeString(Files.createDirectories(game.resolve("config")).resolve("bettertntminecart.json"), settings);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Launcher.launch(game, new ByteArrayInputStream(String.join("\n", commands).getBytes(UTF_8)), new PrintStream(out, true, UTF_8));
        return out.toString(UTF_8);
    }

    private String saved() throws IOException {
        return Files.readString(game.resolve("config/bettertntminecart.json")).replaceAll("\\s", "");
    }

    @Test
    void loadsTheModWithItsMixinsAndEntrypoints() throws Exception {
        String out = run(null, "bind key.bettertntminecart.open_config 75", "render tnt");
        assertTrue(out.startsWith("Loading mod bettertntminecart 1.0.0"));
        assertTrue(out.contains("bound to 75") && out.contains("label at") && out.contains("custom draw"), out);
    }

    @Test
    void savedSettingsLoadOverTheDefaults() throws Exception {
        String out = run("{\"hitboxAlpha\": 128, \"labelText\": \"Hi\"}", "render tnt");
        assertTrue(out.contains(": [Hi]") && out.contains("rgba 0,255,0,128 normal (1.0, 0.0, 0.0) width 2.0"), out);
        assertTrue(run("", "render tnt").contains(": [Cart]\n"));
        assertTrue(run("{\"labelText\": \"\"}", "render tnt").contains(": [Cart]\n"));
        assertTrue(run("{\"labelText\": \"Hi\"", "render tnt").contains(": [Cart]\n"));
    }

    @Test
    void openConfigKeyOpensTheScreenOnceBoundAndOnlyWhileNoScreenIsOpen() throws Exception {
        String out = run(null, "key 75", "tick", "bind key.bettertntminecart.open_config 75", "mods", "key 75", "tick", "esc", "tick", "key 75", "key 75", "tick");
        assertTrue(out.endsWith("closed screen\nticked 1\npressed 75\npressed 75\nopened Better TNT Minecart\nticked 1\n"), out);
        assertEquals(1, out.split("opened Better TNT Minecart").length - 1);
    }

    @Test
    void configScreenSavesEditsToTheFile() throws Exception {
        String out = run(null, OPEN, "screen", "set hitbox_line_width 4", "set hitbox_color #FF0000", "set label_text", "save", "screen");
        assertTrue(out.contains("[Hitbox]\n  Show hitbox: true (default true)\n  RGB mode: false (default false)\n"), out);
        assertTrue(out.contains("  Label text: Cart (default Cart)\n    Colour tags:"), out);
        assertTrue(out.endsWith("saved\nclosed screen\nno screen\n"), out);
        assertTrue(saved().contains("\"hitboxColor\":-65536,") && saved().contains("\"hitboxLineWidth\":4.0,") && saved().contains("\"labelText\":\"Cart\""));
    }

    @Test
    void configScreenKeepsTheSettingsOnEscapeOrAnInvalidEntry() throws Exception {
        String out = run(null, OPEN, "set hitbox_rgb_speed 20", "save", "set hitbox_alpha x", "set hitbox_rgb_speed 10", "save", "esc", "render tnt");
        assertTrue(out.contains("cannot save: hitbox_rgb_speed must be at most 10.0\n") && out.contains("cannot save: hitbox_alpha not a valid value\n"), out);
        assertTrue(out.contains("rgba 0,255,0,200") && !out.contains("saved"));
        assertFalse(Files.exists(game.resolve("config/bettertntminecart.json")));
    }

    @Test
    void modMenuOpensTheConfigScreenOverTheModList() throws Exception {
        String out = run(null, "mods", "configure bettertntminecart", "esc", "screen");
        assertTrue(out.endsWith("opened Mods\nopened Better TNT Minecart\nopened Mods\nMods\n  Better TNT Minecart (bettertntminecart)\n"), out);
    }

    @Test
    void hitboxColourFollowsTheSettingOrTheHueEachTick() throws Exception {
        String out = run(null, OPEN, "set hitbox_color #ff0000", "set hitbox_alpha 255", "save", "render tnt", "tick", "render tnt");
        assertTrue(out.contains("rgba 0,255,0,255") && out.contains("rgba 255,0,0,255"), out);
        out = run("{\"hitboxRgbMode\": true, \"hitboxRgbSpeed\": 10}", "tick 10", "render tnt");
        assertTrue(out.contains("rgba 0,255,255,200"), out);
    }

    @Test
    void outlinesOnlyTntMinecartsWhileShowHitboxIsOn() throws Exception {
        String out = run(null, "render tnt", "render minecart");
        assertEquals(12, out.split("\nline ").length - 1);
        assertTrue(out.contains("\nline (-0.49, 0.0, -0.49) rgba 0,255,0,200 normal (0.0, 1.0, 0.0) width 2.0 to (-0.49, 0.7, -0.49)"), out);
        assertTrue(out.endsWith("\ncart 0.98 x 0.7\n"));
        assertFalse(run("{\"showHitbox\": false}", "render tnt").contains("line"));
    }

    @Test
    void labelsTntMinecartsWithTheParsedTextWhileShowLabelIsOn() throws Exception {
        String out = run("{\"labelText\": \"<gradient:#ff0000:#0000ff>Boom</gradient>\"}", "render tnt");
        assertTrue(out.contains("\nlabel at (0.0, 1.2, 0.0): [B #ff0000][o #aa0055][o #5500aa][m #0000ff]\n"), out);
        assertFalse(run("{\"showLabel\": false}", "render tnt").contains("label"));
    }

    private static String parse(String text) {
        return ((class_5250) MiniMessageParser.parse(text)).describe(true, null);
    }

    @Test
    void parsesGradientsColoursAndTheirClosingTags() {
        assertEquals("[a #ff0000][b #808000][c #00ff00][d #008080][e #0000ff]", parse("<gradient:#ff0000:#00ff00:#0000ff>abcde</gradient>"));
        assertEquals("[x][r #ff0000][y][g #00ff00][z][b #0000ff]", parse("x<#ff0000>r</color>y<color:#00ff00>g</colo>z<#0000ff>b</#ff0000color>"));
        assertEquals("[red <b> #ff0000]", parse("<#ff0000>red <b>"));
        assertEquals("[a][b]", parse("a<gradient:#ff0000:#0000ff>b"));
        assertEquals("[Boom]", parse("Boom"));
        assertEquals("", parse(""));
    }
}
