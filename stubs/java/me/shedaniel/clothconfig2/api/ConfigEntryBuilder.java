// Stand-in for Cloth Config's ConfigEntryBuilder: starts each field type, with the text that it accepts.
package me.shedaniel.clothconfig2.api;

import me.shedaniel.clothconfig2.impl.builders.FieldBuilder;
import net.minecraft.class_2561;

public class ConfigEntryBuilder {

    public FieldBuilder<Boolean> startBooleanToggle(class_2561 name, boolean value) {
        return new FieldBuilder<>(name, value, text -> {
            if (!text.matches("true|false")) throw new IllegalArgumentException();
            return Boolean.valueOf(text);
        }, String::valueOf);
    }

    public FieldBuilder<Float> startFloatField(class_2561 name, float value) {
        return new FieldBuilder<>(name, value, Float::valueOf, String::valueOf);
    }

    public FieldBuilder<Integer> startColorField(class_2561 name, int value) {
        return new FieldBuilder<>(name, value, text -> {
            if (!text.matches("#\\p{XDigit}{6}")) throw new IllegalArgumentException();
            return Integer.parseInt(text.substring(1), 16);
        }, rgb -> String.format("#%06x", rgb));
    }

    public FieldBuilder<Integer> startIntSlider(class_2561 name, int value, int min, int max) {
        return new FieldBuilder<>(name, value, Integer::valueOf, String::valueOf).setMin(min).setMax(max);
    }

    public FieldBuilder<String> startStrField(class_2561 name, String value) {
        return new FieldBuilder<>(name, value, text -> text, text -> text);
    }
}
