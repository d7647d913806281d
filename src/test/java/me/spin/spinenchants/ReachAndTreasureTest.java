/*
 * Checks, on a client session, two enchantments that act beyond the player's own block: treasure
 * hunter, whose nearby chests reach the client through MyCustomPacket and are drawn as boxes
 * relative to the view, and architects grace, whose reach is set on server and client alike and
 * decides which place and break clicks are allowed. A last test sends SetPlayerReachPacket
 * straight to the server to show how it caps the requested reach. The helpers read the reach
 * attribute and compare a drawn vertex with a point.
 */
package me.spin.spinenchants;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.matrix.MatrixStack;

import host.Session;
import net.minecraft.block.Blocks;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.Event;

class ReachAndTreasureTest {
    private static double reach(PlayerEntity p) {
        return p.func_110148_a(ForgeMod.REACH_DISTANCE.get()).func_111126_e();
    }

    /**
     * Compares all three coordinates at once within 1e-9, so a failure shows the whole vector.
     */
    private static void assertAt(double x, double y, double z, Vector3d v) {
        assertArrayEquals(new double[]{x, y, z}, new double[]{v.field_72450_a, v.field_72448_b, v.field_72449_c}, 1e-9);
    }

    @Test
    void chestsWithinTenBlocksAreSentToTheClientAndBoxedRelativeToTheView() {
        Session g = Game.client();
        // highlightPositions is static and outlives a test, so it is emptied before this search.
        MyCustomPacket.highlightPositions.clear();
        // The near chest is 10 from the origin on each axis, the six others 11 along a single
        // axis; only the near one is expected, so the search reaches 10 on each axis like a box,
        // not a sphere, since the near chest is about 17.3 away.
        BlockPos near = new BlockPos(10, -10, 10);
        Game.set(g.serverWorld, near, Blocks.field_150486_ae);
        for (Direction d : Direction.values()) {
            Game.set(g.serverWorld, new BlockPos(11 * d.x, 11 * d.y, 11 * d.z), Blocks.field_150486_ae);
        }
        g.serverPlayer.func_184201_a(EquipmentSlotType.HEAD, Game.enchanted(Items.field_151161_ac, "treasurehunter", 1));
        g.tick();
        // Compared as sets, so the order and any repeats in the list do not matter here.
        assertEquals(Collections.singleton(near), new HashSet<>(MyCustomPacket.highlightPositions));

        g.clientPlayer.func_225653_b_(1, 2, 3);
        IRenderTypeBuffer.Impl buffer = Minecraft.func_71410_x().func_228019_au_().func_228487_b_();
        List<Vector3d> drawn = buffer.vertices;
        drawn.clear();
        MinecraftForge.EVENT_BUS.post(new RenderWorldLastEvent(new MatrixStack()));
        assertFalse(buffer.drawnWithDepthTest); // so the boxes show through blocks
        // Each highlighted position draws 24 vertices; with the one chest, indexes 0 and 23 are
        // its first and last.
        assertEquals(24 * MyCustomPacket.highlightPositions.size(), drawn.size());
        // Relative to the view: chest (10,-10,10) minus client player (1,2,3) gives (9,-12,7),
        // lowered a further 1.62 on y; the last vertex is that corner plus 1 on every axis.
        assertAt(9, -13.62, 7, drawn.get(0));
        assertAt(10, -12.62, 8, drawn.get(23));
    }

    @Test
    void architectsGraceSetsTheReachWhileWornAndLetsPlaceAndBreakOnlyWithinIt() {
        Session g = Game.client();
        PlayerEntity p = g.serverPlayer;
        // Each level expects level * 2 + 3.5, that is 5.5 then 7.5, from the manager and from the
        // reach attribute on both sides.
        for (int level = 1; level <= 2; level++) {
            p.func_184201_a(EquipmentSlotType.CHEST, Game.enchanted(Items.field_151163_ad, "architects_grace", level));
            g.tick();
            assertEquals(level * 2 + 3.5, PlayerReachManager.getReach(g.serverPlayer));
            assertEquals(level * 2 + 3.5, reach(g.serverPlayer), 1e-6);
            assertEquals(level * 2 + 3.5, reach(g.clientPlayer), 1e-6);
        }

        ItemStack stones = new ItemStack(Blocks.field_150348_b, 2);
        p.func_184201_a(EquipmentSlotType.MAINHAND, stones);
        // in is the block at z 6 and out the one behind it at z 7; the first click, against the
        // block before in, fills in, while the second, on in itself, would fill out and is denied.
        BlockPos in = new BlockPos(0, 0, 6), out = in.func_177982_a(0, 0, 1);
        PlayerInteractEvent e = new PlayerInteractEvent.RightClickBlock(p, Hand.MAIN_HAND, in.func_177982_a(0, 0, -1), Direction.SOUTH);
        MinecraftForge.EVENT_BUS.post(e);
        assertEquals(Event.Result.ALLOW, e.getResult());
        assertEquals(Blocks.field_150348_b, g.serverWorld.func_180495_p(in).func_177230_c());
        // The allowed placement used one of the two stones.
        assertEquals(1, stones.func_190916_E());
        e = new PlayerInteractEvent.RightClickBlock(p, Hand.MAIN_HAND, in, Direction.SOUTH);
        MinecraftForge.EVENT_BUS.post(e);
        assertEquals(Event.Result.DENY, e.getResult());
        assertTrue(g.serverWorld.func_175623_d(out));

        Game.set(g.serverWorld, out, Blocks.field_150348_b);
        // Beyond reach a left click is cancelled, post returning true, and the stone at out stays.
        e = new PlayerInteractEvent.LeftClickBlock(p, out, Direction.UP);
        assertTrue(MinecraftForge.EVENT_BUS.post(e));
        assertEquals(Event.Result.DENY, e.getResult());
        assertFalse(g.serverWorld.func_175623_d(out));
        // Within reach stone is dug as usual, and a crop breaks at once.
        e = new PlayerInteractEvent.LeftClickBlock(p, in, Direction.UP);
        // Within reach the click is neither cancelled nor denied, yet the stone stays, while the
        // block put at in next is gone after the same click.
        assertFalse(MinecraftForge.EVENT_BUS.post(e));
        assertEquals(Event.Result.ALLOW, e.getResult());
        assertFalse(g.serverWorld.func_175623_d(in));
        Game.set(g.serverWorld, in, Blocks.field_150464_aj);
        assertFalse(MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickBlock(p, in, Direction.UP)));
        assertTrue(g.serverWorld.func_175623_d(in));

        // A reach of 20 set straight on the manager, after func_225653_b_(0, 0, -8), still leaves
        // the click on out cancelled.
        PlayerReachManager.setReach(g.serverPlayer, 20);
        p.func_225653_b_(0, 0, -8);
        e = new PlayerInteractEvent.LeftClickBlock(p, out, Direction.UP);
        assertTrue(MinecraftForge.EVENT_BUS.post(e));

        // Taken off, the normal reach comes back on both sides.
        p.func_184201_a(EquipmentSlotType.CHEST, ItemStack.field_190927_a);
        g.tick();
        // With the chestplate off the manager gives 4.5 while the attribute reads 5 on both sides,
        // so the two are not the same value.
        assertEquals(4.5, PlayerReachManager.getReach(g.serverPlayer));
        assertEquals(5, reach(g.serverPlayer));
        assertEquals(5, reach(g.clientPlayer));
    }

    @Test
    void theServerKeepsTheLowerOfTheAskedAndTheAllowedReach() {
        Session g = Game.client();
        SpinEnchants.NETWORK.sendToServer(new SetPlayerReachPacket(10));
        assertEquals(4.5, reach(g.serverPlayer));
        SpinEnchants.NETWORK.sendToServer(new SetPlayerReachPacket(3));
        assertEquals(3, reach(g.serverPlayer));
        SpinEnchants.NETWORK.sendToServer(new SetPlayerReachPacket(10));
        assertEquals(4.5, reach(g.serverPlayer));
    }
}
