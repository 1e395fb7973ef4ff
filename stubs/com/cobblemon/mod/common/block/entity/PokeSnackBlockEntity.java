// Stand-in for Cobblemon's Poké Snack block entity: it holds the snack's seasonings.
package com.cobblemon.mod.common.block.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

public class PokeSnackBlockEntity extends class_2586 {
    public final List<String> seasonings = new ArrayList<>();

    public PokeSnackBlockEntity(class_2338 pos, class_2680 state) {
        super(pos, state);
    }

    public class_1799 toItemStack() {
        class_1799 stack = new class_1799(method_11010().method_26204());
        class_2487 tag = new class_2487();
        tag.method_10582("Seasonings", String.join(",", seasonings));
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(tag));
        return stack;
    }
}
