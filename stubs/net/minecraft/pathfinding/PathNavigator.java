// Stand-in of the host (Minecraft 1.16.5 with Forge 36): the plain behaviour the mod needs, not the real code.
package net.minecraft.pathfinding;

import net.minecraft.util.math.vector.Vector3d;

/** Records where it was told to go; nothing walks here. */
public class PathNavigator {
    public Vector3d destination;

    public boolean func_75492_a(double x, double y, double z, double speed) {
        destination = new Vector3d(x, y, z);
        return true;
    }
}
