// Stand-in for Minecraft's KeyBinding: a named key, its bound key code (-1: unbound) and its presses not yet handled.
package net.minecraft;

public class class_304 {
    public final String name;
    public int code;
    int presses;

    public class_304(String name, int code, class_11900 category) {
        this.name = name;
        this.code = code;
    }

    /** wasPressed: takes one queued press, if there is one. */
    public boolean method_1436() {
        if (presses == 0) return false;
        presses--;
        return true;
    }

    public record class_11900(String id) {
        public static final class_11900 field_62556 = new class_11900("misc");
    }
}
