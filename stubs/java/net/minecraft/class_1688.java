// Stand-in for Minecraft's minecart entity (AbstractMinecartEntity), with a minecart's size in blocks.
package net.minecraft;

public class class_1688 {
    public final float width = 0.98f;
    public final float height = 0.7f;
}
