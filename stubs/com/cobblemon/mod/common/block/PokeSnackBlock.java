// Stand-in for Cobblemon's Poké Snack block: its bites property and the two methods the mixin targets.
package com.cobblemon.mod.common.block;

import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2758;
import net.minecraft.class_4538;

public class PokeSnackBlock extends class_2248 {
    public static final class_2758 BITES = class_2758.method_11867("bites", 0, 6);

    public PokeSnackBlock() {
        super(BITES);
    }

    public class_1799 getCloneItemStack(class_4538 level, class_2338 pos, class_2680 state) {
        return new class_1799(this);
    }

    public void setPlacedBy(class_1937 level, class_2338 pos, class_2680 state, class_1309 placer, class_1799 stack) {
    }
}
