// Stand-in for Minecraft's TNT minecart render state.
package net.minecraft;

public class class_10046 extends class_10045 {}
