/*
 * Tests the client HUD line for the EMC balance, whose change is shown after each 20 ticks, and
 * the formatEMC number format.
 */
package net.calmerio.fabric;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.calmerio.fabric.client.CalmeRioClient;
import net.minecraft.class_2561;
import net.minecraft.class_437;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;

class HudTest {
    /**
     * Sets the balance, ticks 20 times and keeps the output from the tick report on, which
     * describes what the HUD draws.
     */
    private static String hudAfter(String balance) {
        String out = Game.run("/emce bank set " + balance, "tick 20");
        return out.substring(out.indexOf("Ticked 20"));
    }

    @Test
    void theHudShowsTheBalanceAndItsChangeEverySecond() {
        // The first call sets 5000 as the starting point. Going to 7000 shows +2,000 in green, and
        // the per-second rate over 20 ticks is also 2,000. Dropping to 6000 shows 1,000 in red
        // without a minus sign.
        hudAfter("5000");
        assertEquals("Ticked 20; the HUD draws:\n  \"EMC: 7,000\" at 2,2 colour #FFFFFF\n"
                + "  \" (+2,000 | +2,000/s)\" at 62,2 colour #55FF55\n", hudAfter("7000"));
        assertEquals("Ticked 20; the HUD draws:\n  \"EMC: 6,000\" at 2,2 colour #FFFFFF\n"
                + "  \" (1,000 | 1,000/s)\" at 62,2 colour #FF5555\n", hudAfter("6000"));
    }

    @Test
    void theHudDrawsNothingWhenHiddenUnderAScreenOrAtZero() {
        String nothing = "Ticked 20; the HUD draws nothing\n";
        assertEquals(nothing, hudAfter("0"));
        try {
            // First the options flag, then an open screen; each on its own stops the HUD from
            // drawing.
            Main.client.field_1690.field_1866 = true;
            assertEquals(nothing, hudAfter("5000"));
            Main.client.field_1690.field_1866 = false;
            Main.client.field_1755 = new class_437(class_2561.method_43470("x"));
            assertEquals(nothing, hudAfter("5000"));
        } finally {
            Main.client.field_1690.field_1866 = false;
            Main.client.field_1755 = null;
        }
    }

    @Test
    void formatEMCPicksTheRangeBySize() {
        // Below one million the number is grouped with commas. Above that, it is divided by 1,000
        // per step and the suffix is chosen, so 1,500,000 gives 1500.0K and 2,300,000,000 gives
        // 2300.0M. Long.MIN_VALUE comes out as plain digits.
        long[] values = {999, -999, 1000, 999_999, 1_500_000, 2_300_000_000L, 4_500_000_000_000L,
            6_700_000_000_000_000L, 8_900_000_000_000_000_000L, Long.MIN_VALUE};
        String[] expected = {"999", "-999", "1,000", "999,999", "1500.0K", "2300.0M", "4500.0B",
            "6700.0T", "8900.0Q", "-9223372036854775808"};
        for (int i = 0; i < values.length; i++) {
            assertEquals(expected[i], CalmeRioClient.formatEMC(values[i]));
        }
    }
}
