// Stand-in for Minecraft's Component under its Mojang name; it is a class_2561.
package net.minecraft.network.chat;

import net.minecraft.class_2561;

public class Component extends class_2561 {
    private Component(String text) {
        super(text);
    }

    public static Component literal(String text) {
        return new Component(text);
    }
}
