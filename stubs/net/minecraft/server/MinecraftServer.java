// Stand-in for the game's integrated server: its world, command manager and players.
package net.minecraft.server;

import net.minecraft.class_1937;
import net.minecraft.class_2170;
import net.minecraft.class_3222;

public class MinecraftServer {
    private final class_1937 world = new class_1937(false);
    private final class_2170 commandManager = new class_2170(class_2170.class_5364.field_25420);

    public class_1937 method_30002() { return world; }

    public class_2170 method_3734() { return commandManager; }

    public class_3222 join(String name) {
        class_3222 player = new class_3222(this, name);
        world.method_18456().add(player);
        return player;
    }

    /** One server tick. */
    public void tick() { world.tick(); }

    /** Runs a task on the server thread; the host has only one thread, so it runs now. */
    public void execute(Runnable task) { task.run(); }
}
