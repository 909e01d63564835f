// Stand-in for the game's PlayerEntity: hands, chat messages, position and the screen it has open.
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.OptionalInt;
import java.util.UUID;
import java.util.function.Consumer;

import org.jetbrains.annotations.Nullable;

public class class_1657 extends class_1309 {
    private final String name;
    private final class_1661 inventory = new class_1661(this);
    private class_1799 mainHand = class_1799.field_8037;
    private class_1799 offHand = class_1799.field_8037;
    private final class_2338 blockPos = new class_2338(0, 64, 0);
    private int syncId;
    // what the player sees in chat
    public Consumer<class_2561> chat = text -> {};
    @Nullable public class_1703 field_7512;
    @Nullable public class_2561 screenTitle;

    public class_1657(String name) {
        super(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)));
        this.name = name;
    }

    public class_1799 method_5998(class_1268 hand) { return hand == class_1268.field_5808 ? mainHand : offHand; }

    public void method_6122(class_1268 hand, class_1799 stack) {
        if (hand == class_1268.field_5808) mainHand = stack; else offHand = stack;
    }

    /**
     * The overlay flag is ignored here and every message goes to chat, whereas Minecraft's server
     * player shows an overlay message above the hotbar instead.
     */
    public void method_7353(class_2561 message, boolean overlay) { chat.accept(message); }

    public class_2561 method_5477() { return class_2561.method_43470(name); }

    /**
     * This stub always gives 0, 64, 0, however the player moves.
     */
    public class_2338 method_24515() { return blockPos; }

    /** Opens the factory's screen; its handler and title stay until the screen closes. */
    public OptionalInt method_17355(@Nullable class_3908 factory) {
        if (factory == null) return OptionalInt.empty();
        class_1703 handler = factory.createMenu(++syncId, inventory, this);
        if (handler == null) return OptionalInt.empty();
        field_7512 = handler;
        screenTitle = factory.method_5476();
        return OptionalInt.of(syncId);
    }

    public void method_7346() {
        field_7512 = null;
        screenTitle = null;
    }
}
