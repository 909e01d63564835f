// Stand-in for the game's LivingEntity.
package net.minecraft;

import java.util.UUID;

public abstract class class_1309 {
    private final UUID uuid;

    protected class_1309(UUID uuid) { this.uuid = uuid; }

    public UUID method_5667() { return uuid; }
}
