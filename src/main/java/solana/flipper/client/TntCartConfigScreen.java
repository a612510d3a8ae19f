/*
 * Builds the Cloth Config settings screen over the shared config instance, with one category for
 * hitbox drawing and one for the label. Each entry starts from the current field value and has a
 * save consumer that assigns the edited value back to that field. The builder's saving runnable,
 * TntCartColorConfig.save, then writes the file.
 */
package solana.flipper.client;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public final class TntCartConfigScreen {

    private TntCartConfigScreen() {}

    /**
     * parent is null when the key binding opens the screen and is Mod Menu's screen otherwise. cfg
     * is captured once, so the save consumers write to the instance that was current when the
     * screen was built.
     */
    public static class_437 create(class_437 parent) {
        TntCartColorConfig cfg = TntCartColorConfig.get();

        ConfigBuilder builder = ConfigBuilder.create()
                .setParentScreen(parent)
                .setTitle(class_2561.method_43471("config.bettertntminecart.title"))
                .setSavingRunnable(TntCartColorConfig::save);

        ConfigEntryBuilder eb = builder.entryBuilder();

        ConfigCategory hitbox = builder.getOrCreateCategory(
                class_2561.method_43471("config.bettertntminecart.cat.hitbox"));

        hitbox.addEntry(eb.startBooleanToggle(
                        class_2561.method_43471("config.bettertntminecart.show_hitbox"),
                        cfg.showHitbox)
                .setDefaultValue(true)
                .setSaveConsumer(v -> cfg.showHitbox = v)
                .build());

        hitbox.addEntry(eb.startBooleanToggle(
                        class_2561.method_43471("config.bettertntminecart.hitbox_rgb_mode"),
                        cfg.hitboxRgbMode)
                .setDefaultValue(false)
                .setSaveConsumer(v -> cfg.hitboxRgbMode = v)
                .build());

        // Speed is bounded to 0.1 through 10, so one hue step ranges from 0.0005 to 0.05 per tick.
        hitbox.addEntry(eb.startFloatField(
                        class_2561.method_43471("config.bettertntminecart.hitbox_rgb_speed"),
                        cfg.hitboxRgbSpeed)
                .setDefaultValue(1.0f)
                .setMin(0.1f).setMax(10.0f)
                .setSaveConsumer(v -> cfg.hitboxRgbSpeed = v)
                .build());

        // The picker edits only the RGB part: the stored alpha byte is masked off for display and
        // forced to 0xFF on save, so 0x123456 is stored as 0xFF123456, while transparency comes
        // from the separate slider.
        hitbox.addEntry(eb.startColorField(
                        class_2561.method_43471("config.bettertntminecart.hitbox_color"),
                        cfg.hitboxColor & 0xFFFFFF)
                .setDefaultValue(0x00FF00)
                .setSaveConsumer(rgb -> cfg.hitboxColor = 0xFF000000 | (rgb & 0xFFFFFF))
                .build());

        // The 0 to 255 range matches the byte that getHitboxColor shifts into the top of the
        // color.
        hitbox.addEntry(eb.startIntSlider(
                        class_2561.method_43471("config.bettertntminecart.hitbox_alpha"),
                        cfg.hitboxAlpha, 0, 255)
                .setDefaultValue(200)
                .setSaveConsumer(a -> cfg.hitboxAlpha = a)
                .build());

        // Line width is bounded to 0.5 through 8.
        hitbox.addEntry(eb.startFloatField(
                        class_2561.method_43471("config.bettertntminecart.hitbox_line_width"),
                        cfg.hitboxLineWidth)
                .setDefaultValue(2.0f)
                .setMin(0.5f).setMax(8.0f)
                .setSaveConsumer(v -> cfg.hitboxLineWidth = v)
                .build());

        ConfigCategory label = builder.getOrCreateCategory(
                class_2561.method_43471("config.bettertntminecart.cat.label"));

        label.addEntry(eb.startBooleanToggle(
                        class_2561.method_43471("config.bettertntminecart.show_label"),
                        cfg.showLabel)
                .setDefaultValue(true)
                .setSaveConsumer(v -> cfg.showLabel = v)
                .build());

        // An emptied field saves as 'Cart', matching the fallback in load, so this entry never
        // stores an empty label; the tooltip shows four translated lines.
        label.addEntry(eb.startStrField(
                        class_2561.method_43471("config.bettertntminecart.label_text"),
                        cfg.labelText)
                .setDefaultValue("Cart")
                .setTooltip(
                        class_2561.method_43471("config.bettertntminecart.label_text.tooltip1"),
                        class_2561.method_43471("config.bettertntminecart.label_text.tooltip2"),
                        class_2561.method_43471("config.bettertntminecart.label_text.tooltip3"),
                        class_2561.method_43471("config.bettertntminecart.label_text.tooltip4"))
                .setSaveConsumer(v -> cfg.labelText = v.isEmpty() ? "Cart" : v)
                .build());

        return builder.build();
    }
}
