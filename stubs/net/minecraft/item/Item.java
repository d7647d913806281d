// Stand-in of the host (Minecraft 1.16.5 with Forge 36): the plain behaviour the mod needs, not the real code.
package net.minecraft.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.util.IItemProvider;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Item extends ForgeRegistryEntry<Item> implements IItemProvider {
    public static final Map<Block, Item> field_179220_a = new HashMap<>();
    private final int maxDamage;

    /** maxDamage 0: the item takes no damage. */
    public Item(int maxDamage) {
        this.maxDamage = maxDamage;
    }

    @Override
    public Item func_199767_j() {
        return this;
    }

    public int func_77612_l() {
        return maxDamage;
    }

    public String func_77658_a() {
        return "item." + getRegistryName().toString().replace(':', '.');
    }
}
