// Stand-in of the host (Minecraft 1.16.5 with Forge 36): the plain behaviour the mod needs, not the real code.
package net.minecraft.block;

import net.minecraft.item.BlockItem;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/** The game's blocks, each registered with a block item of the same name. */
public class Blocks {
    public static final Block field_150350_a = register("air", new Block(0));
    public static final Block field_150348_b = register("stone", new Block(1.5F));
    public static final Block field_150357_h = register("bedrock", new Block(-1));
    public static final Block field_150366_p = register("iron_ore", new Block(3));
    public static final Block field_150352_o = register("gold_ore", new Block(3));
    public static final Block field_196766_fg = register("nether_quartz_ore", new Block(3));
    public static final Block field_196617_K = register("oak_log", new Block(2));
    public static final Block field_196642_W = register("oak_leaves", new Block(0.2F));
    public static final Block field_150464_aj = register("wheat", new CropsBlock());
    public static final Block field_150486_ae = register("chest", new ChestBlock());
    public static final Block field_180401_cv = register("barrier", new Block(-1));

    private static Block register(String name, Block block) {
        ForgeRegistries.BLOCKS.register(block.setRegistryName(new ResourceLocation(name)));
        ForgeRegistries.ITEMS.register(new BlockItem(block).setRegistryName(new ResourceLocation(name)));
        return block;
    }
}
