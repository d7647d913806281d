// Stand-in of the host (Minecraft 1.16.5 with Forge 36): the plain behaviour the mod needs, not the real code.
package net.minecraft.enchantment;

import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/** The game's enchantments that the mod names. */
public class Enchantments {
    public static final Enchantment field_185296_A = register("mending", EnchantmentType.BREAKABLE, EquipmentSlotType.values());
    public static final Enchantment field_185301_j = register("frost_walker", EnchantmentType.ARMOR_FEET, EquipmentSlotType.FEET);
    public static final Enchantment field_185307_s = register("unbreaking", EnchantmentType.BREAKABLE, EquipmentSlotType.MAINHAND);

    private static Enchantment register(String name, EnchantmentType type, EquipmentSlotType... slots) {
        Enchantment enchantment = new Enchantment(Enchantment.Rarity.RARE, type, slots) {
        };
        ForgeRegistries.ENCHANTMENTS.register(enchantment.setRegistryName(new ResourceLocation(name)));
        return enchantment;
    }
}
