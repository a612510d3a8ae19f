// Stand-in for Minecraft's client: the open screen, and a loop of typed commands, one a line, that plays the game's
// part (binding and pressing keys, client ticks, screens, rendering one cart at the origin), each printing what a
// player would see.
package net.minecraft;

import com.terraformersmc.modmenu.gui.ModsScreen;

import java.io.*;
import java.util.NoSuchElementException;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;

public class class_310 {
    public class_437 field_1755;
    public final PrintStream out;

    public class_310(PrintStream out) { this.out = out; }

    /** setScreen */
    public void method_1507(class_437 screen) {
        // Unlike Minecraft's client, which calls removed() on the old screen, runs init on the new
        // one with the client and window size, and opens the title screen for null when no world
        // is loaded, this stub only stores the screen, sets its client and prints the change.
        field_1755 = screen;
        if (screen != null) screen.field_22787 = this;
        out.println(screen == null ? "closed screen" : "opened " + screen.field_22785.getString());
    }

    public void run(BufferedReader in) throws IOException {
        for (String line; (line = in.readLine()) != null && !line.equals("quit"); ) {
            String[] words = line.trim().split(" ", 2);
            String name = words[0], arg = words.length > 1 ? words[1] : "";
            try {
                switch (name) {
                    case "bind" -> {
                        String[] args = arg.split(" ");
                        class_304 key = KeyBindingHelper.KEYS.stream().filter(k -> k.name.equals(args[0])).findFirst().orElseThrow();
                        key.code = Integer.parseInt(args[1]);
                        out.println(key.name + " bound to " + key.code);
                    }
                    case "key" -> {
                        int code = Integer.parseInt(arg);
                        KeyBindingHelper.KEYS.stream().filter(k -> k.code == code).forEach(k -> k.presses++);
                        out.println("pressed " + arg);
                    }
                    case "tick" -> {
                        int ticks = arg.isEmpty() ? 1 : Integer.parseInt(arg);
                        for (int i = 0; i < ticks; i++) ClientTickEvents.END_CLIENT_TICK.listeners.forEach(l -> l.onEndTick(this));
                        out.println("ticked " + ticks);
                    }
                    case "screen" -> {
                        if (field_1755 == null) out.println("no screen");
                        else field_1755.print(out);
                    }
                    case "esc" -> {
                        if (field_1755 != null) field_1755.method_25419();
                    }
                    case "mods" -> method_1507(new ModsScreen(field_1755));
                    case "render" -> render(arg.equals("tnt"), arg.equals("minecart"));
                    default -> {
                        if (field_1755 == null || !field_1755.command(name, arg)) out.println("unknown command: " + name);
                    }
                }
            } catch (IllegalArgumentException | IndexOutOfBoundsException | NoSuchElementException e) {
                out.println("bad argument: " + arg);
            }
        }
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private void render(boolean tnt, boolean minecart) {
        if (!tnt && !minecart) throw new IllegalArgumentException();
        class_925 renderer = tnt ? new class_957() : new class_925();
        class_10045 state = tnt ? new class_10046() : new class_10045();
        renderer.method_62556(tnt ? new class_1701() : new class_1688(), state, 1.0f);
        renderer.method_4063(state, new class_4587(), new class_11659(out), new class_12075());
    }
}
