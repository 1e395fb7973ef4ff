/*
 * Turns the breaking of a PokeSnackBlock into one custom item drop. handleBreak checks the level,
 * the block and the config, then builds the drop and writes or strips the bites count in its
 * custom data. It spawns the drop, removes the block itself and damages the item from method_6047.
 * Its boolean result decides whether the Fabric hook cancels the normal break.
 */
package com.cobblemon.silksnacks;

import com.cobblemon.mod.common.block.PokeSnackBlock;
import com.cobblemon.mod.common.block.entity.PokeSnackBlockEntity;

import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_1893;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2758;
import net.minecraft.class_2769;
import net.minecraft.class_3218;
import net.minecraft.class_6880;
import net.minecraft.class_7225;
import net.minecraft.class_7924;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

public final class SnackBreakHandler {
    private SnackBreakHandler() {
    }

    /**
     * Looks the property up by the name "bites" on the state's block, and returns null when it is
     * absent or is not a class_2758.
     */
    public static class_2758 getBitesProperty(class_2680 state) {
        class_2769<?> prop = state.method_26204().method_9595().method_11663("bites");
        return prop instanceof class_2758 intProp ? intProp : null;
    }

    public static int getBites(class_2680 state) {
        class_2758 bites = getBitesProperty(state);
        // A block without the property counts as zero bites, which later means no bites key is
        // written.
        return bites != null ? state.method_11654(bites) : 0;
    }

    // Returns true when the snack break was handled here and the vanilla break should be skipped
    public static boolean handleBreak(class_1937 level, class_1657 player, class_2338 pos,
                                      class_2680 state, class_2586 blockEntity) {
        // Returning false here or at any check below leaves the normal break, with its usual
        // drops, in place.
        if (level.method_8608()) return false;
        if (!(state.method_26204() instanceof PokeSnackBlock)) return false;

        if (SilkSnacksConfig.INSTANCE.requireSilkTouch) {
            class_7225.class_7226<class_1887> registry =
                    level.method_30349().method_46762(class_7924.field_41265);
            class_6880.class_6883<class_1887> silkTouch = registry.method_46747(class_1893.field_9099);
            class_1799 tool = player.method_6047();
            // If that enchantment's level on the item from method_6047 is zero or less, the normal
            // break proceeds instead.
            if (class_1890.method_8225(silkTouch, tool) <= 0) return false;
        }

        class_1799 drop;
        // Without the block entity, or with retainSeasonings off, a plain item of the block is
        // dropped instead of be.toItemStack.
        if (blockEntity instanceof PokeSnackBlockEntity be && SilkSnacksConfig.INSTANCE.retainSeasonings) {
            drop = be.toItemStack();
        } else {
            drop = new class_1799(state.method_26204());
        }

        if (SilkSnacksConfig.INSTANCE.retainBites) {
            int bites = getBites(state);
            if (bites > 0) {
                class_2487 tag = new class_2487();
                // Existing custom data is kept and extended, so bites are added next to whatever
                // toItemStack already stored; for example, a state with bites 2 gives
                // RemainingBites = 2.
                class_9279 existing = drop.method_57824(class_9334.field_49628);
                if (existing != null) {
                    tag = existing.method_57461();
                }
                tag.method_10569(CobblemonSilkSnacks.BITES_KEY, bites);
                drop.method_57379(class_9334.field_49628, class_9279.method_57456(tag));
            }
        } else {
            // With retainBites off, any RemainingBites key is removed, and the whole component is
            // removed when nothing else remains, so no empty tag is left on the item.
            class_9279 existing = drop.method_57824(class_9334.field_49628);
            if (existing != null) {
                class_2487 tag = existing.method_57461();
                tag.method_10551(CobblemonSilkSnacks.BITES_KEY);
                if (tag.method_33133()) {
                    drop.method_57381(class_9334.field_49628);
                } else {
                    drop.method_57379(class_9334.field_49628, class_9279.method_57456(tag));
                }
            }
        }

        // The item is placed at the block's centre by adding 0.5 to each coordinate.
        if (!drop.method_7960() && level instanceof class_3218 serverLevel) {
            class_1542 entity = new class_1542(serverLevel,
                    pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, drop);
            entity.method_6988();
            serverLevel.method_8649(entity);
        }

        // Remove the block directly so no vanilla drops are produced
        level.method_8650(pos, false);
        if (blockEntity != null) {
            level.method_8544(pos);
        }

        if (!player.method_31549().field_7477) {
            class_1799 tool = player.method_6047();
            if (!tool.method_7960()) {
                tool.method_7970(1, player, player.method_32326(tool));
            }
        }

        return true;
    }
}
