// Stand-in for Mod Menu's mod list: lists the loaded mods; "configure <mod id>" presses that mod's configure button,
// which opens the screen that its "modmenu" entrypoint makes, with this list as its parent.
package com.terraformersmc.modmenu.gui;

import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.PrintStream;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2561;
import net.minecraft.class_437;

public class ModsScreen extends class_437 {
    private final class_437 parent;

    public ModsScreen(class_437 parent) {
        super(class_2561.method_43470("Mods"));
        this.parent = parent;
    }

    @Override
    public void method_25419() { field_22787.method_1507(parent); }

    @Override
    public void print(PrintStream out) {
        super.print(out);
        FabricLoader.getInstance().mods.forEach(mod -> out.println("  " + mod.get("name").getAsString() + " (" + mod.get("id").getAsString() + ")"));
    }

    @Override
    public boolean command(String name, String arg) {
        if (!name.equals("configure")) return false;
        ModMenuApi api = FabricLoader.getInstance().getEntrypointContainers("modmenu", ModMenuApi.class).stream()
                .filter(e -> e.getKey().equals(arg)).findFirst().orElseThrow().getValue();
        field_22787.method_1507(api.getModConfigScreenFactory().create(this));
        return true;
    }
}
