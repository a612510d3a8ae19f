/*
 * Overrides the label fields of a class_10046 render state after the targeted extraction method
 * has filled it. When showLabel is off, the label text is cleared. Otherwise the configured text
 * is parsed by MiniMessageParser, with "Cart" used when that text is null or empty. The label is
 * then placed half a unit above the state's height.
 */
package solana.flipper.client.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10046;
import net.minecraft.class_1701;
import net.minecraft.class_243;
import net.minecraft.class_957;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import solana.flipper.client.MiniMessageParser;
import solana.flipper.client.TntCartColorConfig;

@Environment(EnvType.CLIENT)
@Mixin(class_957.class)
public abstract class TntMinecartExtractStateMixin {
    @Inject(method = "method_62556", at = @At("TAIL"))
    private void injectNameTag(class_1701 entity, class_10046 renderState, float partialTick, CallbackInfo ci) {
        TntCartColorConfig cfg = TntCartColorConfig.get();


        if (!cfg.showLabel) {
            // Only the text is nulled here; field_53338 keeps whatever the extraction method
            // stored.
            renderState.field_53337 = null;
            return;
        }


        String text = (cfg.labelText != null && !cfg.labelText.isEmpty())
            ? cfg.labelText : "Cart";
        renderState.field_53337 = MiniMessageParser.parse(text);
        // With a height of 0.7 this stores a position of about (0, 1.2, 0).
        renderState.field_53338 = new class_243(0.0, renderState.field_53330 + 0.5, 0.0);
    }

}
