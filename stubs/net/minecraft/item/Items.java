// Stand-in of the host (Minecraft 1.16.5 with Forge 36): the plain behaviour the mod needs, not the real code.
package net.minecraft.item;

import net.minecraft.block.Blocks;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/** The game's items that the mod names, and a few a player needs to use it. */
public class Items {
    public static final Item field_190931_a = Blocks.field_150350_a.func_199767_j();
    public static final Item field_151042_j = register("iron_ingot", new Item(0));
    public static final Item field_151043_k = register("gold_ingot", new Item(0));
    public static final Item field_151044_h = register("coal", new Item(0));
    public static final Item field_151045_i = register("diamond", new Item(0));
    public static final Item field_151166_bC = register("emerald", new Item(0));
    public static final Item field_151128_bU = register("quartz", new Item(0));
    public static final Item field_151122_aG = register("book", new Item(0));
    /**
     * Tools, sword, armour and trident hold only a max damage, which matches the game's values,
     * but the game's items also carry a tier, attack or armour values and a stack limit, which
     * this stub lacks.
     */
    public static final Item field_151046_w = register("diamond_pickaxe", new ToolItem(1561));
    public static final Item field_151047_v = register("diamond_shovel", new ToolItem(1561));
    public static final Item field_151056_x = register("diamond_axe", new ToolItem(1561));
    public static final Item field_151048_u = register("diamond_sword", new SwordItem(1561));
    public static final Item field_151161_ac = register("diamond_helmet", new ArmorItem(EquipmentSlotType.HEAD, 363));
    public static final Item field_151163_ad = register("diamond_chestplate", new ArmorItem(EquipmentSlotType.CHEST, 528));
    public static final Item field_151173_ae = register("diamond_leggings", new ArmorItem(EquipmentSlotType.LEGS, 495));
    public static final Item field_151175_af = register("diamond_boots", new ArmorItem(EquipmentSlotType.FEET, 429));
    public static final Item field_234766_lv_ = register("netherite_boots", new ArmorItem(EquipmentSlotType.FEET, 481));
    public static final Item field_203184_eO = register("trident", new TridentItem(250));

    private static Item register(String name, Item item) {
        ForgeRegistries.ITEMS.register(item.setRegistryName(new ResourceLocation(name)));
        return item;
    }
}
