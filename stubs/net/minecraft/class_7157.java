// Stand-in for the game's CommandRegistryAccess: arguments read the registries directly here.
package net.minecraft;

public class class_7157 {
}
