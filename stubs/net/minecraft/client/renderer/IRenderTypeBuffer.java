// Stand-in of the host (Minecraft 1.16.5 with Forge 36): the plain behaviour the mod needs, not the real code.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.util.math.vector.Vector3d;

public interface IRenderTypeBuffer {
    /**
     * Records every vertex it is given and, when it draws them (finish), whether the depth test hid
     * them behind blocks, for reading; there is no screen to draw on.
     */
    class Impl implements IRenderTypeBuffer {
        public final List<Vector3d> vertices = new ArrayList<>();
        public boolean drawnWithDepthTest;

        public IVertexBuilder getBuffer(RenderType type) {
            return (x, y, z) -> vertices.add(new Vector3d(x, y, z));
        }

        public void func_228462_a_(RenderType type) {
            drawnWithDepthTest = RenderSystem.isDepthTestOn();
        }
    }
}
