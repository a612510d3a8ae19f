// Stand-in for Minecraft's Screen: its title and client; for the host, what a player sees on it and its commands.
package net.minecraft;

import java.io.PrintStream;

public class class_437 {
    public final class_2561 field_22785;
    public class_310 field_22787;

    protected class_437(class_2561 title) { field_22785 = title; }

    /** close, as Escape does. */
    public void method_25419() { field_22787.method_1507(null); }

    public void print(PrintStream out) { out.println(field_22785.getString()); }

    /** Runs a command that this screen takes; false where it takes none of that name. */
    public boolean command(String name, String arg) { return false; }
}
