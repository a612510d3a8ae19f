/*
 * Common mod entry point whose initializer does nothing; it only exposes the mod id string and a
 * logger named after it.
 */
package solana.flipper;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Bettertntminecart implements ModInitializer {
	public static final String MOD_ID = "bettertntminecart";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {}
}
