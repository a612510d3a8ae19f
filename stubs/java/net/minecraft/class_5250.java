// Stand-in for Minecraft's MutableText: a literal or a translation key, a style, and the texts appended to it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_5250 implements class_2561 {
    public final String key;
    private final String literal;
    private class_2583 style = class_2583.field_24360;
    private final List<class_5250> siblings = new ArrayList<>();

    class_5250(String literal, String key) {
        this.literal = literal;
        this.key = key;
    }

    public class_5250 method_10852(class_2561 text) {
        siblings.add((class_5250) text);
        return this;
    }

    /** fillStyle: the given style's colour, where it has one, replaces this text's own. */
    public class_5250 method_27696(class_2583 given) {
        if (given.color() != null) style = given;
        return this;
    }

    @Override
    public String getString() { return describe(false, null); }

    /** The text as drawn; styled, each run as [text] or [text #rrggbb], a sibling taking its parent's colour. */
    public String describe(boolean styled, class_5251 inherited) {
        class_5251 color = style.color() != null ? style.color() : inherited;
        String text = key != null ? class_2477.get(key) : literal;
        if (styled) text = text.isEmpty() ? "" : "[" + text + (color == null ? "" : " " + color) + "]";
        for (class_5250 sibling : siblings) text += sibling.describe(styled, color);
        return text;
    }
}
