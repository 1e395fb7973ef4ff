/*
 * NeoForge entry point that loads the mod's config from the config directory, runs common
 * initialisation, subscribes to block-break events and adds a settings screen to the Mods list.
 * The screen shows the current SilkSnacksConfig.INSTANCE flags as toggles, writes the edited
 * values back into those fields and persists them through SilkSnacksConfig.save. On each block
 * break, SnackBreakHandler decides whether to take over the break.
 */
package com.cobblemon.silksnacks;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.minecraft.network.chat.Component;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.BlockEvent;

@Mod("cobblemon_silksnacks")
public class NeoForgeSilkSnacks {

    /**
     * NeoForge passes in the mod event bus and this mod's container. The mod bus goes unused here,
     * because the break handler listens on the game bus instead.
     */
    public NeoForgeSilkSnacks(IEventBus eventBus, ModContainer container) {
        // Load config from mod config dir
        SilkSnacksConfig.init(FMLPaths.CONFIGDIR.get());

        // Common mod initialisation
        CobblemonSilkSnacks.init();

        // Block break handler must run on the game event bus
        NeoForge.EVENT_BUS.register(this);

        // Cloth Config settings GUI accessible from the Mods screen
        container.registerExtensionPoint(
            IConfigScreenFactory.class,
            (modContainer, parent) -> {
                // The factory runs each time the screen opens, so each toggle starts from the live
                // INSTANCE value rather than the value at startup.
                ConfigBuilder builder = ConfigBuilder.create()
                        .setParentScreen(parent)
                        .setTitle(Component.literal("Cobblemon SilkSnacks Config"))
                        .setSavingRunnable(SilkSnacksConfig::save);

                ConfigEntryBuilder entryBuilder = builder.entryBuilder();
                ConfigCategory general = builder.getOrCreateCategory(Component.literal("General"));

                // The default of true is what Cloth's reset button restores. The save consumer
                // only changes the in-memory field, and the saving runnable then writes it to
                // disk.
                general.addEntry(entryBuilder.startBooleanToggle(
                                Component.literal("Require Silk Touch"),
                                SilkSnacksConfig.INSTANCE.requireSilkTouch)
                        .setDefaultValue(true)
                        .setTooltip(Component.literal("If enabled, the player must use a Silk Touch tool to pick up the Poké Snack.\nIf disabled, any tool (or even bare hand) will drop the snack."))
                        .setSaveConsumer(v -> SilkSnacksConfig.INSTANCE.requireSilkTouch = v)
                        .build());

                general.addEntry(entryBuilder.startBooleanToggle(
                                Component.literal("Retain Bites"),
                                SilkSnacksConfig.INSTANCE.retainBites)
                        .setDefaultValue(true)
                        .setTooltip(Component.literal("If enabled, remaining bites are saved and restored on place.\nIf disabled, the snack is always restored to full / unbitten form (OP)."))
                        .setSaveConsumer(v -> SilkSnacksConfig.INSTANCE.retainBites = v)
                        .build());

                general.addEntry(entryBuilder.startBooleanToggle(
                                Component.literal("Retain Seasonings"),
                                SilkSnacksConfig.INSTANCE.retainSeasonings)
                        .setDefaultValue(true)
                        .setTooltip(Component.literal("If enabled, seasonings / bait effects are kept on the dropped item.\nIf disabled, the dropped snack has no seasonings."))
                        .setSaveConsumer(v -> SilkSnacksConfig.INSTANCE.retainSeasonings = v)
                        .build());

                return builder.build();
            }
        );
    }

    /**
     * This receives events only because the constructor registers this instance on
     * NeoForge.EVENT_BUS.
     */
    @SubscribeEvent
    public void onBlockBreak(BlockEvent.BreakEvent event) {
        // The block entity is looked up here while the block is still in the world, so the handler
        // can read the snack's stored data. A true result means the handler claimed this break.
        if (SnackBreakHandler.handleBreak(
            event.getPlayer().level(),
            event.getPlayer(),
            event.getPos(),
            event.getState(),
            event.getPlayer().level().getBlockEntity(event.getPos())
        )) {
            // Cancelling stops the game's normal break and drops, so whatever SnackBreakHandler
            // did is the only outcome.
            event.setCanceled(true);
        }
    }
}
