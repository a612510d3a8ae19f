/*
 * Turns a string using a small tag syntax into styled text, where a hex color tag colors its
 * enclosed run and a gradient tag spreads a list of hex colors across the enclosed characters.
 * parse scans left to right and picks whichever opening tag comes first. It appends any plain text
 * before that tag, then a styled piece for the tag's body, and resumes after the closing tag.
 * buildGradient gives each character its own color, using interpolateGradient and lerp to blend
 * between neighbouring stops.
 */
package solana.flipper.client;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_5250;
import net.minecraft.class_5251;

@Environment(EnvType.CLIENT)
public final class MiniMessageParser {

    private MiniMessageParser() {}

    /**
     * Matches one or more ':#RRGGBB' stops; group 1 holds them all together, for example
     * ':#ff0000:#0000ff'.
     */
    private static final Pattern GRADIENT_OPEN = Pattern.compile(
            "<gradient((?::#[0-9a-fA-F]{6})+)>");
    private static final Pattern GRADIENT_CLOSE = Pattern.compile(
            "</gradient>");
    private static final Pattern COLOR_OPEN = Pattern.compile(
            "<(?:color:)?(#[0-9a-fA-F]{6})>");
    /**
     * Loose closing pattern: it accepts '</color>', '</colo>' or a hex-bearing form such as
     * '</#ff0000color>'.
     */
    private static final Pattern COLOR_CLOSE = Pattern.compile(
            "</#?[0-9a-fA-F]{0,6}color?>");

    /**
     * Null or empty input yields empty text, and input with no '<' becomes one unstyled piece
     * without any regex work.
     */
    public static class_2561 parse(String input) {
        if (input == null || input.isEmpty()) return class_2561.method_43470("");
        if (!input.contains("<")) return class_2561.method_43470(input);

        class_5250 result = class_2561.method_43473();
        int pos = 0;
        int len = input.length();

        // Each pass searches for both opening patterns again, starting from pos; once neither
        // matches, the remainder is appended as plain text.
        while (pos < len) {
            Matcher gm = GRADIENT_OPEN.matcher(input).region(pos, len);
            Matcher cm = COLOR_OPEN.matcher(input).region(pos, len);

            int gradStart = gm.find() ? gm.start() : Integer.MAX_VALUE;
            int colorStart = cm.find() ? cm.start() : Integer.MAX_VALUE;

            if (gradStart == Integer.MAX_VALUE && colorStart == Integer.MAX_VALUE) {
                result.method_10852(class_2561.method_43470(input.substring(pos)));
                break;
            }

            // Both opening tags start with '<' but differ at the next character, so they never
            // match at the same index; the color branch runs only when its tag comes strictly
            // first.
            if (gradStart > colorStart) {

                if (colorStart > pos) {
                    result.method_10852(class_2561.method_43470(input.substring(pos, colorStart)));
                }
                String hexColor = cm.group(1);
                int afterOpen = cm.end();
                Matcher closeMatcher = COLOR_CLOSE.matcher(input).region(afterOpen, len);
                // Both the loose closing pattern and a literal '</color>' are searched for, and
                // the earlier match wins, with the loose pattern preferred on a tie.
                Matcher closeColor = Pattern.compile("</color>").matcher(input).region(afterOpen, len);

                int p1 = closeMatcher.find() ? closeMatcher.start() : Integer.MAX_VALUE;
                int p2 = closeColor.find() ? closeColor.start() : Integer.MAX_VALUE;
                int closePos, closeEnd;
                if (p1 <= p2 && p1 < Integer.MAX_VALUE) { closePos = p1; closeEnd = closeMatcher.end(); }
                else if (p2 < Integer.MAX_VALUE) { closePos = p2; closeEnd = closeColor.end(); }
                // No closing tag: color runs to the end of the input
                else { closePos = len; closeEnd = len; }

                String innerText = input.substring(afterOpen, closePos);
                // hexColor is '#RRGGBB', so dropping the '#' leaves six hex digits; '#ff8800'
                // gives 0xFF8800. The inner text is appended as a single piece, so any tags nested
                // inside it show up literally.
                int rgb = Integer.parseInt(hexColor.substring(1), 16);
                class_5250 colored = class_2561.method_43470(innerText)
                        .method_27696(class_2583.field_24360.method_27703(class_5251.method_27717(rgb)));
                result.method_10852(colored);
                pos = closeEnd;
            } else {

                if (gradStart > pos) {
                    result.method_10852(class_2561.method_43470(input.substring(pos, gradStart)));
                }
                String colorGroup = gm.group(1);
                int[] colors = parseHexList(colorGroup);

                int afterOpen = gm.end();
                Matcher closeMatcher = GRADIENT_CLOSE.matcher(input).region(afterOpen, len);
                // Without a closing tag, the gradient's body is appended unstyled, the opening tag
                // itself is dropped, and parsing stops.
                if (!closeMatcher.find()) {
                    result.method_10852(class_2561.method_43470(input.substring(afterOpen)));
                    break;
                }
                String innerText = input.substring(afterOpen, closeMatcher.start());
                result.method_10852(buildGradient(innerText, colors));
                pos = closeMatcher.end();
            }
        }

        return result;
    }

    /**
     * Empty text gives empty output, no stops leave the text plain, and a single stop colors it
     * uniformly; otherwise each character becomes its own styled piece.
     */
    private static class_2561 buildGradient(String text, int[] colors) {
        if (text.isEmpty()) return class_2561.method_43473();
        if (colors.length == 0) return class_2561.method_43470(text);
        if (colors.length == 1) {
            return class_2561.method_43470(text)
                    .method_27696(class_2583.field_24360.method_27703(class_5251.method_27717(colors[0])));
        }

        class_5250 result = class_2561.method_43473();
        int n = text.length();
        for (int i = 0; i < n; i++) {
            // t runs from 0 at the first character to 1 at the last; with 5 characters, i=2 gives
            // 0.5. A single character takes t=0 to avoid dividing by zero.
            float t = n == 1 ? 0f : (float) i / (n - 1);
            int color = interpolateGradient(colors, t);
            result.method_10852(class_2561.method_43470(String.valueOf(text.charAt(i)))
                    .method_27696(class_2583.field_24360.method_27703(class_5251.method_27717(color))));
        }
        return result;
    }

    /**
     * Maps t in [0,1] onto colors.length-1 equal segments and blends the two end colors of the
     * chosen segment channel by channel.
     */
    private static int interpolateGradient(int[] colors, float t) {
        int segments = colors.length - 1;
        float scaled = t * segments;
        // Clamping keeps t=1 on the last segment: with 3 colors, scaled=2 gives seg=1 and local=1,
        // which yields exactly colors[2].
        int seg = Math.min((int) scaled, segments - 1);
        float local = scaled - seg;

        int c1 = colors[seg];
        int c2 = colors[seg + 1];

        int r = lerp((c1 >> 16) & 0xFF, (c2 >> 16) & 0xFF, local);
        int g = lerp((c1 >> 8) & 0xFF, (c2 >> 8) & 0xFF, local);
        int b = lerp(c1 & 0xFF, c2 & 0xFF, local);

        return (r << 16) | (g << 8) | b;
    }

    /**
     * Rounds to the nearest integer; lerp(0, 255, 0.5) is round(127.5), which is 128.
     */
    private static int lerp(int a, int b, float t) {
        return Math.round(a + (b - a) * t);
    }

    /**
     * Splitting ':#ff0000:#00ff00' produces a leading empty part, which the '#' and length check
     * skip.
     */
    private static int[] parseHexList(String s) {

        String[] parts = s.split(":");
        List<Integer> list = new ArrayList<>();
        for (String p : parts) {
            p = p.trim();
            if (p.startsWith("#") && p.length() == 7) {
                try {
                    list.add(Integer.parseInt(p.substring(1), 16));
                } catch (NumberFormatException ignored) {}
            }
        }
        return list.stream().mapToInt(Integer::intValue).toArray();
    }
}
