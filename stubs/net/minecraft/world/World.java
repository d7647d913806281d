// Stand-in of the host (Minecraft 1.16.5 with Forge 36): the plain behaviour the mod needs, not the real code.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.stream.Collectors;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;

/** Blocks in a map (air where none is stored), entities in a list, and a clock and weather. */
public class World implements IWorld {
    public final boolean field_72995_K;
    public final Random field_73012_v = new Random();
    /** What entities played here, for reading. */
    public final List<SoundEvent> playedSounds = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private long gameTime;
    private long dayTime;
    private boolean raining;

    public World(boolean isRemote) {
        this.field_72995_K = isRemote;
    }

    public boolean func_201670_d() {
        return field_72995_K;
    }

    public BlockState func_180495_p(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.field_150350_a.func_176223_P());
    }

    public boolean func_175656_a(BlockPos pos, BlockState state) {
        return func_180501_a(pos, state, 3);
    }

    public boolean func_180501_a(BlockPos pos, BlockState state, int flags) {
        // This always returns true, unlike the game: there is no build-height check, no false for
        // an unchanged state and no neighbour updates.
        if (state.func_177230_c() == Blocks.field_150350_a) {
            blocks.remove(pos);
        } else {
            blocks.put(pos, state);
        }
        return true;
    }

    /** Breaks the block, dropping its items when asked; false where there is only air. */
    public boolean func_175655_b(BlockPos pos, boolean dropBlock) {
        BlockState state = func_180495_p(pos);
        if (state.func_177230_c() == Blocks.field_150350_a) {
            return false;
        }
        // Drops land at the block's centre and air replaces the block, whereas the game scatters
        // drops and leaves any fluid behind.
        if (dropBlock) {
            for (ItemStack drop : state.func_215693_a(null)) {
                func_217376_c(new ItemEntity(this, pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5, drop));
            }
        }
        return func_217377_a(pos, false);
    }

    public boolean func_217377_a(BlockPos pos, boolean isMoving) {
        return func_175656_a(pos, Blocks.field_150350_a.func_176223_P());
    }

    public boolean func_175623_d(BlockPos pos) {
        return func_180495_p(pos).func_177230_c() == Blocks.field_150350_a;
    }

    /** getServer: none on a client's world. */
    public MinecraftServer func_73046_m() {
        return null;
    }

    public TileEntity func_175625_s(BlockPos pos) {
        // Always null, unlike the game.
        return null;
    }

    public boolean func_175660_a(PlayerEntity player, BlockPos pos) {
        return true;
    }

    public <T extends Entity> List<T> func_217357_a(Class<? extends T> type, AxisAlignedBB box) {
        return entities.stream().filter(e -> type.isInstance(e) && e.func_174813_aQ().func_72326_a(box))
                .map(e -> (T) e).collect(Collectors.toList());
    }

    public boolean func_217376_c(Entity entity) {
        return entities.add(entity);
    }

    public long func_82737_E() {
        return gameTime;
    }

    public void setGameTime(long gameTime) {
        this.gameTime = gameTime;
    }

    /** The host's tick: the clock moves on by one. */
    public void tick() {
        gameTime++;
        dayTime++;
    }

    public void setDayTime(long dayTime) {
        this.dayTime = dayTime;
    }

    public boolean func_72935_r() {
        // For example, dayTime 36000 leaves 12000, so it is day; the game instead reads skylight
        // darkness, which rain also raises.
        return dayTime % 24000 < 13000;
    }

    public boolean func_226690_K_() {
        return !func_72935_r();
    }

    public boolean func_72896_J() {
        return raining;
    }

    public void setRaining(boolean raining) {
        this.raining = raining;
    }

    /** Open sky: no block other than air anywhere above the position. */
    public boolean func_226660_f_(BlockPos pos) {
        // Any stored block above counts, glass too, whereas the game checks for full sky light.
        return blocks.keySet().stream().noneMatch(p -> p.func_177958_n() == pos.func_177958_n()
                && p.func_177952_p() == pos.func_177952_p() && p.func_177956_o() > pos.func_177956_o());
    }
}
