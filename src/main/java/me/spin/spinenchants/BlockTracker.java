/*
 * Holds one static, mutable set of block positions open to any class.
 */
package me.spin.spinenchants;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.util.math.BlockPos;

public class BlockTracker {
    public static final Set<BlockPos> playerPlacedBlocks = new HashSet<>();
}
