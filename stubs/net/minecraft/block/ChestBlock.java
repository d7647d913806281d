// Stand-in of the host (Minecraft 1.16.5 with Forge 36): the plain behaviour the mod needs, not the real code.
package net.minecraft.block;

public class ChestBlock extends Block {
    public ChestBlock() {
        super(2.5F);
    }
}
