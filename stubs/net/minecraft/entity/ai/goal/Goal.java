// Stand-in of the host (Minecraft 1.16.5 with Forge 36): the plain behaviour the mod needs, not the real code.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;

public abstract class Goal {
    public enum Flag {
        MOVE
    }

    public void func_220684_a(EnumSet<Flag> flags) {
    }

    public abstract boolean func_75250_a();

    public void func_75249_e() {
    }
}
