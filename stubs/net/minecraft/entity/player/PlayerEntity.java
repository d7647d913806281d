// Stand-in of the host (Minecraft 1.16.5 with Forge 36): the plain behaviour the mod needs, not the real code.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.util.FoodStats;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeMod;

/**
 * The main hand is the inventory's selected slot, the armour and the off hand its other lists;
 * players move at 0.1 and reach 5.0.
 */
public abstract class PlayerEntity extends LivingEntity {
    public final PlayerInventory field_71071_by = new PlayerInventory();
    public final PlayerAbilities field_71075_bZ = new PlayerAbilities();
    public int field_71068_ca;
    public int field_71067_cb;
    /** What the player was sent, for reading. */
    public final List<ITextComponent> receivedMessages = new ArrayList<>();
    private final FoodStats foodStats = new FoodStats();

    public PlayerEntity(World world, UUID uuid) {
        super(world, uuid);
        // A player here has only these two attributes, so func_110148_a gives null for any other,
        // such as health or attack damage, which the game provides.
        addAttribute(Attributes.field_233821_d_, 0.1);
        addAttribute(ForgeMod.REACH_DISTANCE.get(), 5.0);
    }

    private void addAttribute(Attribute attribute, double base) {
        ModifiableAttributeInstance instance = new ModifiableAttributeInstance(attribute);
        instance.func_111128_a(base);
        attributes.put(attribute, instance);
    }

    @Override
    public ItemStack func_184582_a(EquipmentSlotType slot) {
        return inventoryList(slot).get(inventoryIndex(slot));
    }

    @Override
    public void func_184201_a(EquipmentSlotType slot, ItemStack stack) {
        inventoryList(slot).set(inventoryIndex(slot), stack);
    }

    private List<ItemStack> inventoryList(EquipmentSlotType slot) {
        return slot == EquipmentSlotType.MAINHAND ? field_71071_by.field_70462_a
                : slot == EquipmentSlotType.OFFHAND ? field_71071_by.field_184439_c : field_71071_by.field_70460_b;
    }

    private int inventoryIndex(EquipmentSlotType slot) {
        return slot == EquipmentSlotType.MAINHAND ? field_71071_by.field_70461_c
                : slot == EquipmentSlotType.OFFHAND ? 0 : slot.ordinal() - EquipmentSlotType.FEET.ordinal();
    }

    public FoodStats func_71024_bL() {
        return foodStats;
    }

    public boolean func_184812_l_() {
        return field_71075_bZ.field_75098_d;
    }

    /**
     * This stub only adds to the total, so points never raise levels, unlike the game.
     */
    public void func_195068_e(int points) {
        field_71067_cb += points;
    }

    /**
     * This stub lets the level go negative, whereas the game resets it to zero.
     */
    public void func_82242_a(int levels) {
        field_71068_ca += levels;
    }

    public void func_145747_a(ITextComponent text, UUID sender) {
        receivedMessages.add(text);
    }
}
