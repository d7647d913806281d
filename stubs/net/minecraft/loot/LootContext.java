// Stand-in of the host (Minecraft 1.16.5 with Forge 36): the plain behaviour the mod needs, not the real code.
package net.minecraft.loot;

import java.util.Random;

import net.minecraft.world.server.ServerWorld;

public class LootContext {
    /** What a loot roll is given; the stand-in's drops (one stack of the block's item) read none of it. */
    public static class Builder {
        public Builder(ServerWorld world) {
        }

        public Builder func_216023_a(Random random) {
            return this;
        }

        public <T> Builder func_216015_a(LootParameter<T> parameter, T value) {
            return this;
        }
    }
}
