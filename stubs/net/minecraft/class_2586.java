// Stand-in for Minecraft's BlockEntity: its position and the state of its block.
package net.minecraft;

public class class_2586 {
    final class_2338 pos;
    class_2680 state;

    public class_2586(class_2338 pos, class_2680 state) {
        this.pos = pos;
        this.state = state;
    }

    public class_2680 method_11010() {
        return state;
    }
}
