/*
 * Mod entry class registered under the "midevio" id; construction only logs a message, and the
 * shared logger is used by the packet code.
 */
package midevio.skatric;

import net.neoforged.fml.common.Mod;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod(MideVio.MOD_ID)
public class MideVio {

    public static final String MOD_ID = "midevio";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    public MideVio() {
        LOGGER.info("MideVio (NeoForge 1.21.1) initialized.");
    }
}
