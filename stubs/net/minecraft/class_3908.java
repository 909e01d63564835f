// Stand-in for the game's NamedScreenHandlerFactory.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

/**
 * Unlike the game's interface, this one does not extend ScreenHandlerFactory and declares
 * createMenu itself.
 */
public interface class_3908 {
    class_2561 method_5476();

    @Nullable
    class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player);
}
