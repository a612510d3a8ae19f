// Stand-in for Cloth Config's field builders and the entries that they build, one class for every field type: the
// text in the field, its default, range, tooltip and save consumer. build() gives the entry itself.
package me.shedaniel.clothconfig2.impl.builders;

import java.io.PrintStream;
import java.util.function.*;

import net.minecraft.class_2561;
import net.minecraft.class_5250;

public class FieldBuilder<T extends Comparable<T>> {
    private final class_2561 name;
    private final Function<String, T> parse;
    private final Function<T, String> format;
    public String text;
    private T defaultValue, min, max;
    private class_2561[] tooltip = {};
    private Consumer<T> saveConsumer = value -> {};

    public FieldBuilder(class_2561 name, T value, Function<String, T> parse, Function<T, String> format) {
        this.name = name;
        this.parse = parse;
        this.format = format;
        this.text = format.apply(value);
    }

    public FieldBuilder<T> setDefaultValue(T value) { defaultValue = value; return this; }
    public FieldBuilder<T> setMin(T value) { min = value; return this; }
    public FieldBuilder<T> setMax(T value) { max = value; return this; }
    public FieldBuilder<T> setTooltip(class_2561... lines) { tooltip = lines; return this; }
    public FieldBuilder<T> setSaveConsumer(Consumer<T> consumer) { saveConsumer = consumer; return this; }
    public FieldBuilder<T> build() { return this; }

    /** The entry's name in the set command: the last part of its translation key. */
    public String id() {
        String key = ((class_5250) name).key;
        return key.substring(key.lastIndexOf('.') + 1);
    }

    /** Why the field's text is not a value that may be saved, or null. */
    public String error() {
        try {
            T value = parse.apply(text);
            if (min != null && value.compareTo(min) < 0) return "must be at least " + format.apply(min);
            return max != null && value.compareTo(max) > 0 ? "must be at most " + format.apply(max) : null;
        } catch (IllegalArgumentException e) {
            return "not a valid value";
        }
    }

    public void save() { saveConsumer.accept(parse.apply(text)); }

    public void print(PrintStream out) {
        String error = error();
        out.println("  " + name.getString() + ": " + text + " (default " + format.apply(defaultValue) + ")" + (error == null ? "" : " error: " + error));
        for (class_2561 line : tooltip) out.println("    " + line.getString());
    }
}
