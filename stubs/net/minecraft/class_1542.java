// Stand-in for Minecraft's ItemEntity: an item lying in the world.
package net.minecraft;

public class class_1542 {
    public final double x, y, z;
    public final class_1799 stack;
    public int pickUpDelay;

    public class_1542(class_1937 level, double x, double y, double z, class_1799 stack) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.stack = stack;
    }

    public void method_6988() {
        pickUpDelay = 10;
    }
}
