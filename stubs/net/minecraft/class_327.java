// Stand-in for the game's TextRenderer: every glyph 6 pixels wide, formatting codes none.
package net.minecraft;

public class class_327 {
    public int method_1727(String text) { return text.replaceAll("§.", "").length() * 6; }
}
