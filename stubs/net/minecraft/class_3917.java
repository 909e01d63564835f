// Stand-in for the game's ScreenHandlerType.
package net.minecraft;

public class class_3917 {
    public static final class_3917 field_18665 = new class_3917(); // GENERIC_9X2
}
