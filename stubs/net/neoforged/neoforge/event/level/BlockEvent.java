// Stand-in for NeoForge's block events: the cancellable BreakEvent.
package net.neoforged.neoforge.event.level;

import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public abstract class BlockEvent extends Event {
    public static class BreakEvent extends BlockEvent implements ICancellableEvent {
        private final class_2338 pos;
        private final class_2680 state;
        private final class_1657 player;

        /**
         * Takes no level, unlike NeoForge's, so there is no getLevel.
         */
        public BreakEvent(class_2338 pos, class_2680 state, class_1657 player) {
            this.pos = pos;
            this.state = state;
            this.player = player;
        }

        public class_2338 getPos() {
            return pos;
        }

        public class_2680 getState() {
            return state;
        }

        public class_1657 getPlayer() {
            return player;
        }
    }
}
