// Stand-in for Minecraft's Level: block states and block entities by position.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class class_1937 implements class_4538 {
    private final boolean clientSide;
    private final Map<class_2338, class_2680> states = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    private final class_5455 registries = new class_5455(
            Map.of(class_7924.field_41265, new class_7225.class_7226<>(Set.of(class_1893.field_9099))));

    public class_1937(boolean clientSide) {
        this.clientSide = clientSide;
    }

    public boolean method_8608() {
        return clientSide;
    }

    public class_5455 method_30349() {
        return registries;
    }

    public class_2680 method_8320(class_2338 pos) {
        return states.get(pos);
    }

    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        states.put(pos, state);
        class_2586 blockEntity = blockEntities.get(pos);
        if (blockEntity != null) blockEntity.state = state;
        return true;
    }

    /**
     * Only the state goes, so method_8320 gives null and the block entity stays; Minecraft instead
     * sets air and removes the block entity.
     */
    public boolean method_8650(class_2338 pos, boolean isMoving) {
        return states.remove(pos) != null;
    }

    public void method_8544(class_2338 pos) {
        blockEntities.remove(pos);
    }

    public void method_8438(class_2586 blockEntity) {
        blockEntities.put(blockEntity.pos, blockEntity);
    }

    @Override
    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos);
    }

    public class_2586 getBlockEntity(class_2338 pos) {
        return method_8321(pos);
    }
}
