/*
 * Adds the snack's remaining bite count to the stack that PokeSnackBlockEntity.toItemStack
 * returns, when the retainBites setting is on. The handler runs after the original method has
 * built its stack. It reads the count from the entity's own block state through
 * SnackBreakHandler.getBites and writes it under the RemainingBites key.
 */
package com.cobblemon.silksnacks.mixin;

import com.cobblemon.mod.common.block.entity.PokeSnackBlockEntity;
import com.cobblemon.silksnacks.SilkSnacksConfig;
import com.cobblemon.silksnacks.SnackBreakHandler;

import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(PokeSnackBlockEntity.class)
public abstract class PokeSnackBlockEntityMixin {

    @Inject(method = "toItemStack", at = @At("RETURN"), cancellable = true)
    private void onToItemStack(CallbackInfoReturnable<class_1799> cir) {
        // With the setting off, the original return value is left untouched.
        if (!SilkSnacksConfig.INSTANCE.retainBites) return;
        class_1799 stack = cir.getReturnValue();
        // A null or empty stack has nothing to tag, so the original result stands.
        if (stack == null || stack.method_7960()) return;

        PokeSnackBlockEntity self = (PokeSnackBlockEntity)(Object) this;
        class_2680 state = self.method_11010();
        int bites = SnackBreakHandler.getBites(state);
        // A count of zero writes no key, so the stack stays exactly as the original method built
        // it.
        if (bites > 0) {
            class_2487 tag = new class_2487();
            class_9279 existing = stack.method_57824(class_9334.field_49628);
            // Builds on the stack's existing tag when it has one, so RemainingBites is added
            // alongside whatever that tag already holds.
            if (existing != null) tag = existing.method_57461();
            tag.method_10569("RemainingBites", bites);
            stack.method_57379(class_9334.field_49628, class_9279.method_57456(tag));
        }
        cir.setReturnValue(stack);
    }
}
