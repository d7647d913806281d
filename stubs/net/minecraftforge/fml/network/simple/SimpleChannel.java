// Stand-in of the host (Minecraft 1.16.5 with Forge 36): the plain behaviour the mod needs, not the real code.
package net.minecraftforge.fml.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import host.Session;
import io.netty.buffer.Unpooled;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.fml.network.PacketDistributor;

/** Messages travel as bytes: their index, then what their encoder writes. */
public class SimpleChannel {
    private static class Codec<M> {
        final int index;
        final BiConsumer<M, PacketBuffer> encoder;
        final Function<PacketBuffer, M> decoder;
        final BiConsumer<M, Supplier<NetworkEvent.Context>> handler;

        Codec(int index, BiConsumer<M, PacketBuffer> encoder, Function<PacketBuffer, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
            this.index = index;
            this.encoder = encoder;
            this.decoder = decoder;
            this.handler = handler;
        }
    }

    private final ResourceLocation name;
    private final Map<Integer, Codec<?>> byIndex = new HashMap<>();
    private final Map<Class<?>, Codec<?>> byClass = new HashMap<>();

    public SimpleChannel(ResourceLocation name) {
        this.name = name;
    }

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, PacketBuffer> encoder, Function<PacketBuffer, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        if (byIndex.containsKey(index) || byClass.containsKey(type)) {
            throw new IllegalArgumentException("Message index " + index + " or " + type.getName() + " is registered twice on " + name);
        }
        Codec<M> codec = new Codec<>(index, encoder, decoder, handler);
        byIndex.put(index, codec);
        byClass.put(type, codec);
    }

    /** To the client: decoded there and handed to the handler with no sender. */
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        // The target argument is ignored in this stub, and the message is encoded, decoded and
        // handled at once on the calling thread. Forge instead sends the message over the network
        // connection to the players that the target names.
        deliver(message, null);
    }

    /** To the server: decoded there and handed to the handler with the session's server player. */
    public <M> void sendToServer(M message) {
        deliver(message, Session.current().serverPlayer);
    }

    private <M> void deliver(M message, ServerPlayerEntity sender) {
        Codec<M> codec = (Codec<M>) byClass.get(message.getClass());
        if (codec == null) {
            throw new IllegalArgumentException("Invalid message " + message.getClass().getName() + " on " + name);
        }
        PacketBuffer buf = new PacketBuffer(Unpooled.buffer());
        buf.writeByte(codec.index);
        codec.encoder.accept(message, buf);
        receive(byIndex.get((int) buf.readUnsignedByte()), buf, new NetworkEvent.Context(sender));
    }

    private static <M> void receive(Codec<M> codec, PacketBuffer buf, NetworkEvent.Context context) {
        M message = codec.decoder.apply(buf);
        codec.handler.accept(message, () -> context);
    }
}
