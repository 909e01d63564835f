/*
 * Drives the /emce commands as the player through Game.run and compares what they print. It covers
 * item lookups, setting and removing custom values in config/calmerio.properties, bank amounts
 * with suffixes, which subcommands a non-operator can reach, and how a reload counts bad config
 * lines. All tests share one running game and one config file, so each test that changes the file
 * undoes it in a finally block. That leaves the 12 default entries the other tests expect.
 */
package net.calmerio.fabric;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.calmerio.fabric.config.EMCConfig;
import net.calmerio.fabric.emc.EMCRegistry;
import net.minecraft.class_2168;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_7923;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;

class CommandTest {
    /**
     * The config file under the shared temporary game directory; tests read it to check what set
     * and remove wrote.
     */
    private static final Path FILE = Game.GAME_DIR.resolve("config/calmerio.properties");

    @Test
    void getShowsAnItemsEmcOrRefusesTheItem() {
        // The unknown id fails at position 9, which is where the argument starts in "emce get
        // minecraft:nope", and the error echoes the text before that point; op_fuel is a known
        // item with no value, so it reads Unknown (0).
        assertEquals("EMC value of minecraft:diamond: 8192\n"
                + "EMC value of calmerio:op_fuel: Unknown (0)\n"
                + "Unknown item 'minecraft:nope' at position 9: emce get <--[HERE]\n",
                Game.run("/emce get diamond", "/emce get calmerio:op_fuel", "/emce get minecraft:nope"));
    }

    @Test
    void setAndRemoveWriteTheConfigFile() throws Exception {
        try {
            assertEquals("Set EMC of minecraft:stick to 42\n", Game.run("/emce set minecraft:stick 42"));
            // Properties files escape the colon in a key, so the id is stored as minecraft\:stick.
            assertTrue(Files.readString(FILE).contains("\nminecraft\\:stick=42\n"), Files.readString(FILE));
            String read = Game.run("/emce reload", "/emce list", "/emce stats");
            // 13 is the 12 default entries plus the stick entry set above.
            assertTrue(read.contains("=== Custom EMC Values (13) ===\n") && read.contains("\nminecraft:stick -> 42\n"), read);
            assertTrue(read.contains("Total Items: " + class_7923.field_41178.method_10204() + "\nCustom EMC Entries: 13\n"), read);

            String removed = Game.run("/emce set stick 0", "/emce remove stick", "/emce reload", "/emce list");
            // A value of 0 is refused by the argument's minimum of 1, so only remove takes the
            // entry out, bringing the count back to 12.
            assertTrue(removed.contains("Integer must not be less than 1, found 0"), removed);
            assertTrue(removed.contains("(12) ===") && !removed.contains("stick ->"), removed);
            assertFalse(Files.readString(FILE).contains("stick"));
        } finally {
            // Runs even when an assertion fails, so later tests never see a leftover stick entry.
            Game.run("/emce remove stick");
        }
    }

    @Test
    void bankCommandsReadSuffixesAndRefuseBadAmounts() {
        // Traced: 1.5K adds 1,500, and 2m (lower case) adds 2,000,000 for 2,001,500. Removing 1B
        // from that gives 0 rather than a negative balance. abc, remove 0 and set -1 each print
        // Invalid amount. 1T sets 10^12, and adding 1Q (10^15) gives 1,001,000,000,000,000.
        assertEquals(String.join("\n", "Set EMC balance to 0",
                "Added 1,500 EMC. New balance: 1,500",
                "Added 2,000,000 EMC. New balance: 2,001,500",
                "Removed 1,000,000,000 EMC. New balance: 0",
                "Invalid amount", "Invalid amount", "Invalid amount",
                "Set EMC balance to 1,000,000,000,000",
                "Added 1,000,000,000,000,000 EMC. New balance: 1,001,000,000,000,000",
                "Set EMC balance to 2,500",
                "EMC Balance: 2,500", ""),
                Game.run("/emce bank set 0", "/emce bank add 1.5K", "/emce bank add 2m", "/emce bank remove 1B",
                        "/emce bank add abc", "/emce bank remove 0", "/emce bank set -1", "/emce bank set 1T",
                        "/emce bank add 1Q", "/emce bank set 2.5K", "/emce bank get"));

        List<class_2561> messages = new ArrayList<>();
        // A source with no entity at permission level 4 sends its feedback into messages; bank get
        // refuses it, and the § colour code stays in the text.
        Main.server.method_3734().method_44252(new class_2168(null, 4, messages::add), "emce bank get");
        assertEquals("§cPlayer only command", messages.get(0).getString());
    }

    @Test
    void onlyOperatorsChangeBalancesValuesAndTheConfig() {
        // A joined player who is not an operator; his chat output is collected in said.
        class_3222 guest = Main.server.join("hCGuest");
        List<String> said = new ArrayList<>();
        guest.chat = text -> said.add(text.getString());
        try {
            for (String command : List.of("emce bank add 1K", "emce bank set 1K", "emce set stick 42", "emce remove coal", "emce reload", "emce bank get")) {
                Main.server.method_3734().method_44252(guest.method_5671(), command);
            }
            assertEquals(6, said.size());
            // The five commands that change state are hidden from him, so each fails as an unknown
            // command, while bank get still answers with his zero balance.
            assertTrue(said.subList(0, 5).stream().allMatch(line -> line.startsWith("Unknown or incomplete command")), said.toString());
            assertEquals("§6EMC Balance: §a0", said.get(5));
        } finally {
            // Takes the guest out of the world's player list so later tests see only the main
            // player.
            Game.world().method_18456().remove(guest);
        }
    }

    @Test
    void registryCountsInvalidAndUnknownIdsAsFailed() throws Exception {
        String original = Files.readString(FILE);
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        try {
            // Four lines: an id with a space, an unknown item, a valid coal value and a
            // non-numeric value. The listing after reload shows 3 entries, and applying them
            // succeeds for coal only, with 2 failed.
            Files.writeString(FILE, "Bad\\ Id=5\nminecraft\\:nope=5\nminecraft\\:coal=7\nminecraft\\:charcoal=x\n");
            String list = Game.run("/emce reload", "/emce list");
            assertTrue(list.contains("=== Custom EMC Values (3) ===\n"), list);
            // register reports on System.err here, so that stream is captured around this one
            // call.
            System.setErr(new PrintStream(log, true));
            EMCRegistry.register();
            System.setErr(err);
            assertTrue(log.toString().contains("Applied 1 custom EMC values (2 failed)"), log.toString());
            assertEquals("EMC value of minecraft:coal: 7\n", Game.run("/emce get coal"));
        } finally {
            System.setErr(err);
            // Puts back the original file, then reloads and re-registers so the registry values
            // match it again.
            Files.writeString(FILE, original);
            EMCConfig.load();
            EMCRegistry.register();
        }
    }
}
