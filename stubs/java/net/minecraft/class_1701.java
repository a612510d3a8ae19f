// Stand-in for Minecraft's TNT minecart entity (TntMinecartEntity).
package net.minecraft;

public class class_1701 extends class_1688 {}
