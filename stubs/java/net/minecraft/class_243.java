// Stand-in for Minecraft's Vec3d: a position x, y, z.
package net.minecraft;

public record class_243(double field_1352, double field_1351, double field_1350) {
    @Override
    public String toString() {
        return "(" + (float) field_1352 + ", " + (float) field_1351 + ", " + (float) field_1350 + ")";
    }
}
