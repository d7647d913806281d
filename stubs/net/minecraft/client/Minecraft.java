// Stand-in of the host (Minecraft 1.16.5 with Forge 36): the plain behaviour the mod needs, not the real code.
package net.minecraft.client;

import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.network.play.IClientPlayNetHandler;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.RenderTypeBuffers;

/** The client: its player, settings, renderer, and the play handler that vanilla packets reach. */
public class Minecraft {
    private static final Minecraft instance = new Minecraft();

    public ClientPlayerEntity field_71439_g;
    public final GameSettings field_71474_y = new GameSettings();
    public final GameRenderer field_71460_t = new GameRenderer();
    private final RenderTypeBuffers renderBuffers = new RenderTypeBuffers();
    private final IClientPlayNetHandler connection = new IClientPlayNetHandler() {
    };

    public static Minecraft func_71410_x() {
        return instance;
    }

    public RenderTypeBuffers func_228019_au_() {
        return renderBuffers;
    }

    public IClientPlayNetHandler func_147114_u() {
        return connection;
    }
}
