package net.calmerio.fabric;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.class_1937;
import net.minecraft.client.main.Main;

/**
 * Starts the game once per test run through the stand-in game's own start, from a new game
 * directory with no config, and runs typed lines as the player, returning what they print.
 */
public final class Game {
    public static final Path GAME_DIR;

    static {
        try {
            GAME_DIR = Files.createTempDirectory("calmerio-game");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        Main.start(GAME_DIR);
    }

    public static synchronized String run(String... lines) {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        Main.out = new PrintStream(buffer, true, StandardCharsets.UTF_8);
        try {
            for (String line : lines) Main.run(line);
        } finally {
            Main.out = System.out;
        }
        return buffer.toString(StandardCharsets.UTF_8);
    }

    public static class_1937 world() {
        run();
        return Main.server.method_30002();
    }
}
