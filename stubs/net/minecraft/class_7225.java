// Stand-in for Minecraft's HolderLookup.
package net.minecraft;

import java.util.Set;

public interface class_7225 {
    record class_7226<T>(Set<class_5321<T>> keys) {
        /**
         * Each call makes a new Reference; in Minecraft the registry returns its one stored
         * Reference for a key.
         */
        public class_6880.class_6883<T> method_46747(class_5321<T> key) {
            if (!keys.contains(key)) throw new IllegalStateException("Missing element " + key);
            return new class_6880.class_6883<>(key);
        }
    }
}
