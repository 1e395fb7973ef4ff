// Stand-in for Minecraft's ItemStack: an item with data components, enchantments and damage.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1799 {
    private final class_2248 item;
    private final Map<class_9331<?>, Object> components = new HashMap<>();
    final Map<class_6880<class_1887>, Integer> enchantments = new HashMap<>();
    private int damage;

    /** A null item makes the empty stack. */
    public class_1799(class_2248 item) {
        this.item = item;
    }

    public boolean method_7960() {
        return item == null;
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57824(class_9331<T> type) {
        return (T) components.get(type);
    }

    public <T> void method_57379(class_9331<T> type, T value) {
        components.put(type, value);
    }

    public void method_57381(class_9331<?> type) {
        components.remove(type);
    }

    /**
     * Adds the amount as given, unlike Minecraft, which skips creative players and unbreakable
     * items and breaks the stack at full damage.
     */
    public void method_7970(int amount, class_1309 entity, class_1304 slot) {
        damage += amount;
    }

    public void method_7978(class_6880<class_1887> enchantment, int level) {
        enchantments.put(enchantment, level);
    }

    public int method_7919() {
        return damage;
    }
}
