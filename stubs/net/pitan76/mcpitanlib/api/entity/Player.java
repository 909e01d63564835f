// Stand-in for MCPitanLib's Player: a wrapper of the game's player.
package net.pitan76.mcpitanlib.api.entity;

import java.util.UUID;

import net.minecraft.class_1657;

public class Player {
    private final class_1657 entity;

    public Player(class_1657 entity) { this.entity = entity; }

    public UUID getUUID() { return entity.method_5667(); }
}
