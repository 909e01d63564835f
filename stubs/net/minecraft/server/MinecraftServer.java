// Stand-in for the game's integrated server: its world, command manager and players. The host, the first
// player to join, opened the world with cheats on and so is an operator (level 4); the others are not (0).
package net.minecraft.server;

import net.minecraft.class_1937;
import net.minecraft.class_2170;
import net.minecraft.class_3222;

public class MinecraftServer {
    private final class_1937 world = new class_1937(false);
    private final class_2170 commandManager = new class_2170(class_2170.class_5364.field_25420);
    private class_3222 host;

    public class_1937 method_30002() { return world; }

    public class_2170 method_3734() { return commandManager; }

    public class_3222 join(String name) {
        class_3222 player = new class_3222(this, name);
        world.method_18456().add(player);
        if (host == null) host = player;
        return player;
    }

    public int permissionLevel(class_3222 player) { return player == host ? 4 : 0; }

    /** One server tick. */
    public void tick() { world.tick(); }

    /** Runs a task on the server thread; the host has only one thread, so it runs now. */
    public void execute(Runnable task) { task.run(); }
}
