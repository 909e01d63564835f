// Stand-in for the game's Screen.
package net.minecraft;

public class class_437 {
    public final class_2561 field_22785;

    public class_437(class_2561 title) { this.field_22785 = title; }
}
