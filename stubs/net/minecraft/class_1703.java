// Stand-in for the game's ScreenHandler: the server side of an open screen.
package net.minecraft;

public abstract class class_1703 {
}
