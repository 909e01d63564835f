package net.calmerio.fabric.client;

import net.calmerio.fabric.CalmeRio;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1657;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

/**
 * Client side polls the server once per second for the player's EMC and derives change and rate
 * strings for the HUD.
 */
public class CalmeRioClient implements ClientModInitializer {
    // Cached EMC value received from server
    private static long cachedEMC = 0;
    private static long previousEMC = 0;
    private static long emcDelta = 0;
    private static String emcDisplay = "0";
    private static String deltaDisplay = "";
    private static String rateDisplay = "";
    private static boolean deltaPositive = true;
    
    public static final class_2960 EMC_SYNC_PACKET = new class_2960(CalmeRio.MOD_ID, "emc_sync");
    
    private static int tickCounter = 0;
    
    @Override
    public void onInitializeClient() {
        CalmeRio.LOGGER.info("Initializing EMC Essentials client");

        // Register EMC sync receiver on client side
        ClientPlayNetworking.registerGlobalReceiver(
            EMC_SYNC_PACKET,
            (client, handler, buf, responseSender) -> {
                // The long is read before handing off to the main thread, while the packet buffer
                // is still valid.
                long emc = buf.readLong();
        
                // Execute on the main thread
                client.execute(() -> {
                    // On the first reply previousEMC is 0, so a 5000 balance reports a change of
                    // "+5,000".
                    previousEMC = cachedEMC;
                    emcDelta = emc - previousEMC;
                    cachedEMC = emc;
                    emcDisplay = formatEMC(emc);
                    
                    // Generate delta and rate display strings
                    deltaPositive = emcDelta >= 0;
                    // Negative changes show no minus sign, because the magnitude is formatted. Red
                    // colour carries the direction, e.g. -300 shows "300".
                    String sign = deltaPositive ? "+" : "";
                    deltaDisplay = sign + formatEMC(Math.abs(emcDelta));
                    
                    // Rate is delta per second (updates every 20 ticks)
                    rateDisplay = sign + formatEMC(Math.abs(emcDelta)) + "/s";
                });
            }
        );
        
        // Request EMC from server every 20 ticks (1 second)
        ClientTickEvents.END_CLIENT_TICK.register((tickEvent) -> {
            tickCounter++;
            // 20 client ticks is one second at the normal tick rate.
            if (tickCounter >= 20) {
                tickCounter = 0;
                // Request EMC from server
                if (tickEvent.field_1724 != null && tickEvent.method_1562() != null) {
                    ClientPlayNetworking.send(
                        new class_2960(CalmeRio.MOD_ID, "emc_request"),
                        PacketByteBufs.create()
                    );
                }
            }
        });
        
        // Register HUD overlay for Fabric Rendering API
        EMCHUDOverlay.register();
    }
    
    /**
     * Server-side: Register handler for EMC request from client
     */
    public static void registerServerHandler() {
        // Must run on the server side. The request has no payload; the player comes from the
        // networking context.
        ServerPlayNetworking.registerGlobalReceiver(
            new class_2960(CalmeRio.MOD_ID, "emc_request"),
            (server, player, handler, buf, responseSender) -> {
                // Reads the player's EMC on the server thread rather than the network thread.
                server.execute(() -> {
                    long emc = getPlayerEMC(player);
                    class_2540 responseBuf = PacketByteBufs.create();
                    responseBuf.writeLong(emc);
                    ServerPlayNetworking.send(player, EMC_SYNC_PACKET, responseBuf);
                });
            }
        );
    }
    
    /**
     * Get player EMC via ItemAlchemy through reflection
     */
    private static long getPlayerEMC(class_3222 player) {
        try {
            // Try to use ItemAlchemy's EMC utility
            Class<?> emcUtilClass = Class.forName("net.pitan76.itemalchemy.api.EMCUtil$PLAYER");
            var getEMC = emcUtilClass.getMethod("getEMC", Class.forName("net.pitan76.mcpitanlib.api.entity.Player"));
            Object mcpPlayer = Class.forName("net.pitan76.mcpitanlib.api.entity.Player").getConstructor(class_1657.class).newInstance(player);
            // Any failure reports 0, which the HUD treats as nothing to show.
            return (long) getEMC.invoke(null, mcpPlayer);
        } catch (Exception e) {
            // If reflection fails, return 0
            return 0;
        }
    }
    
    public static long getCachedEMC() {
        return cachedEMC;
    }
    
    public static String getEMCDisplay() {
        return emcDisplay;
    }
    
    public static String getDeltaDisplay() {
        return deltaDisplay;
    }
    
    public static String getRateDisplay() {
        return rateDisplay;
    }
    
    public static boolean isDeltaPositive() {
        return deltaPositive;
    }
    
    /**
     * Format EMC value with K/M/B/T/Q suffix
     * <1000: shows number (e.g., "125")
     * 1000-999999: shows with comma separators (e.g., "1,000", "125,000")
     * 1M+: scaled with K/M/B/T/Q suffixes one step below the magnitude (e.g., "1500.0K", "2300.0M")
     */
    public static String formatEMC(long value) {
        // Math.abs(Long.MIN_VALUE) stays negative, so that value takes the first branch and prints
        // in full.
        long absValue = Math.abs(value);
        if (absValue < 1000) {
            // String.format uses the default locale, so separators and decimal marks can differ
            // between clients.
            return Long.toString(value);
        } else if (absValue < 1_000_000) {
            // Include comma separators for values up to 999,999
            return String.format("%,d", value);
        } else if (absValue < 1_000_000_000) {
            // Thousands: K
            return String.format("%.1fK", value / 1000.0);
        } else if (absValue < 1_000_000_000_000L) {
            // Millions: M
            return String.format("%.1fM", value / 1_000_000.0);
        } else if (absValue < 1_000_000_000_000_000L) {
            // Billions: B
            return String.format("%.1fB", value / 1_000_000_000.0);
        } else if (absValue < 1_000_000_000_000_000_000L) {
            // Trillions: T
            return String.format("%.1fT", value / 1_000_000_000_000.0);
        } else {
            // Quadrillions: Q
            return String.format("%.1fQ", value / 1_000_000_000_000_000.0);
        }
    }
}
