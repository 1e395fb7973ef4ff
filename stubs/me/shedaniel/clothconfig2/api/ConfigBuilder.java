// Stand-in for Cloth Config's builder: build() returns a screen that holds the entries; nothing is drawn.
package me.shedaniel.clothconfig2.api;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_2561;
import net.minecraft.class_437;

public class ConfigBuilder {
    private final ConfigScreen screen = new ConfigScreen();

    public static ConfigBuilder create() {
        return new ConfigBuilder();
    }

    public ConfigBuilder setParentScreen(class_437 parent) {
        screen.parent = parent;
        return this;
    }

    public ConfigBuilder setTitle(class_2561 title) {
        screen.title = title;
        return this;
    }

    public ConfigBuilder setSavingRunnable(Runnable savingRunnable) {
        screen.savingRunnable = savingRunnable;
        return this;
    }

    public ConfigEntryBuilder entryBuilder() {
        return new ConfigEntryBuilder();
    }

    public ConfigCategory getOrCreateCategory(class_2561 name) {
        return screen.categories.computeIfAbsent(name.method_10851(), key -> new ConfigCategory());
    }

    public ConfigScreen build() {
        return screen;
    }

    public static class ConfigScreen extends class_437 {
        public class_437 parent;
        public class_2561 title;
        public final Map<String, ConfigCategory> categories = new LinkedHashMap<>();
        private Runnable savingRunnable;

        /** The Save button: each entry's value goes to its save consumer, then the saving runnable runs. */
        public void save() {
            categories.values().forEach(category -> category.entries.forEach(entry -> entry.saveConsumer.accept(entry.value)));
            savingRunnable.run();
        }
    }
}
