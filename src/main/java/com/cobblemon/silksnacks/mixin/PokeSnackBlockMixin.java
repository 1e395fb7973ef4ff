/*
 * Carries a snack's remaining bites from block to item and back again. When the clone stack is
 * requested, getCloneItemStack may swap in the block entity's own toItemStack result and adds a
 * RemainingBites tag. When a block is placed from a stack, setPlacedBy reads that tag and writes
 * the count into the new block state's bites property. Both steps rely on SnackBreakHandler to
 * read or locate that property, and both are gated by the retainBites setting.
 */
package com.cobblemon.silksnacks.mixin;

import com.cobblemon.mod.common.block.PokeSnackBlock;
import com.cobblemon.mod.common.block.entity.PokeSnackBlockEntity;
import com.cobblemon.silksnacks.SilkSnacksConfig;
import com.cobblemon.silksnacks.SnackBreakHandler;

import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_2758;
import net.minecraft.class_4538;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(PokeSnackBlock.class)
public abstract class PokeSnackBlockMixin {

    @Inject(method = "getCloneItemStack", at = @At("RETURN"), cancellable = true)
    private void onGetCloneItemStack(class_4538 level, class_2338 pos, class_2680 state,
            CallbackInfoReturnable<class_1799> cir) {
        class_1799 stack = cir.getReturnValue();
        if (stack == null || stack.method_7960()) return;

        // Replace the stack with the block entity's own item stack when seasonings are retained
        if (level.method_8321(pos) instanceof PokeSnackBlockEntity be && SilkSnacksConfig.INSTANCE.retainSeasonings) {
            // be.toItemStack() also passes through PokeSnackBlockEntityMixin, so with retainBites
            // on, this stack may already carry RemainingBites. The write below then sets that key
            // again from the state passed in here.
            stack = be.toItemStack();
        }

        // Embed remaining bites in the ItemStack if enabled
        if (SilkSnacksConfig.INSTANCE.retainBites) {
            int bites = SnackBreakHandler.getBites(state);
            if (bites > 0) {
                class_2487 tag = new class_2487();
                class_9279 existing =
                        stack.method_57824(class_9334.field_49628);
                if (existing != null) tag = existing.method_57461();
                tag.method_10569("RemainingBites", bites);
                stack.method_57379(class_9334.field_49628,
                        class_9279.method_57456(tag));
            }
        }

        cir.setReturnValue(stack);
    }

    @Inject(method = "setPlacedBy", at = @At("TAIL"))
    private void onSetPlacedBy(class_1937 level, class_2338 pos, class_2680 state,
            class_1309 placer, class_1799 stack, CallbackInfo ci) {
        if (level.method_8608()) return;
        // With the setting off, the placed block keeps whatever bite state placement already gave
        // it.
        if (!SilkSnacksConfig.INSTANCE.retainBites) return;

        class_9279 customData =
                stack.method_57824(class_9334.field_49628);
        if (customData == null) return;

        class_2487 tag = customData.method_57461();
        // Stacks without the key, such as snacks that were never eaten from, leave the block as it
        // was placed.
        if (!tag.method_10545("RemainingBites")) return;

        int bites = tag.method_10550("RemainingBites");
        class_2758 bitesProp = SnackBreakHandler.getBitesProperty(state);
        // A null property means SnackBreakHandler found no bites property on this state, so there
        // is nothing to set.
        if (bitesProp == null) return;

        // Clamp to the property's largest allowed value
        bites = Math.max(0, Math.min(bites,
                bitesProp.method_11898().stream().max(Integer::compare).orElse(8)));

        // After clamping, a stored 12 with allowed values 0 to 6 becomes 6, and a stored -2
        // becomes 0. The orElse(8) fallback only applies if the property lists no values. A result
        // of zero leaves the state unchanged.
        if (bites > 0) {
            // Writes the state with bitesProp set to the clamped count back at pos.
            level.method_8652(pos, state.method_11657(bitesProp, bites), 3);
        }
    }
}
