// Stand-in for Minecraft's render command queue: prints what is submitted to it, the cart itself, a name label with
// each styled run of its text, and each custom draw, run at once with a vertex consumer that prints its lines.
package net.minecraft;

import java.io.PrintStream;

public class class_11659 {
    private final PrintStream out;

    public class_11659(PrintStream out) { this.out = out; }

    public void submitModel(class_10045 state) { out.println("cart " + state.field_53329 + " x " + state.field_53330); }

    public void submitLabel(class_243 position, class_2561 text) {
        out.println("label at " + position + ": " + ((class_5250) text).describe(true, null));
    }

    public void method_73483(class_4587 matrices, class_12249 layer, class_11661 custom) {
        out.println("custom draw, " + layer.name());
        custom.render(matrices.method_23760(), new class_4588(out));
    }

    public interface class_11661 {
        void render(class_4587.class_4665 pose, class_4588 vertices);
    }
}
