// Stand-in for the game's DrawContext: records each text drawn in a frame.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public record DrawnText(String text, int x, int y, int color) {}

    public final List<DrawnText> drawn = new ArrayList<>();

    public int method_51433(class_327 textRenderer, String text, int x, int y, int color, boolean shadow) {
        drawn.add(new DrawnText(text, x, y, color));
        return x + textRenderer.method_1727(text);
    }
}
