// Stand-in for Minecraft's RegistryAccess: registry lookups by registry key.
package net.minecraft;

import java.util.Map;

public record class_5455(Map<class_5321<?>, class_7225.class_7226<?>> registries) {
    @SuppressWarnings("unchecked")
    public <T> class_7225.class_7226<T> method_46762(class_5321<T> registry) {
        return (class_7225.class_7226<T>) registries.get(registry);
    }
}
