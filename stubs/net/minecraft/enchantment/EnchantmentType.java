// Stand-in of the host (Minecraft 1.16.5 with Forge 36): the plain behaviour the mod needs, not the real code.
package net.minecraft.enchantment;

import java.util.function.Predicate;

import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.Item;
import net.minecraft.item.SwordItem;
import net.minecraft.item.ToolItem;
import net.minecraft.item.TridentItem;

/**
 * Only nine of the game's types are here; the game's enum also has fishing rod, bow, crossbow,
 * wearable and vanishable ones.
 */
public enum EnchantmentType {
    ARMOR(item -> item instanceof ArmorItem),
    ARMOR_FEET(item -> isArmor(item, EquipmentSlotType.FEET)),
    ARMOR_LEGS(item -> isArmor(item, EquipmentSlotType.LEGS)),
    ARMOR_CHEST(item -> isArmor(item, EquipmentSlotType.CHEST)),
    ARMOR_HEAD(item -> isArmor(item, EquipmentSlotType.HEAD)),
    WEAPON(item -> item instanceof SwordItem),
    DIGGER(item -> item instanceof ToolItem),
    BREAKABLE(item -> item.func_77612_l() > 0),
    TRIDENT(item -> item instanceof TridentItem);

    private final Predicate<Item> accepts;

    EnchantmentType(Predicate<Item> accepts) {
        this.accepts = accepts;
    }

    private static boolean isArmor(Item item, EquipmentSlotType slot) {
        return item instanceof ArmorItem && ((ArmorItem) item).func_185083_B_() == slot;
    }

    public boolean func_77557_a(Item item) {
        return accepts.test(item);
    }
}
