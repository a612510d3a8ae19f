// Stand-in for Minecraft's minecart render state: the cart's width and height, and its display name and label position.
package net.minecraft;

public class class_10045 {
    public float field_53329;
    public float field_53330;
    public class_2561 field_53337;
    public class_243 field_53338;
}
