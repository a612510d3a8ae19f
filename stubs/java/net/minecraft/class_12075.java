// Stand-in for Minecraft's camera render state; the host's camera carries nothing that the renderers read.
package net.minecraft;

public class class_12075 {}
