// Stand-in for the game's ServerPlayerEntity: a player on the server, with its connection and command source.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    public final MinecraftServer field_13995;
    public final class_3244 field_13987 = new class_3244(this);

    public class_3222(MinecraftServer server, String name) {
        super(name);
        this.field_13995 = server;
    }

    /** Runs at the level the server grants; feedback of the player's commands goes to the player's chat. */
    public class_2168 method_5671() { return new class_2168(this, field_13995.permissionLevel(this), text -> method_7353(text, false)); }
}
