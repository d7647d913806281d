// Stand-in of the host (Minecraft 1.16.5 with Forge 36): the plain behaviour the mod needs, not the real code.
package org.lwjgl.opengl;

/** Stands in for the graphics card, which reports no error. */
public class GL11 {
    public static final int GL_NO_ERROR = 0;

    public static int glGetError() {
        return GL_NO_ERROR;
    }
}
