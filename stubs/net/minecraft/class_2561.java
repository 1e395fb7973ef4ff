// Stand-in for Minecraft's Component (Text): a literal string.
package net.minecraft;

public class class_2561 {
    private final String text;

    protected class_2561(String text) {
        this.text = text;
    }

    public static class_2561 method_43470(String text) {
        return new class_2561(text);
    }

    public String method_10851() {
        return text;
    }
}
