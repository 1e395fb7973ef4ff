/*
 * Drives the mod through both loaders and checks what a break leaves behind. Each test starts from
 * a level with a two-bite spicy snack at POS and a player holding a Silk Touch pickaxe. It breaks
 * the snack through Fabric's BEFORE event or a posted NeoForge BreakEvent, then checks the single
 * drop, the emptied position and the tool damage. Other tests cover the config file, both config
 * screens, the snack's item stack, pick-block and placing a bitten snack again. All tests share
 * the config instance and file, so defaults() resets both around each one.
 */
package com.cobblemon.silksnacks;

import static example.Main.BLOCK;
import static example.Main.POS;
import static org.junit.jupiter.api.Assertions.*;

import com.cobblemon.mod.common.block.PokeSnackBlock;
import com.cobblemon.mod.common.block.entity.PokeSnackBlockEntity;
import com.terraformersmc.modmenu.api.ModMenuApi;

import example.Main;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import me.shedaniel.clothconfig2.api.ConfigBuilder.ConfigScreen;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder.BooleanToggle;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_437;
import net.minecraft.class_9279;
import net.minecraft.class_9334;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.BlockEvent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SilkSnacksTest {
    /**
     * Relative to the working directory, which is the same folder FabricLoader.getConfigDir gives
     * here, so it is the file the mod reads and writes.
     */
    static final Path CONFIG = Path.of("config/cobblemon_silksnacks.json");
    static final ModContainer CONTAINER = new ModContainer();
    static final String SNACK = "{RemainingBites=2, Seasonings=cobblemon:spicy}";
    /**
     * JUnit builds a new instance per test, so each test gets its own level, a freshly placed
     * snack and an undamaged pickaxe.
     */
    final class_3218 level = new class_3218();
    final PokeSnackBlockEntity snack = Main.placeSnack(level);
    final class_2680 state = snack.method_11010();
    final class_1799 pickaxe = Main.silkTouchPickaxe(level);
    class_1657 player = new class_1657(level, pickaxe);

    @BeforeAll
    static void startBothLoaders() throws Exception {
        Main.startFabric();
        new NeoForgeSilkSnacks(BusBuilder.builder().build(), CONTAINER);
    }

    /**
     * It runs on both sides, so a test that changes INSTANCE or writes a broken file leaves the
     * defaults in memory and on disk for the next test.
     */
    @BeforeEach
    @AfterEach
    void defaults() {
        SilkSnacksConfig.INSTANCE = new SilkSnacksConfig();
        SilkSnacksConfig.save();
    }

    boolean fabricBreak(class_1937 world, class_2680 broken) {
        return PlayerBlockBreakEvents.BEFORE.invoker().beforeBlockBreak(world, player, POS, broken, world.method_8321(POS));
    }

    boolean neoForgeBreak() {
        return NeoForge.EVENT_BUS.post(new BlockEvent.BreakEvent(POS, state, player)).isCanceled();
    }

    static String data(class_1799 stack) {
        class_9279 data = stack.method_57824(class_9334.field_49628);
        return data == null ? "none" : data.method_57461().toString();
    }

    /**
     * The drop must lie at the centre of POS, which is (10, 64, -3) plus 0.5 on each axis;
     * removing it leaves the list empty for a later check.
     */
    void assertPickedUp(String customData) {
        assertEquals(1, level.entities.size());
        class_1542 drop = level.entities.remove(0);
        assertArrayEquals(new double[] {10.5, 64.5, -2.5}, new double[] {drop.x, drop.y, drop.z});
        assertEquals(customData, data(drop.stack));
        assertNull(level.method_8320(POS));
        assertNull(level.method_8321(POS));
    }

    @Test
    void fabricStartReadsCommentedConfigLogsItAndRegistersTheListener() throws Exception {
        // The leading line comment checks that commented JSON is read; only retainSeasonings is
        // set.
        Files.writeString(CONFIG, "// mine\n{\"retainSeasonings\": false}");
        SilkSnacksConfig.init(Path.of("elsewhere")); // the start must point it back at config/
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        try {
            Main.startFabric();
        } finally {
            System.setErr(err);
        }
        assertTrue(log.toString().contains("loaded (requireSilkTouch=true, retainBites=true, retainSeasonings=false)"));
        String file = Files.readString(CONFIG);
        assertTrue(file.startsWith("{\n  // ====") && file.contains("\"retainSeasonings\": false"), file);
        assertFalse(fabricBreak(level, state));
        assertPickedUp("{RemainingBites=2}");
    }

    @Test
    void neoForgeStartWritesConfigAndRegistersHandlerAndScreen() throws Exception {
        Files.delete(CONFIG);
        SilkSnacksConfig.init(Path.of("elsewhere"));
        // A new container makes the next check depend on this start alone, not on CONTAINER.
        ModContainer container = new ModContainer();
        new NeoForgeSilkSnacks(BusBuilder.builder().build(), container);
        assertTrue(Files.readString(CONFIG).contains("//  Cobblemon SilkSnacks Configuration"));
        assertTrue(container.getCustomExtension(IConfigScreenFactory.class).isPresent());
        assertTrue(neoForgeBreak());
    }

    @Test
    void fabricSilkTouchBreakDropsTheSnackAndDamagesTheTool() {
        assertFalse(fabricBreak(level, state));
        assertPickedUp(SNACK);
        assertEquals(1, pickaxe.method_7919());
    }

    @Test
    void neoForgeSilkTouchBreakCancelsTheEventAndDropsTheSnack() {
        assertTrue(neoForgeBreak());
        assertPickedUp(SNACK);
        assertEquals(1, pickaxe.method_7919());
    }

    @Test
    void breakIsLeftToTheGameWithoutSilkTouchOnAClientOrForAnotherBlock() {
        // Each call must answer true and leave the world alone: a snack in a client-side level, a
        // block other than the snack, and a hand without Silk Touch.
        class_1937 client = new class_1937(true);
        Main.placeSnack(client);
        assertTrue(fabricBreak(client, state));
        assertTrue(fabricBreak(level, new class_2248().method_9564()));
        player = new class_1657(level, new class_1799(new class_2248()));
        assertTrue(fabricBreak(level, state));
        assertFalse(neoForgeBreak());
        assertTrue(level.entities.isEmpty());
        assertEquals(state, level.method_8320(POS));
    }

    @Test
    void eachSettingTurnedOffAndCreative() {
        SilkSnacksConfig.INSTANCE.requireSilkTouch = false;
        SilkSnacksConfig.INSTANCE.retainBites = false;
        player = new class_1657(level, new class_1799(null));
        assertFalse(fabricBreak(level, state));
        assertPickedUp("{Seasonings=cobblemon:spicy}");
        Main.placeSnack(level);
        SilkSnacksConfig.INSTANCE.retainSeasonings = false;
        player = new class_1657(level, pickaxe);
        // The player is in creative mode. With both retain settings off, the drop carries no
        // custom data, and the tool takes no damage.
        player.method_31549().field_7477 = true;
        assertFalse(fabricBreak(level, state));
        assertPickedUp("none");
        assertEquals(0, pickaxe.method_7919());
    }

    @Test
    void emptyOrMalformedConfigFallsBackToDefaultsAndIsRewritten() throws Exception {
        // One file is empty and one is cut off mid-value. retainBites is cleared first, so true
        // afterwards proves that load reset it, and the file is then rewritten with defaults.
        for (String broken : new String[] {"", "{ \"retainBites\": "}) {
            Files.writeString(CONFIG, broken);
            SilkSnacksConfig.INSTANCE.retainBites = false;
            SilkSnacksConfig.load();
            assertTrue(SilkSnacksConfig.INSTANCE.retainBites);
            assertTrue(Files.readString(CONFIG).contains("\"retainBites\": true"));
        }
    }

    /**
     * Expects one "General" category with these three toggles in order, each on and defaulting to
     * on. Clicking the first and saving must turn requireSilkTouch off in INSTANCE and in the
     * file.
     */
    static void clickFirstAndSave(class_437 opened) throws Exception {
        ConfigScreen screen = (ConfigScreen) opened;
        String names = "";
        for (BooleanToggle toggle : screen.categories.get("General").entries) {
            names += toggle.name.method_10851() + ";";
            assertTrue(toggle.value && toggle.defaultValue && toggle.tooltip.method_10851().startsWith("If enabled"));
        }
        assertEquals("Require Silk Touch;Retain Bites;Retain Seasonings;", names);
        screen.categories.get("General").entries.get(0).click();
        screen.save();
        assertFalse(SilkSnacksConfig.INSTANCE.requireSilkTouch);
        assertTrue(Files.readString(CONFIG).contains("\"requireSilkTouch\": false"));
    }

    @Test
    void modMenuScreenShowsTogglesAndSaves() throws Exception {
        ModMenuApi api = FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0);
        clickFirstAndSave(api.getModConfigScreenFactory().create(new class_437()));
    }

    @Test
    void neoForgeModsListScreenShowsTogglesAndSaves() throws Exception {
        clickFirstAndSave(CONTAINER.getCustomExtension(IConfigScreenFactory.class).get().createScreen(CONTAINER, new class_437()));
    }

    @Test
    void snackItemCarriesItsBitesButNotZeroOrWhenOff() {
        assertEquals(SNACK, data(snack.toItemStack()));
        // A new block entity on the default state (bites 0) with no seasonings gives only an empty
        // Seasonings entry, so zero bites are not written.
        assertEquals("{Seasonings=}", data(new PokeSnackBlockEntity(POS, BLOCK.method_9564()).toItemStack()));
        SilkSnacksConfig.INSTANCE.retainBites = false;
        assertEquals("{Seasonings=cobblemon:spicy}", data(snack.toItemStack()));
    }

    @Test
    void pickBlockGivesTheBlockEntitysStackWithBites() {
        // getCloneItemStack by itself gives a stack with no data here, so the seasoning in the
        // result must come from the block entity at POS.
        assertEquals(SNACK, data(BLOCK.getCloneItemStack(level, POS, state)));
        SilkSnacksConfig.INSTANCE.retainSeasonings = false;
        assertEquals("{RemainingBites=2}", data(BLOCK.getCloneItemStack(level, POS, state)));
    }

    /**
     * Sets BLOCK's default state (bites 0), then calls setPlacedBy with an item holding the given
     * RemainingBites, or no such key when null, and returns the resulting BITES value.
     */
    int place(class_1937 world, Integer remainingBites) {
        class_1799 item = new class_1799(BLOCK);
        class_2487 tag = new class_2487();
        if (remainingBites != null) tag.method_10569("RemainingBites", remainingBites);
        item.method_57379(class_9334.field_49628, class_9279.method_57456(tag));
        world.method_8652(POS, BLOCK.method_9564(), 3);
        BLOCK.setPlacedBy(world, POS, BLOCK.method_9564(), player, item);
        return world.method_8320(POS).method_11654(PokeSnackBlock.BITES);
    }

    @Test
    void placingABittenSnackRestoresItsBitesWithinRange() {
        // Counts are limited to the 0..6 range of BITES, so -2 gives 0 and 12 gives 6; no key, a
        // client-side level and bites turned off each leave 0.
        assertEquals(3, place(level, 3));
        assertEquals(0, place(level, -2));
        assertEquals(6, place(level, 12));
        assertEquals(0, place(level, null));
        assertEquals(0, place(new class_1937(true), 3));
        SilkSnacksConfig.INSTANCE.retainBites = false;
        assertEquals(0, place(level, 3));
    }
}
