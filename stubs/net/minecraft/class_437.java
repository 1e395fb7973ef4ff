// Stand-in for Minecraft's Screen; nothing is drawn.
package net.minecraft;

public class class_437 {
}
