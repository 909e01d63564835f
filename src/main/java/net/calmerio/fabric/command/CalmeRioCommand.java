/*
 * Registers an /emce command tree that reads and edits item EMC values and player EMC balances.
 * The item and balance data live in a separate alchemy library that is reached only through
 * reflection, so this code compiles and runs without it. When that library is absent or a call
 * fails, the helpers give 0 or false instead of throwing, and the handlers report that as an
 * unknown value or a failed change. Custom per-item overrides go through EMCConfig. Typed amounts
 * go through parseAmount, and balances are shown through formatLarge.
 */
package net.calmerio.fabric.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;

import net.calmerio.fabric.config.EMCConfig;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2232;
import net.minecraft.class_2287;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_7157;
import net.minecraft.class_7923;

/**
 * Holds no state: every handler reads the current values through the static helpers at execution
 * time.
 */
public class CalmeRioCommand {
    
    /**
     * Must be called once before the dispatcher is built; the callback then adds the tree each
     * time the registration event fires, passing along the registry access that the item argument
     * needs.
     */
    public static void register() {
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            registerCommands(dispatcher, registryAccess);
        });
    }
    
    /**
     * Builds a single literal root with eleven subcommands; set, remove, reload, and bank add/set
     * are gated by a requires predicate on method_9259(2), while help, get, list, stats, bank get
     * and bank remove are not.
     */
    private static void registerCommands(CommandDispatcher<class_2168> dispatcher, class_7157 registryAccess) {
        dispatcher.register(
            class_2170.method_9247("emce")
                .then(class_2170.method_9247("help")
                    .executes(ctx -> {
                        // The text block is passed through stripIndent before sending, so the
                        // shared leading whitespace of the listing is removed; each line keeps its
                        // own § colour codes.
                        ctx.getSource().method_9226(() -> class_2561.method_43470("""
                                §6=== EMC Essentials Commands ===
                                §e/emce help §7- Show this help
                                §e/emce get [item] §7- Get EMC value of an item
                                §e/emce set <item> <value> §7- Set a custom EMC value
                                §e/emce remove <item> §7- Remove a custom EMC value
                                §e/emce bank get §7- Check your EMC balance
                                §e/emce bank add <amount> §7- Add EMC to your bank
                                §e/emce bank remove <amount> §7- Remove EMC from your bank
                                §e/emce bank set <amount> §7- Set your EMC balance
                                §e/emce reload §7- Reload EMC config
                                §e/emce list §7- List all custom EMC values
                                §e/emce stats §7- Show EMC system stats""".stripIndent()), false);
                        return 1;
                    }))
                .then(class_2170.method_9247("get")
                    .then(class_2170.method_9244("item", class_2287.method_9776(registryAccess))
                        .executes(ctx -> {
                            // Builds a stack from the parsed item argument only to take its item
                            // back, which resolves the argument to a concrete item for the
                            // registry lookup and the EMC query.
                            class_1799 stack = class_2287.method_9777(ctx, "item").method_9781(1, false);
                            class_1792 item = stack.method_7909();
                            String itemId = class_7923.field_41178.method_10221(item).toString();
                            // Gives 0 when the alchemy library is missing or the call throws, so
                            // the branch below cannot tell a missing library from an item with no
                            // value.
                            long emcValue = getEMCFromItem(item);
                            
                            ctx.getSource().method_9226(() -> {
                                // Only strictly positive values count as known, so a zero or
                                // negative result prints as Unknown (0).
                                if (emcValue > 0) {
                                    return class_2561.method_43470("§6EMC value of §e" + itemId + "§6: §a" + emcValue);
                                }
                                return class_2561.method_43470("§6EMC value of §e" + itemId + "§6: §cUnknown (0)");
                            }, false);
                            return 1;
                        })))
                .then(class_2170.method_9247("set").requires(source -> source.method_9259(2))
                    .then(class_2170.method_9244("item", class_2232.method_9441())
                        .then(class_2170.method_9244("value", IntegerArgumentType.integer(1))
                            .executes(ctx -> {
                                // The item here is an identifier argument, not a registry item, so
                                // an id with no registered item is still accepted and stored as
                                // given.
                                String itemId = class_2232.method_9443(ctx, "item").toString();
                                int value = IntegerArgumentType.getInteger(ctx, "value");
                                EMCConfig.setCustomEMC(itemId, value);
                                ctx.getSource().method_9226(() -> class_2561.method_43470("§6Set EMC of §e" + itemId + "§6 to §a" + value), true);
                                return 1;
                            }))))
                .then(class_2170.method_9247("remove").requires(source -> source.method_9259(2))
                    .then(class_2170.method_9244("item", class_2232.method_9441())
                        .executes(ctx -> {
                            String itemId = class_2232.method_9443(ctx, "item").toString();
                            // Stores -1L for the id through the same setter used by set; no
                            // separate delete call is made here.
                            EMCConfig.setCustomEMC(itemId, -1L);
                            ctx.getSource().method_9226(() -> class_2561.method_43470("§6Removed custom EMC for §e" + itemId), true);
                            return 1;
                        })))
                .then(class_2170.method_9247("bank")
                    .then(class_2170.method_9247("get")
                        .executes(ctx -> {
                            // Gives null when the command runs from a non-player source such as
                            // the console, so every bank handler checks this first and returns 0.
                            class_3222 player = ctx.getSource().method_44023();
                            if (player == null) {
                                ctx.getSource().method_9213(class_2561.method_43470("§cPlayer only command"));
                                return 0;
                            }
                            long emc = getPlayerEMC(player);
                            ctx.getSource().method_9226(() -> class_2561.method_43470("§6EMC Balance: §a" + formatLarge(emc)), false);
                            return 1;
                        }))
                    .then(class_2170.method_9247("add").requires(source -> source.method_9259(2))
                        .then(class_2170.method_9244("amount", StringArgumentType.word())
                            .executes(ctx -> {
                                class_3222 player = ctx.getSource().method_44023();
                                if (player == null) {
                                    ctx.getSource().method_9213(class_2561.method_43470("§cPlayer only command"));
                                    return 0;
                                }
                                // The amount is taken as one word so it can carry a suffix; a
                                // value that cannot be parsed becomes -1 and is rejected by the
                                // check below.
                                long amount = parseAmount(StringArgumentType.getString(ctx, "amount"));
                                // Zero is rejected here along with negatives, because adding
                                // nothing is treated as invalid input.
                                if (amount <= 0) {
                                    ctx.getSource().method_9213(class_2561.method_43470("§cInvalid amount"));
                                    return 0;
                                }
                                // A false result means the reflective call threw, for example
                                // because the library is absent; the balance is then left unread
                                // and no success message is sent.
                                if (!incrementPlayerEMC(player, amount)) {
                                    ctx.getSource().method_9213(class_2561.method_43470("§cFailed to change EMC balance"));
                                    return 0;
                                }
                                // Reads the balance again after the change rather than adding
                                // locally, so the message shows whatever the library actually
                                // stored.
                                long newBal = getPlayerEMC(player);
                                ctx.getSource().method_9226(() -> class_2561.method_43470("§6Added §a" + formatLarge(amount) + " §6EMC. New balance: §a" + formatLarge(newBal)), true);
                                return 1;
                            })))
                    .then(class_2170.method_9247("remove")
                        .then(class_2170.method_9244("amount", StringArgumentType.word())
                            .executes(ctx -> {
                                class_3222 player = ctx.getSource().method_44023();
                                if (player == null) {
                                    ctx.getSource().method_9213(class_2561.method_43470("§cPlayer only command"));
                                    return 0;
                                }
                                long amount = parseAmount(StringArgumentType.getString(ctx, "amount"));
                                if (amount <= 0) {
                                    ctx.getSource().method_9213(class_2561.method_43470("§cInvalid amount"));
                                    return 0;
                                }
                                if (!decrementPlayerEMC(player, amount)) {
                                    ctx.getSource().method_9213(class_2561.method_43470("§cFailed to change EMC balance"));
                                    return 0;
                                }
                                long newBal = getPlayerEMC(player);
                                ctx.getSource().method_9226(() -> class_2561.method_43470("§6Removed §a" + formatLarge(amount) + " §6EMC. New balance: §a" + formatLarge(newBal)), true);
                                return 1;
                            })))
                    .then(class_2170.method_9247("set").requires(source -> source.method_9259(2))
                        .then(class_2170.method_9244("amount", StringArgumentType.word())
                            .executes(ctx -> {
                                class_3222 player = ctx.getSource().method_44023();
                                if (player == null) {
                                    ctx.getSource().method_9213(class_2561.method_43470("§cPlayer only command"));
                                    return 0;
                                }
                                long amount = parseAmount(StringArgumentType.getString(ctx, "amount"));
                                // Unlike add and remove, zero is allowed here so a balance can be
                                // cleared.
                                if (amount < 0) {
                                    ctx.getSource().method_9213(class_2561.method_43470("§cInvalid amount"));
                                    return 0;
                                }
                                // Set EMC by increment/decrement
                                long current = getPlayerEMC(player);
                                // Stays true when the target equals the current balance, because
                                // neither branch runs and no library call is needed.
                                boolean changed = true;
                                // Turns an absolute target into a delta. For example, current 1000
                                // and target 250 leads to decrementPlayerEMC(player, 750), and
                                // target 5K leads to incrementPlayerEMC(player, 4000).
                                if (amount > current) {
                                    changed = incrementPlayerEMC(player, amount - current);
                                } else if (amount < current) {
                                    changed = decrementPlayerEMC(player, current - amount);
                                }
                                if (!changed) {
                                    ctx.getSource().method_9213(class_2561.method_43470("§cFailed to change EMC balance"));
                                    return 0;
                                }
                                // Echoes the requested amount rather than reading the balance
                                // again, unlike add and remove.
                                ctx.getSource().method_9226(() -> class_2561.method_43470("§6Set EMC balance to §a" + formatLarge(amount)), true);
                                return 1;
                            }))))
                .then(class_2170.method_9247("reload").requires(source -> source.method_9259(2))
                    .executes(ctx -> {
                        // Reloads the config in place; later list, stats and set calls see the
                        // reloaded entries.
                        EMCConfig.load();
                        ctx.getSource().method_9226(() -> class_2561.method_43470("§6EMC Essentials config reloaded"), true);
                        return 1;
                    }))
                .then(class_2170.method_9247("list")
                    .executes(ctx -> {
                        // Each value is printed as stored, so ids cleared by remove appear with
                        // -1.
                        var customValues = EMCConfig.getAllCustomEMC();
                        if (customValues.isEmpty()) {
                            ctx.getSource().method_9226(() -> class_2561.method_43470("§6No custom EMC values configured"), false);
                        } else {
                            ctx.getSource().method_9226(() -> class_2561.method_43470("§6=== Custom EMC Values (" + customValues.size() + ") ==="), false);
                            for (var entry : customValues.entrySet()) {
                                // Sends one feedback line per entry, in the map's iteration order;
                                // each lambda captures its own loop entry.
                                ctx.getSource().method_9226(() -> class_2561.method_43470("§e" + entry.getKey() + " §7-> §a" + entry.getValue()), false);
                            }
                        }
                        return 1;
                    }))
                    .then(class_2170.method_9247("stats")
                    .executes(ctx -> {
                        // Counts every entry in the item registry, not just items with EMC.
                        int totalItems = class_7923.field_41178.method_10204();
                        ctx.getSource().method_9226(() -> class_2561.method_43470("§6=== EMC System Stats ==="), false);
                        ctx.getSource().method_9226(() -> class_2561.method_43470("§eTotal Items: §a" + totalItems), false);
                        ctx.getSource().method_9226(() -> class_2561.method_43470("§eCustom EMC Entries: §a" + EMCConfig.getAllCustomEMC().size()), false);
                        return 1;
                    }))
        );
    }
    
    /**
     * Looks up the nested ITEM class and its static getEMC(item) on every call, with no caching. A
     * missing class or method, a failed invoke, or a null result, which makes the unboxing throw a
     * NullPointerException, all end in the catch and give 0.
     */
    private static long getEMCFromItem(class_1792 item) {
        try {
            Class<?> c = Class.forName("net.pitan76.itemalchemy.api.EMCUtil$ITEM");
            return (Long) c.getMethod("getEMC", class_1792.class).invoke(null, item);
        } catch (Exception e) {
            return 0;
        }
    }
    
    /**
     * Wraps the player in the library's Player type through its one-argument constructor, then
     * calls the static PLAYER.getEMC on it. Any failure gives 0, the same as an empty balance.
     */
    private static long getPlayerEMC(class_1657 player) {
        try {
            Class<?> mcpClass = Class.forName("net.pitan76.mcpitanlib.api.entity.Player");
            Object mcp = mcpClass.getConstructor(class_1657.class).newInstance(player);
            Class<?> util = Class.forName("net.pitan76.itemalchemy.api.EMCUtil$PLAYER");
            return (Long) util.getMethod("getEMC", mcpClass).invoke(null, mcp);
        } catch (Exception e) {
            return 0;
        }
    }
    
    /**
     * Uses the same wrapping as getPlayerEMC and calls incrementEMC with the delta; the return
     * value of the invoke is ignored, so success only means nothing threw.
     */
    private static boolean incrementPlayerEMC(class_1657 player, long amount) {
        try {
            Class<?> mcpClass = Class.forName("net.pitan76.mcpitanlib.api.entity.Player");
            Object mcp = mcpClass.getConstructor(class_1657.class).newInstance(player);
            Class<?> util = Class.forName("net.pitan76.itemalchemy.api.EMCUtil$PLAYER");
            util.getMethod("incrementEMC", mcpClass, long.class).invoke(null, mcp, amount);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
    
    /**
     * Mirrors incrementPlayerEMC with decrementEMC; any checks on going below zero are left to the
     * library.
     */
    private static boolean decrementPlayerEMC(class_1657 player, long amount) {
        try {
            Class<?> mcpClass = Class.forName("net.pitan76.mcpitanlib.api.entity.Player");
            Object mcp = mcpClass.getConstructor(class_1657.class).newInstance(player);
            Class<?> util = Class.forName("net.pitan76.itemalchemy.api.EMCUtil$PLAYER");
            util.getMethod("decrementEMC", mcpClass, long.class).invoke(null, mcp, amount);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
    
    /**
     * Null or empty input gives -1, the sentinel that every caller treats as invalid.
     */
    private static long parseAmount(String input) {
        if (input == null || input.isEmpty()) return -1;
        // Upper-casing lets lowercase suffixes work, so "2k" and "2K" both parse.
        input = input.trim().toUpperCase();
        double multiplier = 1;
        // Only one trailing suffix is removed. "5KM" loses the M, leaves "5K", fails to parse and
        // gives -1.
        if (input.endsWith("Q")) { multiplier = 1e15; input = input.substring(0, input.length() - 1); }
        else if (input.endsWith("T")) { multiplier = 1e12; input = input.substring(0, input.length() - 1); }
        else if (input.endsWith("B")) { multiplier = 1e9; input = input.substring(0, input.length() - 1); }
        else if (input.endsWith("M")) { multiplier = 1e6; input = input.substring(0, input.length() - 1); }
        else if (input.endsWith("K")) { multiplier = 1000; input = input.substring(0, input.length() - 1); }
        try {
            // Parsing as a double lets fractions scale: "1.5K" becomes 1500 and "2.5M" becomes
            // 2500000. The cast truncates toward zero, so "0.0004K" gives 0. Values beyond the
            // long range saturate at Long.MAX_VALUE or MIN_VALUE, and NaN casts to 0.
            return (long) (Double.parseDouble(input.trim()) * multiplier);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
    
    /**
     * Uses the default locale's grouping separator, so in an English locale 1234567 prints as
     * 1,234,567.
     */
    private static String formatLarge(long value) {
        return String.format("%,d", value);
    }
}
