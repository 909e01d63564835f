// Stand-in for the game's ServerCommandSource: who runs a command (a player, or the console when none),
// at which permission level, and where its feedback and errors go.
package net.minecraft;

import java.util.function.Consumer;
import java.util.function.Supplier;

import org.jetbrains.annotations.Nullable;

public class class_2168 {
    @Nullable private final class_3222 player;
    private final int level;
    private final Consumer<class_2561> output;

    public class_2168(@Nullable class_3222 player, int level, Consumer<class_2561> output) {
        this.player = player;
        this.level = level;
        this.output = output;
    }

    public boolean method_9259(int level) { return this.level >= level; }

    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) { output.accept(feedback.get()); }

    public void method_9213(class_2561 message) { output.accept(message); }

    @Nullable
    public class_3222 method_44023() { return player; }
}
