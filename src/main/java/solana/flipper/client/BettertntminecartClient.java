/*
 * Client setup that loads the saved config first, registers an initially unbound key for the
 * settings screen, and hooks the end of every client tick to advance the hitbox color and handle
 * presses of that key.
 */
package solana.flipper.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;

@Environment(EnvType.CLIENT)
public class BettertntminecartClient implements ClientModInitializer {

	public static class_304 openConfigKey;

	@Override
	public void onInitializeClient() {
		TntCartColorConfig.load();

		// Unbound by default (-1)
		openConfigKey = KeyBindingHelper.registerKeyBinding(new class_304(
				"key.bettertntminecart.open_config",
				-1,
				class_304.class_11900.field_62556));

		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			TntCartColorConfig.get().tick();

			// Each true result from method_1436 is handled in turn, and the config screen, built
			// with a null parent, is set only while client.field_1755 is null.
			while (openConfigKey.method_1436()) {
				if (client.field_1755 == null) {
					client.method_1507(TntCartConfigScreen.create(null));
				}
			}
		});
	}
}
