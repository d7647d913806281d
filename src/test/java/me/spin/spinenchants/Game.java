/*
 * Shared fixture for the tests: start loads the mod for the requested side only on its first call
 * and returns a new Session on every call. The other helpers look up the mod's enchantments by id,
 * build enchanted stacks, place default block states and collect dropped items. Because loaded is
 * static, the side of the first start in a JVM stays in force for later calls that ask for
 * another.
 */
package me.spin.spinenchants;

import java.util.List;
import java.util.stream.Collectors;

import host.Loader;
import host.Session;
import net.minecraft.block.Block;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.registries.ForgeRegistries;

/** The mod loaded once per test class (each runs in its own JVM), and a new session per test. */
final class Game {
    private static boolean loaded;

    static Session start(Dist dist) {
        if (!loaded) {
            try {
                Loader.load(dist);
            } catch (Exception e) {
                // loaded stays false on failure, so the next start tries to load again.
                throw new IllegalStateException(e);
            }
            loaded = true;
        }
        return new Session();
    }

    static Session client() {
        return start(Dist.CLIENT);
    }

    static Enchantment enchantment(String id) {
        return ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation(SpinEnchants.MOD_ID, id));
    }

    static ItemStack enchanted(Item item, String id, int level) {
        ItemStack stack = new ItemStack(item);
        stack.func_77966_a(enchantment(id), level);
        return stack;
    }

    static void set(World world, BlockPos pos, Block block) {
        world.func_175656_a(pos, block.func_176223_P());
    }

    /** The items lying in the world within d blocks of the position. */
    static List<ItemStack> itemsNear(World world, double x, double y, double z, double d) {
        // The search box is a cube of half-width d around the point.
        return world.func_217357_a(ItemEntity.class, new AxisAlignedBB(x - d, y - d, z - d, x + d, y + d, z + d))
                .stream().map(ItemEntity::func_92059_d).collect(Collectors.toList());
    }

    static List<ItemStack> items(World world) {
        // Covers only 1000 blocks from the origin on each axis.
        return itemsNear(world, 0, 0, 0, 1000);
    }
}
