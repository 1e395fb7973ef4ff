// Stand-in for Minecraft's StateDefinition: a block's properties by name.
package net.minecraft;

import java.util.Map;

public record class_2689(Map<String, class_2769<?>> properties) {
    public class_2769<?> method_11663(String name) {
        return properties.get(name);
    }
}
