/*
 * Defines a rare enchantment for the chest slot, whose level values rise by 20 per level, with an
 * upper value 10 above the lower.
 */
package me.spin.spinenchants;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.inventory.EquipmentSlotType;

public class ArchitectsGraceEnchantment extends Enchantment {
  public ArchitectsGraceEnchantment() {
    super(Rarity.RARE, EnchantmentType.ARMOR_CHEST, new EquipmentSlotType[]{EquipmentSlotType.CHEST});
  }

  @Override
  public int func_77321_a(int enchantmentLevel) {
    // Level 1 gives 10 and level 2 gives 30; func_223551_b adds 10, giving 20 and 40.
    return 10 + (enchantmentLevel - 1) * 20;
  }

  @Override
  public int func_223551_b(int enchantmentLevel) {
    return this.func_77321_a(enchantmentLevel) + 10;
  }

  @Override
  public int func_77325_b() {
    return 2;
  }
}
