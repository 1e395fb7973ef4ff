// Stand-in for Cloth Config's entry builder: boolean toggles, each its own builder and entry.
package me.shedaniel.clothconfig2.api;

import java.util.function.Consumer;

import net.minecraft.class_2561;

public class ConfigEntryBuilder {
    public BooleanToggle startBooleanToggle(class_2561 name, boolean value) {
        return new BooleanToggle(name, value);
    }

    public static class BooleanToggle {
        public final class_2561 name;
        public boolean value;
        public boolean defaultValue;
        public class_2561 tooltip;
        Consumer<Boolean> saveConsumer;

        BooleanToggle(class_2561 name, boolean value) {
            this.name = name;
            this.value = value;
        }

        public BooleanToggle setDefaultValue(boolean defaultValue) {
            this.defaultValue = defaultValue;
            return this;
        }

        public BooleanToggle setTooltip(class_2561 tooltip) {
            this.tooltip = tooltip;
            return this;
        }

        public BooleanToggle setSaveConsumer(Consumer<Boolean> saveConsumer) {
            this.saveConsumer = saveConsumer;
            return this;
        }

        /**
         * Gives back this same object as the entry, unlike Cloth Config, whose build() makes a
         * separate list entry.
         */
        public BooleanToggle build() {
            return this;
        }

        /** A user's click on the toggle. */
        public void click() {
            value = !value;
        }
    }
}
