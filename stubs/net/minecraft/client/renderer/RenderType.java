// Stand-in of the host (Minecraft 1.16.5 with Forge 36): the plain behaviour the mod needs, not the real code.
package net.minecraft.client.renderer;

public class RenderType {
    private static final RenderType LINES = new RenderType();

    public static RenderType func_228659_m_() {
        return LINES;
    }
}
