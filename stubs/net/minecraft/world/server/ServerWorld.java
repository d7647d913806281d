// Stand-in of the host (Minecraft 1.16.5 with Forge 36): the plain behaviour the mod needs, not the real code.
package net.minecraft.world.server;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ServerWorld extends World {
    /** The world border stands at ±29,999,984 on x and on z. */
    private static final int BORDER = 29_999_984;
    private final MinecraftServer server = new MinecraftServer();

    public ServerWorld() {
        super(false);
    }

    @Override
    public MinecraftServer func_73046_m() {
        return server;
    }

    /** The server's tick: its waiting tasks, then the clock. */
    @Override
    public void tick() {
        server.tick();
        super.tick();
    }

    /** As a single-player server answers: a block may be changed where all of it lies inside the world border. */
    @Override
    public boolean func_175660_a(PlayerEntity player, BlockPos pos) {
        return insideBorder(pos.func_177958_n()) && insideBorder(pos.func_177952_p());
    }

    private static boolean insideBorder(int coordinate) {
        return coordinate >= -BORDER && coordinate + 1 <= BORDER;
    }
}
