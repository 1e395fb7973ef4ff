/*
 * Keeps the mod's three boolean options in one static instance and stores them as JSON with line
 * comments. init fixes the file path. load reads the file, strips the // comments so Gson can
 * parse it, falls back to defaults on failure or an empty result, and then rewrites the file
 * through save. save rebuilds the text by hand, so the explanatory header comes back on every save
 * and the file always holds all three keys.
 */
package com.cobblemon.silksnacks;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Pattern;

public class SilkSnacksConfig {
    public boolean requireSilkTouch = true;
    public boolean retainBites = true;
    public boolean retainSeasonings = true;

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Null until init runs; load and save both return at once while it is null, which leaves
     * INSTANCE on its defaults.
     */
    private static Path configPath;
    /**
     * Removes everything from // to the end of each line, since MULTILINE makes $ match at every
     * line end.
     */
    private static final Pattern COMMENT_PATTERN = Pattern.compile("//.*$", Pattern.MULTILINE);

    /**
     * load replaces this object wholesale, so code that keeps the old reference will not see the
     * values that were loaded.
     */
    public static SilkSnacksConfig INSTANCE = new SilkSnacksConfig();

    public static void init(Path configDir) {
        configPath = configDir.resolve("cobblemon_silksnacks.json");
    }

    public static void load() {
        if (configPath == null) return;
        if (Files.exists(configPath)) {
            try {
                String raw = Files.readString(configPath);
                String json = COMMENT_PATTERN.matcher(raw).replaceAll("");
                // Gson creates the object through the default constructor, so a key missing from
                // the file keeps its initializer value of true.
                INSTANCE = GSON.fromJson(json, SilkSnacksConfig.class);
                // An empty or comment-only file parses to null, which is replaced here with
                // defaults.
                if (INSTANCE == null) INSTANCE = new SilkSnacksConfig();
            } catch (Exception e) {
                CobblemonSilkSnacks.LOGGER.error("Failed to load config, using defaults", e);
                INSTANCE = new SilkSnacksConfig();
            }
        }
        // Runs even when no file existed, so the file is created with defaults on first start and
        // normalized on every load.
        save();
    }

    public static void save() {
        if (configPath == null) return;
        try {
            StringBuilder sb = new StringBuilder();
            sb.append("{\n");
            sb.append("  // =====================================================================\n");
            sb.append("  //  Cobblemon SilkSnacks Configuration\n");
            sb.append("  // =====================================================================\n");
            sb.append("  //\n");
            sb.append("  //  requireSilkTouch  (default: true)\n");
            sb.append("  //      true  = player must use a Silk Touch tool to pick up the snack\n");
            sb.append("  //      false = any tool (or bare hand) will drop the snack\n");
            sb.append("  //\n");
            sb.append("  //  retainBites  (default: true)\n");
            sb.append("  //      true  = remaining bites are saved and restored on place\n");
            sb.append("  //      false = snack is always restored to full / unbitten form (OP)\n");
            sb.append("  //\n");
            sb.append("  //  retainSeasonings  (default: true)\n");
            sb.append("  //      true  = seasonings / bait effects are kept on the dropped item\n");
            sb.append("  //      false = dropped snack has no seasonings\n");
            sb.append("  //\n");
            sb.append("  //  You can also change these options in-game via the config screen.\n");
            sb.append("  // =====================================================================\n\n");
            sb.append("  \"requireSilkTouch\": ").append(INSTANCE.requireSilkTouch).append(",\n");
            sb.append("  \"retainBites\": ").append(INSTANCE.retainBites).append(",\n");
            sb.append("  \"retainSeasonings\": ").append(INSTANCE.retainSeasonings).append("\n");
            sb.append("}\n");

            Files.createDirectories(configPath.getParent());
            Files.writeString(configPath, sb.toString());
        } catch (IOException e) {
            CobblemonSilkSnacks.LOGGER.error("Failed to save config", e);
        }
    }
}
