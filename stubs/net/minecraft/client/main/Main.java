// Stand-in for the game's client main: loads the mods as Fabric Loader would, starts the integrated server,
// a player joins, and each line on standard input is one thing that the player does.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1263;
import net.minecraft.class_1268;
import net.minecraft.class_1707;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_3965;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;
import net.pitan76.itemalchemy.ItemAlchemy;

public class Main {
    private static final String USAGE = "Usage: /<command> | place <block> <x> <y> <z> | use <item> | open <x> <y> <z>"
            + " | put <x> <y> <z> <slot> <item> <count> | take <x> <y> <z> <slot> <count> | look <x> <y> <z> | tick <n>";
    public static PrintStream out = System.out;
    public static MinecraftServer server;
    public static class_3222 player;
    public static class_310 client;

    /**
     * Unlike the game's main, this takes no launch arguments and opens no window; it plays each
     * line read from standard input until input ends.
     */
    public static void main(String[] args) throws IOException {
        start(Path.of("run"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            run(line);
        }
    }

    public static void start(Path gameDir) {
        FabricLoader.getInstance().setGameDir(gameDir);
        // the game's own content registers first, then Item Alchemy (a dependency), then the mods
        class_1802.field_8162.method_8389();
        class_2246.field_10034.method_8389();
        class_2591.field_11914.getClass();
        new ItemAlchemy().onInitialize();
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        client = new class_310();
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        server = new MinecraftServer();
        player = server.join("Player");
        player.chat = Main::print;
        client.joinWorld(player);
        out.println("Player joined the world");
    }

    private static void print(class_2561 text) { out.println(text.getString().replaceAll("§.", "")); }

    /** Does what one typed line says; a line that doesn't fit prints the usage. */
    public static void run(String line) {
        String[] words = line.trim().split("\\s+");
        try {
            if (line.startsWith("/")) {
                server.method_3734().method_44252(player.method_5671(), line.substring(1));
            } else if (words[0].equals("place") && words.length == 5) {
                place(words);
            } else if (words[0].equals("use") && words.length == 2) {
                class_1792 item = item(words[1]);
                player.method_6122(class_1268.field_5808, new class_1799(item));
                item.method_7836(world(), player, class_1268.field_5808);
            } else if (words[0].equals("open") && words.length == 4) {
                open(pos(words, 1));
            } else if (words[0].equals("put") && words.length == 7) {
                class_1799 stack = new class_1799(item(words[5]), Integer.parseInt(words[6]));
                inventory(pos(words, 1)).method_5447(Integer.parseInt(words[4]), stack);
                out.println("Put " + stack);
            } else if (words[0].equals("take") && words.length == 6) {
                class_1799 taken = inventory(pos(words, 1)).method_5434(Integer.parseInt(words[4]), Integer.parseInt(words[5]));
                out.println(taken.method_7960() ? "Took nothing" : "Took " + taken);
            } else if (words[0].equals("look") && words.length == 4) {
                class_2586 blockEntity = world().method_8321(pos(words, 1));
                out.println(blockEntity == null ? "No block entity there" : blockEntity.method_38244());
            } else if (words[0].equals("tick") && words.length == 2) {
                tick(Integer.parseInt(words[1]));
            } else {
                out.println(USAGE);
            }
        } catch (NumberFormatException e) {
            out.println(USAGE);
        } catch (IllegalArgumentException e) {
            out.println(e.getMessage());
        }
    }

    private static class_1937 world() { return server.method_30002(); }

    private static class_2338 pos(String[] words, int from) {
        return new class_2338(Integer.parseInt(words[from]), Integer.parseInt(words[from + 1]), Integer.parseInt(words[from + 2]));
    }

    private static class_1792 item(String id) {
        class_1792 item = class_7923.field_41178.method_10223(class_2960.method_12829(id));
        if (item == class_1802.field_8162) throw new IllegalArgumentException("Unknown item " + id);
        return item;
    }

    private static void place(String[] words) {
        class_2960 id = class_2960.method_12829(words[1]);
        class_2248 block = class_7923.field_41175.method_10223(id);
        if (block == null) throw new IllegalArgumentException("Unknown block " + words[1]);
        class_2338 pos = pos(words, 2);
        class_2680 state = block.method_9564();
        // Unlike placing a block from an item in the game, nothing is checked before the state is
        // written, and method_9567 gets a new stack of the block.
        world().method_8652(pos, state, 3);
        block.method_9567(world(), pos, state, player, new class_1799(block));
        out.println("Placed " + id + " at " + pos);
    }

    private static void open(class_2338 pos) {
        class_2680 state = world().method_8320(pos);
        if (state == null) throw new IllegalArgumentException("No block at " + pos);
        state.method_26204().method_9534(state, world(), pos, player, class_1268.field_5808, new class_3965(pos));
        if (!(player.field_7512 instanceof class_1707 screen)) {
            out.println("No screen opened");
            return;
        }
        out.println("Screen: " + player.screenTitle.getString());
        for (int slot = 0; slot < screen.method_17388() * 9; slot++) {
            class_1799 stack = screen.method_7629().method_5438(slot);
            out.println("  slot " + slot + ": " + (stack.method_7960() ? "empty" : stack));
        }
        // The screen is closed as soon as it is listed, so, unlike in the game, no screen stays
        // open between lines.
        player.method_7346();
    }

    private static class_1263 inventory(class_2338 pos) {
        if (world().method_8321(pos) instanceof class_1263 inventory) return inventory;
        throw new IllegalArgumentException("No inventory at " + pos);
    }

    /** n game ticks on the server and the client (packets travel as they are sent), then one HUD frame. */
    private static void tick(int n) {
        for (int i = 0; i < n; i++) {
            server.tick();
            // Only the end-of-tick client event fires, in step with each server tick on this one
            // thread; the game also fires a start-of-tick event.
            ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
        }
        class_332 context = new class_332();
        // One HUD frame is drawn after all n ticks, with a fixed tick delta of 0, where the game
        // draws every frame.
        HudRenderCallback.EVENT.invoker().onHudRender(context, 0.0F);
        out.println("Ticked " + n + (context.drawn.isEmpty() ? "; the HUD draws nothing" : "; the HUD draws:"));
        for (class_332.DrawnText text : context.drawn) {
            out.printf("  \"%s\" at %d,%d colour #%06X%n", text.text(), text.x(), text.y(), text.color());
        }
    }
}
