// Stand-in for Cloth Config's category: its entries in order.
package me.shedaniel.clothconfig2.api;

import java.util.ArrayList;
import java.util.List;

public class ConfigCategory {
    public final List<ConfigEntryBuilder.BooleanToggle> entries = new ArrayList<>();

    public ConfigCategory addEntry(ConfigEntryBuilder.BooleanToggle entry) {
        entries.add(entry);
        return this;
    }
}
