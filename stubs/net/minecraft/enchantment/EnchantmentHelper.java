// Stand-in of the host (Minecraft 1.16.5 with Forge 36): the plain behaviour the mod needs, not the real code.
package net.minecraft.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;

public class EnchantmentHelper {
    public static Map<Enchantment, Integer> func_82781_a(ItemStack stack) {
        return new LinkedHashMap<>(stack.enchantments());
    }

    public static int func_77506_a(Enchantment enchantment, ItemStack stack) {
        return enchantment == null || stack.func_190926_b() ? 0 : stack.enchantments().getOrDefault(enchantment, 0);
    }
}
