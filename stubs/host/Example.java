// Stand-in of the host (Minecraft 1.16.5 with Forge 36): the plain behaviour the mod needs, not the real code.
package host;

import net.minecraft.block.Blocks;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.registries.ForgeRegistries;

/** Loads the mod as a single-player client, plays a few enchantments and prints what happened. */
public class Example {
    public static void main(String[] args) throws Exception {
        Loader.load(Dist.CLIENT);
        System.out.println("Loaded: " + ForgeRegistries.ENCHANTMENTS.getValues().size() + " enchantments registered");
        Session game = new Session();
        ServerPlayerEntity player = game.serverPlayer;

        // A small oak: a trunk of four logs with a layer of leaves on top.
        BlockPos trunk = new BlockPos(3, 0, 0);
        for (int y = 0; y < 4; y++) {
            game.serverWorld.func_175656_a(trunk.func_177982_a(0, y, 0), Blocks.field_196617_K.func_176223_P());
        }
        for (BlockPos leaf : BlockPos.func_218278_a(trunk.func_177982_a(-1, 4, -1), trunk.func_177982_a(1, 4, 1))) {
            game.serverWorld.func_175656_a(leaf, Blocks.field_196642_W.func_176223_P());
        }
        ItemStack axe = enchanted(Items.field_151056_x, "timber", 1);
        player.func_184201_a(EquipmentSlotType.MAINHAND, axe);
        game.breakBlock(trunk);
        System.out.println("Timber axe fells the oak: " + (game.serverWorld.func_175623_d(trunk.func_177982_a(0, 3, 0)) ? "trunk gone" : "trunk stands")
                + ", " + drops(game) + " items dropped, axe damage " + axe.func_77952_i());

        int xp = player.field_71067_cb;
        player.func_184201_a(EquipmentSlotType.MAINHAND, enchanted(Items.field_151046_w, "wisdom_harvest", 3));
        BlockPos stone = new BlockPos(-3, 0, 0);
        game.serverWorld.func_175656_a(stone, Blocks.field_150348_b.func_176223_P());
        game.breakBlock(stone);
        System.out.println("Wisdom Harvest III pickaxe breaks stone: +" + (player.field_71067_cb - xp) + " experience");

        player.func_184201_a(EquipmentSlotType.FEET, enchanted(Items.field_151175_af, "wings", 1));
        game.tick();
        System.out.println("Wings boots: may fly = " + player.field_71075_bZ.field_75101_c);
        player.func_184201_a(EquipmentSlotType.FEET, ItemStack.field_190927_a);
        game.tick();
        System.out.println("Boots off: may fly = " + player.field_71075_bZ.field_75101_c);
    }

    private static ItemStack enchanted(Item item, String id, int level) {
        ItemStack stack = new ItemStack(item);
        stack.func_77966_a(ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("spinenchants", id)), level);
        return stack;
    }

    private static int drops(Session game) {
        return game.serverWorld.func_217357_a(ItemEntity.class, new AxisAlignedBB(-50, -50, -50, 50, 50, 50)).size();
    }
}
