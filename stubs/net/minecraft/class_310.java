// Stand-in for the game's MinecraftClient: the one client, its player, options, open screen and font.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public class class_310 {
    private static class_310 instance;
    @Nullable public class_1657 field_1724;
    public final class_315 field_1690 = new class_315();
    @Nullable public class_437 field_1755;
    public final class_327 field_1772 = new class_327();
    @Nullable private class_634 networkHandler;

    public class_310() { instance = this; }

    public static class_310 method_1551() { return instance; }

    @Nullable
    public class_634 method_1562() { return networkHandler; }

    /** The player joins the integrated server: the client plays as that player over an in-process connection. */
    public void joinWorld(class_3222 player) {
        field_1724 = player;
        networkHandler = new class_634(player);
    }

    /** Runs a task on the client thread; the host has only one thread, so it runs now. */
    public void execute(Runnable task) { task.run(); }
}
