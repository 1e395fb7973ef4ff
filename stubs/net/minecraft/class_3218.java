// Stand-in for Minecraft's ServerLevel: a level that keeps the entities added to it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3218 extends class_1937 {
    public final List<class_1542> entities = new ArrayList<>();

    public class_3218() {
        super(false);
    }

    public boolean method_8649(class_1542 entity) {
        return entities.add(entity);
    }
}
