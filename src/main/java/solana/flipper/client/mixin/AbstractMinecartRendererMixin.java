/*
 * Draws a colored wireframe box after the targeted render method finishes, but only for render
 * states of type class_10046 and only while the config's showHitbox flag is on. The injected
 * method turns the configured ARGB color into float channels and builds the box from the render
 * state's width and height. It then hands the collector a callback that draws the box. The box is
 * made of twelve edge segments, each emitted as a two-vertex pair carrying color, a normal along
 * the edge and the configured line width.
 */
package solana.flipper.client.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10045;
import net.minecraft.class_10046;
import net.minecraft.class_11659;
import net.minecraft.class_12075;
import net.minecraft.class_12249;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_925;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import solana.flipper.client.TntCartColorConfig;

@Environment(EnvType.CLIENT)
@Mixin(class_925.class)
public abstract class AbstractMinecartRendererMixin {

    @Inject(method = "method_4063", at = @At("TAIL"))
    private void injectHitbox(class_10045 renderState,
                              class_4587 poseStack,
                              class_11659 collector,
                              class_12075 cameraState,
                              CallbackInfo ci) {
        // Any other render state type reaching this method is left untouched, and the config is
        // not even read.
        if (!(renderState instanceof class_10046)) return;

        TntCartColorConfig cfg = TntCartColorConfig.get();

        if (cfg.showHitbox) {
            int argb = TntCartColorConfig.getHitboxColor();
            // Channels are unpacked from 0xAARRGGBB into the 0 to 1 range; for example 0x80FF0000
            // gives r=1, g=0, b=0 and a of about 0.502.
            float r = ((argb >> 16) & 0xFF) / 255f;
            float g = ((argb >> 8) & 0xFF) / 255f;
            float b = (argb & 0xFF) / 255f;
            float a = ((argb >> 24) & 0xFF) / 255f;
            // The box is centered on the origin in x and z and rises from y=0, so a width of 0.98
            // puts the corners at plus and minus 0.49.
            float hw = renderState.field_53329 * 0.5f;
            float height = renderState.field_53330;
            float lw = cfg.hitboxLineWidth;
            // The lambda can only capture these values because they are effectively final locals;
            // the collector supplies the pose and vertex consumer it draws with.
            collector.method_73483(poseStack, class_12249.field_64042,
                (pose, vc) -> renderOutlineBox(vc, pose, -hw, 0, -hw, hw, height, hw, r, g, b, a, lw));
        }
    }

    private static void renderOutlineBox(class_4588 vc, class_4587.class_4665 pose,
            float x1, float y1, float z1, float x2, float y2, float z2,
            float r, float g, float b, float a, float lw) {
        // Bottom edges at y1 come first, then top edges at y2, then the four verticals, so each of
        // the twelve box edges is drawn once.
        line(vc, pose, x1, y1, z1, x2, y1, z1, r, g, b, a, lw);
        line(vc, pose, x2, y1, z1, x2, y1, z2, r, g, b, a, lw);
        line(vc, pose, x2, y1, z2, x1, y1, z2, r, g, b, a, lw);
        line(vc, pose, x1, y1, z2, x1, y1, z1, r, g, b, a, lw);
        line(vc, pose, x1, y2, z1, x2, y2, z1, r, g, b, a, lw);
        line(vc, pose, x2, y2, z1, x2, y2, z2, r, g, b, a, lw);
        line(vc, pose, x2, y2, z2, x1, y2, z2, r, g, b, a, lw);
        line(vc, pose, x1, y2, z2, x1, y2, z1, r, g, b, a, lw);
        line(vc, pose, x1, y1, z1, x1, y2, z1, r, g, b, a, lw);
        line(vc, pose, x2, y1, z1, x2, y2, z1, r, g, b, a, lw);
        line(vc, pose, x2, y1, z2, x2, y2, z2, r, g, b, a, lw);
        line(vc, pose, x1, y1, z2, x1, y2, z2, r, g, b, a, lw);
    }

    private static void line(class_4588 vc, class_4587.class_4665 pose,
                             float x1, float y1, float z1, float x2, float y2, float z2,
                             float r, float g, float b, float a, float lw) {
        // Float channels go back to 0 to 255 integers by truncation, not rounding.
        int ri = (int) (r * 255), gi = (int) (g * 255), bi = (int) (b * 255), ai = (int) (a * 255);
        float dx = x2 - x1, dy = y2 - y1, dz = z2 - z1;
        float len = (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
        // With a zero-length edge, for example when width or height is 0, this keeps the normal at
        // 0,0,0 instead of NaN from dividing by zero.
        if (len == 0) len = 1;
        float nx = dx / len, ny = dy / len, nz = dz / len;

        // Both endpoints share the same unit edge direction as their normal and the same line
        // width.
        vc.method_56824(pose, x1, y1, z1)
                .method_1336(ri, gi, bi, ai)
                .method_60831(pose, nx, ny, nz)
                .method_75298(lw);
        vc.method_56824(pose, x2, y2, z2)
                .method_1336(ri, gi, bi, ai)
                .method_60831(pose, nx, ny, nz)
                .method_75298(lw);
    }
}
