// Stand-in of the host (Minecraft 1.16.5 with Forge 36): the plain behaviour the mod needs, not the real code.
package net.minecraft.block;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.state.Property;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Block extends ForgeRegistryEntry<Block> implements IItemProvider {
    private final BlockState defaultState = new BlockState(this, defaultValues());
    /** How long the block takes to dig; -1 where nothing breaks it. */
    final float hardness;

    public Block(float hardness) {
        this.hardness = hardness;
    }

    /** The values of the block's properties in its default state. */
    protected Map<Property<?>, Comparable<?>> defaultValues() {
        return Collections.emptyMap();
    }

    public BlockState func_176223_P() {
        return defaultState;
    }

    @Override
    public Item func_199767_j() {
        return Item.field_179220_a.getOrDefault(this, Items.field_190931_a);
    }

    /** The drops: one stack of the block's item, none for air. */
    public static List<ItemStack> func_220077_a(BlockState state, ServerWorld world, BlockPos pos, TileEntity te, Entity entity, ItemStack tool) {
        return state.func_215693_a(null);
    }
}
