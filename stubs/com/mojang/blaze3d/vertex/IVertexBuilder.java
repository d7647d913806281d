// Stand-in of the host (Minecraft 1.16.5 with Forge 36): the plain behaviour the mod needs, not the real code.
package com.mojang.blaze3d.vertex;

public interface IVertexBuilder {
    void func_225582_a_(double x, double y, double z);
}
