// Stand-in of the host (Minecraft 1.16.5 with Forge 36): the plain behaviour the mod needs, not the real code.
package com.mojang.blaze3d.systems;

/** No graphics card here: only whether the depth test is on, for the buffers that draw. */
public class RenderSystem {
    private static boolean depthTest = true;

    public static void disableDepthTest() {
        depthTest = false;
    }

    public static void enableDepthTest() {
        depthTest = true;
    }

    public static boolean isDepthTestOn() {
        return depthTest;
    }
}
