// Stand-in of the host (Minecraft 1.16.5 with Forge 36): the plain behaviour the mod needs, not the real code.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLLoader {
    private static Dist dist;

    public static Dist getDist() {
        return dist;
    }

    /** The host's: told once, by the loader, what it runs as. */
    public static void setDist(Dist dist) {
        FMLLoader.dist = dist;
    }
}
