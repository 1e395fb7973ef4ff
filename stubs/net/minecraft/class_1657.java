// Stand-in for Minecraft's Player: a level, a main-hand item and abilities.
package net.minecraft;

public class class_1657 extends class_1309 {
    private final class_1937 level;
    private final class_1799 mainHand;
    private final class_1656 abilities = new class_1656();

    public class_1657(class_1937 level, class_1799 mainHand) {
        this.level = level;
        this.mainHand = mainHand;
    }

    public class_1937 level() {
        return level;
    }

    public class_1799 method_6047() {
        return mainHand;
    }

    public class_1656 method_31549() {
        return abilities;
    }

    /**
     * Ignores the stack and always gives MAINHAND, unlike Minecraft, which picks the slot from the
     * item.
     */
    public class_1304 method_32326(class_1799 stack) {
        return class_1304.MAINHAND;
    }
}
