/*
 * Holds the mod's shared identifiers and logger, and runs startup by loading the configuration and
 * then logging the three loaded option values.
 */
package com.cobblemon.silksnacks;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CobblemonSilkSnacks {
    public static final String MOD_ID = "cobblemon_silksnacks";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Key under which the break handler stores a snack's remaining bites in the dropped item's
     * custom data tag.
     */
    public static final String BITES_KEY = "RemainingBites";

    public static void init() {
        SilkSnacksConfig.load();
        LOGGER.info("Cobblemon SilkSnacks loaded (requireSilkTouch={}, retainBites={}, retainSeasonings={})",
                SilkSnacksConfig.INSTANCE.requireSilkTouch,
                SilkSnacksConfig.INSTANCE.retainBites,
                SilkSnacksConfig.INSTANCE.retainSeasonings);
    }
}
