// Stand-in for Minecraft's CompoundTag: named values, printed in key order.
package net.minecraft;

import java.util.Map;
import java.util.TreeMap;

public class class_2487 {
    private final Map<String, Object> tags = new TreeMap<>();

    public void method_10569(String key, int value) {
        tags.put(key, value);
    }

    public void method_10582(String key, String value) {
        tags.put(key, value);
    }

    public int method_10550(String key) {
        return tags.get(key) instanceof Integer value ? value : 0;
    }

    public boolean method_10545(String key) {
        return tags.containsKey(key);
    }

    public void method_10551(String key) {
        tags.remove(key);
    }

    public boolean method_33133() {
        return tags.isEmpty();
    }

    public class_2487 method_10553() {
        class_2487 copy = new class_2487();
        copy.tags.putAll(tags);
        return copy;
    }

    @Override
    public String toString() {
        // Prints Java map form with equals signs, unlike Minecraft's SNBT text with colons.
        return tags.toString();
    }
}
