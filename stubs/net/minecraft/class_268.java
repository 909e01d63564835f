// Stand-in for the game's Team: the names of its members.
package net.minecraft;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public class class_268 {
    final Set<String> members = new LinkedHashSet<>();

    public Collection<String> method_1204() { return members; }
}
