// Stand-in for the game's Scoreboard: its teams and which team each player name is on.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public class class_269 {
    private final Map<String, class_268> teams = new HashMap<>();
    private final Map<String, class_268> teamsByPlayer = new HashMap<>();

    public class_268 method_1171(String name) { return teams.computeIfAbsent(name, n -> new class_268()); }

    public boolean method_1172(String playerName, class_268 team) {
        class_268 old = teamsByPlayer.put(playerName, team);
        if (old != null) old.members.remove(playerName);
        return team.members.add(playerName);
    }

    @Nullable
    public class_268 method_1164(String playerName) { return teamsByPlayer.get(playerName); }
}
