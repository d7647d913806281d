// Stand-in of the host (Minecraft 1.16.5 with Forge 36): the plain behaviour the mod needs, not the real code.
package net.minecraft.enchantment;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistryEntry;

public abstract class Enchantment extends ForgeRegistryEntry<Enchantment> {
    public enum Rarity {
        COMMON, UNCOMMON, RARE, VERY_RARE
    }

    public final EnchantmentType field_77351_y;
    private final EquipmentSlotType[] slots;

    protected Enchantment(Rarity rarity, EnchantmentType type, EquipmentSlotType[] slots) {
        this.field_77351_y = type;
        this.slots = slots;
    }

    /** The entity's stacks in the slots this enchantment works from. */
    public Map<EquipmentSlotType, ItemStack> func_185260_a(LivingEntity entity) {
        Map<EquipmentSlotType, ItemStack> map = new EnumMap<>(EquipmentSlotType.class);
        for (EquipmentSlotType slot : slots) {
            map.put(slot, entity.func_184582_a(slot));
        }
        return map;
    }

    public int func_77319_d() {
        return 1;
    }

    public int func_77325_b() {
        return 1;
    }

    public int func_77321_a(int level) {
        return 1 + level * 10;
    }

    public int func_223551_b(int level) {
        return func_77321_a(level) + 5;
    }

    protected boolean func_77326_a(Enchantment other) {
        return this != other;
    }

    /** Whether the two may stand on one item: each must accept the other. */
    public final boolean func_191560_c(Enchantment other) {
        return func_77326_a(other) && other.func_77326_a(this);
    }

    public boolean func_185261_e() {
        return false;
    }

    public boolean func_190936_d() {
        return false;
    }

    public boolean canApplyAtEnchantingTable(ItemStack stack) {
        return field_77351_y.func_77557_a(stack.func_77973_b());
    }
}
