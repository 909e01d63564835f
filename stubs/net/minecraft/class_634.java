// Stand-in for the game's ClientPlayNetworkHandler: the client end of the in-process connection.
package net.minecraft;

public class class_634 {
    // the player on the integrated server that this client plays as
    public final class_3222 serverPlayer;

    public class_634(class_3222 serverPlayer) { this.serverPlayer = serverPlayer; }
}
