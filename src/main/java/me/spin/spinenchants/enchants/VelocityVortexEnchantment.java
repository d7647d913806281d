/*
 * Defines a very rare boots enchantment for the feet slot with three levels; m_6183_ starts at 10
 * and adds 20 per level, and m_6175_ is 10 above it, so level 3 gives 50 and 60.
 */
package me.spin.spinenchants.enchants;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class VelocityVortexEnchantment extends Enchantment {
  public VelocityVortexEnchantment() {
    super(Rarity.VERY_RARE, EnchantmentCategory.ARMOR_FEET, new EquipmentSlot[]{EquipmentSlot.FEET });
  }
  
  public int m_6183_(int level) {
    return 10 + 20 * (level - 1);
  }
  
  public int m_6175_(int level) {
    return m_6183_(level) + 10;
  }
  
  public int m_6586_() {
    return 3;
  }
}
