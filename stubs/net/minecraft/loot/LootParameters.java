// Stand-in of the host (Minecraft 1.16.5 with Forge 36): the plain behaviour the mod needs, not the real code.
package net.minecraft.loot;

import net.minecraft.item.ItemStack;
import net.minecraft.util.math.vector.Vector3d;

public class LootParameters {
    public static final LootParameter<Vector3d> field_237457_g_ = new LootParameter<>();
    public static final LootParameter<ItemStack> field_216289_i = new LootParameter<>();
}
