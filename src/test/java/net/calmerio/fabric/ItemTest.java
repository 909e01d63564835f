/*
 * Tests the two mod items: using the Arcane Tablet prints the balance and the number of learned
 * items, and both items report their rarity and names.
 */
package net.calmerio.fabric;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1814;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.client.main.Main;
import net.pitan76.itemalchemy.api.PlayerRegisteredItemUtil;
import net.pitan76.mcpitanlib.api.entity.Player;

import org.junit.jupiter.api.Test;

class ItemTest {
    /**
     * The empty run makes sure the game has started before the registry is read.
     */
    private static class_1792 item(String path) {
        Game.run();
        return class_7923.field_41178.method_10223(new class_2960("calmerio", path));
    }

    @Test
    void theArcaneTabletShowsBalanceAndKnownItems() {
        // Two items are learned, so Known Items reads 2; the balance is reset afterwards.
        PlayerRegisteredItemUtil.addItem(new Player(Main.player), item("op_fuel"));
        PlayerRegisteredItemUtil.addItem(new Player(Main.player), item("arcane_tablet"));
        assertEquals("Set EMC balance to 1,234,567\n=== Arcane Tablet ===\nEMC Balance: 1,234,567\nKnown Items: 2\n"
                + "Use /emce bank to manage EMC\n", Game.run("/emce bank set 1234567", "use calmerio:arcane_tablet"));
        Game.run("/emce bank set 0");
    }

    @Test
    void opFuelAndTheTabletAreRareAndEpicWithTheirNames() {
        class_1792 fuel = item("op_fuel");
        class_1792 tablet = item("arcane_tablet");
        class_1799 plain = new class_1799(fuel);
        // field_8903 is expected for op_fuel and field_8904 for the tablet, which the test's name
        // calls the rare and epic tiers.
        assertEquals(class_1814.field_8903, fuel.method_7862(plain));
        assertEquals(class_1814.field_8904, tablet.method_7862(new class_1799(tablet)));
        assertEquals("OP Fuel", fuel.method_7864(plain).getString());
        assertEquals("Arcane Tablet", tablet.method_7864(new class_1799(tablet)).getString());

        // The default stack carries the name as data, so it is not the same stack as the plain
        // one, though both show OP Fuel.
        class_1799 named = fuel.method_7854();
        assertEquals("OP Fuel", named.method_7964().getString());
        assertFalse(class_1799.method_31577(named, plain), "the default stack carries the name itself");
    }
}
