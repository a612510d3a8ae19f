// Stand-in for Minecraft's render layers; field_64042 is the layer of lines.
package net.minecraft;

public record class_12249(String name) {
    public static final class_12249 field_64042 = new class_12249("lines");
}
