// Stand-in for Cloth Config's config screen: shows each category's entries; "set <entry> <text>" edits one, "save"
// hands each value to its save consumer and runs the saving runnable (refused while an entry is invalid); save and
// Escape return to the parent screen.
package me.shedaniel.clothconfig2.gui;

import java.io.PrintStream;
import java.util.List;

import me.shedaniel.clothconfig2.api.*;
import me.shedaniel.clothconfig2.impl.builders.FieldBuilder;
import net.minecraft.class_437;

public class ClothConfigScreen extends class_437 {
    private final ConfigBuilder builder;

    public ClothConfigScreen(ConfigBuilder builder) {
        super(builder.title);
        this.builder = builder;
    }

    @Override
    public void method_25419() { field_22787.method_1507(builder.parent); }

    @Override
    public void print(PrintStream out) {
        super.print(out);
        for (ConfigCategory category : builder.categories.values()) {
            out.println("[" + category.name.getString() + "]");
            category.entries.forEach(entry -> entry.print(out));
        }
    }

    @Override
    public boolean command(String name, String arg) {
        List<FieldBuilder<?>> entries = builder.categories.values().stream().flatMap(c -> c.entries.stream()).toList();
        PrintStream out = field_22787.out;
        if (name.equals("set")) {
            String[] args = arg.split(" ", 2);
            FieldBuilder<?> entry = entries.stream().filter(e -> e.id().equals(args[0])).findFirst().orElseThrow();
            entry.text = args.length > 1 ? args[1] : "";
            entry.print(out);
            return true;
        }
        if (!name.equals("save")) return false;
        for (FieldBuilder<?> entry : entries) {
            String error = entry.error();
            if (error != null) {
                out.println("cannot save: " + entry.id() + " " + error);
                return true;
            }
        }
        entries.forEach(FieldBuilder::save);
        builder.savingRunnable.run();
        out.println("saved");
        method_25419();
        return true;
    }
}
