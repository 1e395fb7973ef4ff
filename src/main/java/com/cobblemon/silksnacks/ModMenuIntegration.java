/*
 * Supplies a Mod Menu config screen, built with Cloth Config, that edits the three fields of
 * SilkSnacksConfig.INSTANCE. Each toggle starts from the field's current value. When the player
 * saves, each toggle's save consumer writes its field back, and the saving runnable then writes
 * the whole instance to disk through SilkSnacksConfig.save.
 */
package com.cobblemon.silksnacks;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.minecraft.class_2561;

public class ModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // A fresh builder is made each time the screen opens, so the toggles always show the
        // values INSTANCE holds at that moment, including anything load read from disk.
        return parent -> {
            ConfigBuilder builder = ConfigBuilder.create()
                    .setParentScreen(parent)
                    .setTitle(class_2561.method_43470("Cobblemon SilkSnacks Config"))
                    .setSavingRunnable(SilkSnacksConfig::save);

            ConfigEntryBuilder entryBuilder = builder.entryBuilder();

            ConfigCategory general = builder.getOrCreateCategory(class_2561.method_43470("General"));

            general.addEntry(entryBuilder
                    .startBooleanToggle(class_2561.method_43470("Require Silk Touch"), SilkSnacksConfig.INSTANCE.requireSilkTouch)
                    .setDefaultValue(true)
                    .setTooltip(class_2561.method_43470("If enabled, the player must use a Silk Touch tool to pick up the Poké Snack.\nIf disabled, any tool (or even bare hand) will drop the snack."))
                    .setSaveConsumer(v -> SilkSnacksConfig.INSTANCE.requireSilkTouch = v)
                    .build());

            general.addEntry(entryBuilder
                    .startBooleanToggle(class_2561.method_43470("Retain Bites"), SilkSnacksConfig.INSTANCE.retainBites)
                    .setDefaultValue(true)
                    .setTooltip(class_2561.method_43470("If enabled, remaining bites are saved and restored on place.\nIf disabled, the snack is always restored to full / unbitten form (OP)."))
                    .setSaveConsumer(v -> SilkSnacksConfig.INSTANCE.retainBites = v)
                    .build());

            general.addEntry(entryBuilder
                    .startBooleanToggle(class_2561.method_43470("Retain Seasonings"), SilkSnacksConfig.INSTANCE.retainSeasonings)
                    .setDefaultValue(true)
                    .setTooltip(class_2561.method_43470("If enabled, seasonings / bait effects are kept on the dropped item.\nIf disabled, the dropped snack has no seasonings."))
                    .setSaveConsumer(v -> SilkSnacksConfig.INSTANCE.retainSeasonings = v)
                    .build());

            return builder.build();
        };
    }
}
