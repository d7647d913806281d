// Stand-in of the host (Minecraft 1.16.5 with Forge 36): the plain behaviour the mod needs, not the real code.
package net.minecraft.tags;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;

public class BlockTags {
    public static final ITag<Block> field_200031_h = block -> block == Blocks.field_196617_K;
    public static final ITag<Block> field_206952_E = block -> block == Blocks.field_196642_W;
    public static final ITag<Block> field_226152_ab_ = block -> block == Blocks.field_150464_aj;
}
