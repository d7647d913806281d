// Stand-in of the host (Minecraft 1.16.5 with Forge 36): the plain behaviour the mod needs, not the real code.
package net.minecraft.client.renderer;

public class GameRenderer {
    private final ActiveRenderInfo activeRenderInfo = new ActiveRenderInfo();

    public ActiveRenderInfo func_215316_n() {
        return activeRenderInfo;
    }
}
