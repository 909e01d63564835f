package net.calmerio.fabric.client;

import java.lang.reflect.Field;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;

/**
 * Client-side HUD overlay for displaying player EMC below FPS/coordinates.
 * Accounts for FPS and coordinate displays reported by the game options or Sodium Extra.
 * EMC is displayed in white text, followed by the change and rate in green or red.
 */
public class EMCHUDOverlay implements HudRenderCallback {
    
    /**
     * One shared instance; register should be called once, or the overlay is drawn twice per
     * frame.
     */
    private static final EMCHUDOverlay INSTANCE = new EMCHUDOverlay();
    
    // Color constants
    private static final int COLOR_WHITE = 0xFFFFFF;
    private static final int COLOR_GREEN = 0x55FF55;
    private static final int COLOR_RED = 0xFF5555;
    
    public static void register() {
        HudRenderCallback.EVENT.register(INSTANCE);
    }
    
    @Override
    public void onHudRender(class_332 context, float tickDelta) {
        class_310 client = class_310.method_1551();
        
        if (client == null || client.field_1724 == null || client.field_1690 == null) {
            return;
        }
        if (client.field_1755 != null) {
            return;
        }
        if (client.field_1690.field_1866) {
            return;
        }
        
        String emcText = CalmeRioClient.getEMCDisplay();
        // "0" is both the initial value and the failure value, so the HUD stays hidden until a
        // nonzero balance arrives. A real zero balance also hides it.
        if (emcText == null || emcText.equals("0")) {
            return;
        }
        
        class_327 textRenderer = client.field_1772;
        if (textRenderer == null) {
            return;
        }
        
        // Position below FPS/coords lines when they are shown
        int baseY = 2;
        
        // Account for FPS display if enabled
        if (showFPS()) {
            baseY += 10;
        }
        
        // Account for coordinates if enabled
        if (showCoordinates()) {
            baseY += 10;
        }
        
        // Get delta and rate info from client
        String deltaStr = CalmeRioClient.getDeltaDisplay();
        String rateStr = CalmeRioClient.getRateDisplay();
        boolean positive = CalmeRioClient.isDeltaPositive();
        
        // Build the display text: "EMC: [value] (+[delta] | +[rate]/s)"
        String mainText = "EMC: " + emcText;
        
        // Draw main EMC text in white
        context.method_51433(textRenderer, mainText, 2, baseY, COLOR_WHITE, true);
        
        // Draw delta info part in green/red
        if (deltaStr != null && !deltaStr.isEmpty()) {
            String changeText = " (" + deltaStr + " | " + rateStr + ")";
            int deltaColor = positive ? COLOR_GREEN : COLOR_RED;
            // The change text is placed right after the measured width of the main text, so both
            // read as one line.
            int mainWidth = textRenderer.method_1727(mainText);
            context.method_51433(textRenderer, changeText, 2 + mainWidth, baseY, deltaColor, true);
        }
    }
    
    /**
     * A true public showFps flag on the game options wins immediately. Otherwise the Sodium Extra
     * setting decides, and false is returned when neither can be read.
     */
    private boolean showFPS() {
        class_310 client = class_310.method_1551();
        if (client.field_1690 == null) {
            return false;
        }
        
        // Check for a public showFps flag on the game options
        try {
            Object gameOptions = client.field_1690;
            Field field = gameOptions.getClass().getField("showFps");
            if (field.getBoolean(gameOptions)) {
                return true;
            }
        } catch (Exception ignored) {
            // Field not present, fall through to Sodium Extra
        }
        
        // Fall back to Sodium Extra's FPS setting
        try {
            Class<?> sodiumExtraOptionsClass = Class.forName("me.jellysquid.mods.sodiumextras.client.gui.SodiumExtraGameOptions");
            Object options = sodiumExtraOptionsClass.getMethod("getOptions").invoke(null);
            Field showFpsField = options.getClass().getField("showFps");
            if (!showFpsField.getBoolean(options)) {
                return false;
            }
        } catch (Exception ignored) {
            return false;
        }
        return true;
    }
    
    /**
     * Only the Sodium Extra setting is consulted; if that class or field is absent, no offset is
     * added.
     */
    private boolean showCoordinates() {
        class_310 client = class_310.method_1551();
        if (client.field_1690 == null) {
            return false;
        }
        
        try {
            Class<?> sodiumExtraOptionsClass = Class.forName("me.jellysquid.mods.sodiumextras.client.gui.SodiumExtraGameOptions");
            Object options = sodiumExtraOptionsClass.getMethod("getOptions").invoke(null);
            Field showCoordsField = options.getClass().getField("showCoordinates");
            if (!showCoordsField.getBoolean(options)) {
                return false;
            }
        } catch (Exception ignored) {
            return false;
        }
        return true;
    }
}
