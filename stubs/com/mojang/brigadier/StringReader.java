// Stand-in for Brigadier (not served here): cursor over a command string.
package com.mojang.brigadier;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
public class StringReader {
    private final String s;
    private int cursor;
    public StringReader(String s) { this.s = s; }
    public String getString() { return s; }
    public int getCursor() { return cursor; }
    public void setCursor(int c) { cursor = c; }
    public boolean canRead() { return cursor < s.length(); }
    public char peek() { return s.charAt(cursor); }
    public void skip() { cursor++; }
    public static boolean isAllowedInUnquotedString(char c) {
        return c >= '0' && c <= '9' || c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z' || "_-.+".indexOf(c) >= 0;
    }
    public String readUnquotedString() {
        int start = cursor;
        while (canRead() && isAllowedInUnquotedString(peek())) skip();
        return s.substring(start, cursor);
    }
    public int readInt() throws CommandSyntaxException {
        int start = cursor;
        while (canRead() && "0123456789+-.".indexOf(peek()) >= 0) skip();
        String t = s.substring(start, cursor);
        try {
            return Integer.parseInt(t);
        } catch (NumberFormatException e) {
            cursor = start;
            throw new CommandSyntaxException(t.isEmpty() ? "Expected integer" : "Invalid integer '" + t + "'", s, start);
        }
    }
}
