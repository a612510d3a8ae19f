// Stand-in for Minecraft's VertexConsumer, drawing lines: prints each line as it receives it, both ends with their
// colour, normal and width (a vertex ends with its width). Positions are taken as given: the host's pose is identity.
package net.minecraft;

import java.io.PrintStream;

public class class_4588 {
    private final PrintStream out;
    private String line = "line";
    private int vertices;

    public class_4588(PrintStream out) { this.out = out; }

    public class_4588 method_56824(class_4587.class_4665 pose, float x, float y, float z) {
        return add((vertices % 2 == 0 ? " (" : " to (") + x + ", " + y + ", " + z + ")");
    }

    public class_4588 method_1336(int r, int g, int b, int a) { return add(" rgba " + r + "," + g + "," + b + "," + a); }

    public class_4588 method_60831(class_4587.class_4665 pose, float x, float y, float z) {
        return add(" normal (" + x + ", " + y + ", " + z + ")");
    }

    public class_4588 method_75298(float width) {
        add(" width " + width);
        if (++vertices % 2 == 0) {
            out.println(line);
            line = "line";
        }
        return this;
    }

    private class_4588 add(String part) {
        line += part;
        return this;
    }
}
