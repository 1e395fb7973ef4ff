// Example start doing the game's part: it starts the mod as a loader does, breaks a Poké Snack with a Silk Touch
// tool and places the drop again. Argument: fabric (the default) or neoforge.
package example;

import com.cobblemon.mod.common.block.PokeSnackBlock;
import com.cobblemon.mod.common.block.entity.PokeSnackBlockEntity;
import com.cobblemon.silksnacks.NeoForgeSilkSnacks;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1893;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_7924;
import net.minecraft.class_9334;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.BlockEvent;

public class Main {
    public static final class_2338 POS = new class_2338(10, 64, -3);
    public static final PokeSnackBlock BLOCK = new PokeSnackBlock();

    public static PokeSnackBlockEntity placeSnack(class_1937 level) {
        class_2680 state = BLOCK.method_9564().method_11657(PokeSnackBlock.BITES, 2);
        level.method_8652(POS, state, 3);
        PokeSnackBlockEntity snack = new PokeSnackBlockEntity(POS, state);
        snack.seasonings.add("cobblemon:spicy");
        // The block entity is added by hand because method_8652 here creates none, unlike
        // Minecraft, where setting a block that has one creates it.
        level.method_8438(snack);
        return snack;
    }

    public static class_1799 silkTouchPickaxe(class_1937 level) {
        class_1799 pickaxe = new class_1799(new class_2248());
        pickaxe.method_7978(level.method_30349().method_46762(class_7924.field_41265).method_46747(class_1893.field_9099), 1);
        return pickaxe;
    }

    public static void startFabric() throws Exception {
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
    }

    public static void main(String[] args) throws Exception {
        boolean neoforge = args.length > 0 && args[0].equals("neoforge");
        if (neoforge) {
            new NeoForgeSilkSnacks(BusBuilder.builder().build(), new ModContainer());
        } else {
            startFabric();
        }

        class_3218 level = new class_3218();
        PokeSnackBlockEntity snack = placeSnack(level);
        class_2680 state = snack.method_11010();
        class_1799 pickaxe = silkTouchPickaxe(level);
        class_1657 player = new class_1657(level, pickaxe);

        boolean breakGoesOn = neoforge
                ? !NeoForge.EVENT_BUS.post(new BlockEvent.BreakEvent(POS, state, player)).isCanceled()
                : PlayerBlockBreakEvents.BEFORE.invoker().beforeBlockBreak(level, player, POS, state, snack);
        if (breakGoesOn) level.method_8650(POS, false);

        for (class_1542 drop : level.entities) {
            System.out.printf("Dropped at (%s, %s, %s) with custom data %s%n",
                    drop.x, drop.y, drop.z, drop.stack.method_57824(class_9334.field_49628).method_57461());
        }
        System.out.println("Tool damage: " + pickaxe.method_7919() + ", block gone: " + (level.method_8320(POS) == null));

        level.method_8652(POS, BLOCK.method_9564(), 3);
        BLOCK.setPlacedBy(level, POS, BLOCK.method_9564(), player, level.entities.get(0).stack);
        System.out.println("Placed again with bites: " + level.method_8320(POS).method_11654(PokeSnackBlock.BITES));
    }
}
