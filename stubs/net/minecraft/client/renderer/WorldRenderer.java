// Stand-in of the host (Minecraft 1.16.5 with Forge 36): the plain behaviour the mod needs, not the real code.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

public class WorldRenderer {
    /** Draws the box as its 12 edges, two vertices each, moved by the matrix stack's translation. */
    public static void func_228427_a_(MatrixStack matrix, IVertexBuilder builder, double x1, double y1, double z1, double x2, double y2, double z2, float red, float green, float blue, float alpha) {
        double[] t = matrix.translation();
        for (int a = 0; a < 8; a++) {
            for (int b = a + 1; b < 8; b++) {
                if (Integer.bitCount(a ^ b) == 1) {
                    for (int c : new int[]{a, b}) {
                        builder.func_225582_a_(t[0] + ((c & 1) == 0 ? x1 : x2), t[1] + ((c & 2) == 0 ? y1 : y2), t[2] + ((c & 4) == 0 ? z1 : z2));
                    }
                }
            }
        }
    }
}
