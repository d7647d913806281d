// Stand-in of the host (Minecraft 1.16.5 with Forge 36): the plain behaviour the mod needs, not the real code.
package net.minecraft.client.renderer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.util.math.vector.Vector3d;

/** The camera, at the client player's eyes. */
public class ActiveRenderInfo {
    public Vector3d func_216785_c() {
        ClientPlayerEntity player = Minecraft.func_71410_x().field_71439_g;
        return new Vector3d(player.func_226277_ct_(), player.func_226278_cu_() + 1.62, player.func_226281_cx_());
    }
}
