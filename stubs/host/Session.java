// Stand-in of the host (Minecraft 1.16.5 with Forge 36): the plain behaviour the mod needs, not the real code.
package host;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.block.BlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.loading.FMLLoader;

/**
 * A game with one player: the server's world and player and, on a client, the client's world and
 * player, which share the server player's UUID.
 */
public class Session {
    private static Session current;

    public final ServerWorld serverWorld = new ServerWorld();
    public final ServerPlayerEntity serverPlayer;
    /** Null on a dedicated server. */
    public final World clientWorld;
    public final ClientPlayerEntity clientPlayer;
    private final List<PlayerEntity> players = new ArrayList<>();

    public Session() {
        UUID id = UUID.randomUUID();
        serverPlayer = join(new ServerPlayerEntity(serverWorld, id));
        if (FMLLoader.getDist().isClient()) {
            clientWorld = new World(true);
            clientPlayer = join(new ClientPlayerEntity(clientWorld, id));
            Minecraft.func_71410_x().field_71439_g = clientPlayer;
        } else {
            clientWorld = null;
            clientPlayer = null;
        }
        current = this;
    }

    /** A player joins its world, to be ticked after those who joined before. */
    public <T extends PlayerEntity> T join(T player) {
        player.field_70170_p.func_217376_c(player);
        players.add(player);
        return player;
    }

    public static Session current() {
        return current;
    }

    /** One game tick: each player's tick START then END, then the worlds' clocks move on. */
    public void tick() {
        for (PlayerEntity player : players) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
        }
        serverWorld.tick();
        if (clientWorld != null) {
            clientWorld.tick();
        }
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            tick();
        }
    }

    /** The server player breaks the block; unless the event is cancelled, the block goes with its drops. */
    public BlockEvent.BreakEvent breakBlock(BlockPos pos) {
        BlockEvent.BreakEvent event = new BlockEvent.BreakEvent(serverWorld, pos, serverWorld.func_180495_p(pos), serverPlayer);
        if (!MinecraftForge.EVENT_BUS.post(event)) {
            serverWorld.func_175655_b(pos, true);
        }
        return event;
    }

    /** The server player places a block. */
    public void placeBlock(BlockPos pos, BlockState state) {
        serverWorld.func_175656_a(pos, state);
        MinecraftForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(serverWorld, pos, state, serverPlayer));
    }
}
