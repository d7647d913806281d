// Stand-in of the host (Minecraft 1.16.5 with Forge 36): the plain behaviour the mod needs, not the real code.
package net.minecraft.entity;

import java.util.UUID;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

/** A position, a motion and a box of 0.6 x 1.8 x 0.6 standing on the position. */
public class Entity {
    public World field_70170_p;
    private final UUID uuid;
    private double x, y, z;
    private Vector3d motion = new Vector3d(0, 0, 0);
    private boolean onGround;
    private final CompoundNBT persistentData = new CompoundNBT();

    public Entity(World world) {
        this(world, UUID.randomUUID());
    }

    public Entity(World world, UUID uuid) {
        this.field_70170_p = world;
        this.uuid = uuid;
    }

    public UUID func_110124_au() {
        return uuid;
    }

    public double func_226277_ct_() {
        return x;
    }

    public double func_226278_cu_() {
        return y;
    }

    public double func_226281_cx_() {
        return z;
    }

    public Vector3d func_213303_ch() {
        return new Vector3d(x, y, z);
    }

    public BlockPos func_233580_cy_() {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public void func_225653_b_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public AxisAlignedBB func_174813_aQ() {
        return new AxisAlignedBB(x - 0.3, y, z - 0.3, x + 0.3, y + 1.8, z + 0.3);
    }

    public Vector3d func_213322_ci() {
        return motion;
    }

    public void func_213293_j(double x, double y, double z) {
        motion = new Vector3d(x, y, z);
    }

    public boolean func_233570_aj_() {
        return onGround;
    }

    public void func_230245_c_(boolean onGround) {
        this.onGround = onGround;
    }

    public float func_70032_d(Entity other) {
        return (float) Math.sqrt(func_70092_e(other.x, other.y, other.z));
    }

    public double func_70092_e(double x, double y, double z) {
        return func_213303_ch().func_72436_e(new Vector3d(x, y, z));
    }

    /**
     * This stub only adds the sound to the world's list and ignores volume and pitch, whereas the
     * game plays it at the entity to nearby players.
     */
    public void func_184185_a(SoundEvent sound, float volume, float pitch) {
        field_70170_p.playedSounds.add(sound);
    }

    public CompoundNBT getPersistentData() {
        return persistentData;
    }
}
