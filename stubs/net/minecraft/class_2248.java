// Stand-in for Minecraft's Block: its properties, each starting at its first value.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2248 {
    private final class_2689 definition = new class_2689(new HashMap<>());
    private final class_2680 defaultState;

    public class_2248(class_2769<?>... properties) {
        Map<class_2769<?>, Comparable<?>> values = new HashMap<>();
        for (class_2769<?> property : properties) {
            // A repeated property name overwrites here, whereas Minecraft's state definition
            // builder throws.
            definition.properties().put(property.name, property);
            values.put(property, property.method_11898().iterator().next());
        }
        defaultState = new class_2680(this, values);
    }

    public class_2689 method_9595() {
        return definition;
    }

    public class_2680 method_9564() {
        return defaultState;
    }
}
