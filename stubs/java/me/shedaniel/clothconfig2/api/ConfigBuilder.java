// Stand-in for Cloth Config's ConfigBuilder: a titled screen of categories, its parent, and what runs on Save.
package me.shedaniel.clothconfig2.api;

import java.util.*;

import me.shedaniel.clothconfig2.gui.ClothConfigScreen;
import net.minecraft.class_2561;
import net.minecraft.class_437;

public class ConfigBuilder {
    public class_437 parent;
    public class_2561 title;
    public Runnable savingRunnable = () -> {};
    public final Map<String, ConfigCategory> categories = new LinkedHashMap<>();

    public static ConfigBuilder create() { return new ConfigBuilder(); }
    public ConfigBuilder setParentScreen(class_437 screen) { parent = screen; return this; }
    public ConfigBuilder setTitle(class_2561 text) { title = text; return this; }
    public ConfigBuilder setSavingRunnable(Runnable runnable) { savingRunnable = runnable; return this; }
    public ConfigEntryBuilder entryBuilder() { return new ConfigEntryBuilder(); }
    public class_437 build() { return new ClothConfigScreen(this); }

    public ConfigCategory getOrCreateCategory(class_2561 name) {
        return categories.computeIfAbsent(name.getString(), k -> new ConfigCategory(name));
    }
}
