// Stand-in of the host (Minecraft 1.16.5 with Forge 36): the plain behaviour the mod needs, not the real code.
package net.minecraft.block;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.state.Property;
import net.minecraft.tags.ITag;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;

public class BlockState {
    private final Block block;
    private final Map<Property<?>, Comparable<?>> values;

    BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
        this.block = block;
        this.values = values;
    }

    public Block func_177230_c() {
        return block;
    }

    public <T extends Comparable<T>> T func_177229_b(Property<T> property) {
        if (!values.containsKey(property)) {
            throw new IllegalArgumentException("Cannot get property " + property + " of " + block.getRegistryName());
        }
        return (T) values.get(property);
    }

    public <T extends Comparable<T>, V extends T> BlockState func_206870_a(Property<T> property, V value) {
        Map<Property<?>, Comparable<?>> changed = new HashMap<>(values);
        changed.put(property, value);
        return new BlockState(block, changed);
    }

    /** getBlockHardness: -1 where nothing breaks the block. */
    public float func_185887_b(IBlockReader world, BlockPos pos) {
        return block.hardness;
    }

    /**
     * getPlayerRelativeBlockHardness: the share of the block a player digs in a tick, by hand (no
     * tool speeds here); 1 or more breaks it at once, 0 never.
     */
    public float func_185903_a(PlayerEntity player, IBlockReader world, BlockPos pos) {
        return block.hardness < 0 ? 0 : 1 / (block.hardness * 30);
    }

    public boolean func_235714_a_(ITag<Block> tag) {
        return tag.func_230235_a_(block);
    }

    /** One stack of the block's item; none for air. */
    public List<ItemStack> func_215693_a(LootContext.Builder builder) {
        List<ItemStack> drops = new ArrayList<>();
        if (block != Blocks.field_150350_a) {
            drops.add(new ItemStack(block));
        }
        return drops;
    }
}
