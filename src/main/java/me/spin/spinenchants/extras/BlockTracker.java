/*
 * Holds one static, mutable set of block positions shared process-wide.
 */
package me.spin.spinenchants.extras;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;

public class BlockTracker {
    public static final Set<BlockPos> playerPlacedBlocks = new HashSet<>();
}
