/*
 * Mod entry point that Fabric calls once at startup: it logs, loads the EMC config, then registers
 * items, blocks, block entities, EMC values, commands and the server communication handler in that
 * order, and logs again when done.
 */
package net.calmerio.fabric;

import net.calmerio.fabric.block.ModBlocks;
import net.calmerio.fabric.block.entity.ModBlockEntities;
import net.calmerio.fabric.client.CalmeRioClient;
import net.calmerio.fabric.command.CalmeRioCommand;
import net.calmerio.fabric.config.EMCConfig;
import net.calmerio.fabric.emc.EMCRegistry;
import net.calmerio.fabric.item.ModItems;
import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CalmeRio implements ModInitializer {
    public static final String MOD_ID = "calmerio";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("Initializing EMC Essentials (ReFabricated)");

        // Load configuration first
        EMCConfig.load();

        // Register mod content
        ModItems.register();
        // ModBlocks.register only logs; the blocks and their items are registered by the static
        // field initializers, which this call runs if the class has not been initialized yet.
        ModBlocks.register();
        ModBlockEntities.register();

        // Register EMC values
        EMCRegistry.register();

        // Register commands
        CalmeRioCommand.register();

        // Register client/server communication
        CalmeRioClient.registerServerHandler();

        LOGGER.info("EMC Essentials (ReFabricated) initialized!");
    }
}
