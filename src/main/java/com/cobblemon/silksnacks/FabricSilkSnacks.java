/*
 * Fabric entry point that sets up the configuration and routes player block breaking through the
 * snack break handler.
 */
package com.cobblemon.silksnacks;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.loader.api.FabricLoader;

public class FabricSilkSnacks implements ModInitializer {
    @Override
    public void onInitialize() {
        // Must run before init, because load and save do nothing while the config path is unset.
        SilkSnacksConfig.init(FabricLoader.getInstance().getConfigDir());
        CobblemonSilkSnacks.init();

        // Cancel the vanilla break when the snack was handled by the mod
        PlayerBlockBreakEvents.BEFORE.register((level, player, pos, state, blockEntity) ->
                !SnackBreakHandler.handleBreak(level, player, pos, state, blockEntity)
        );
    }
}
