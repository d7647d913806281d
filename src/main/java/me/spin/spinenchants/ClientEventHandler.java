/*
 * Draws a red, one-block box at every position in MyCustomPacket.highlightPositions each time the
 * world finishes rendering on the client. Nothing is drawn until a client player exists. All boxes
 * go into one buffer and are drawn together after the loop. The event's matrix stack is offset by
 * the negated view position for the duration, and a line goes to standard output for every frame
 * and every box.
 */
package me.spin.spinenchants;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.WorldRenderer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.opengl.GL11;

@Mod.EventBusSubscriber(value = Dist.CLIENT, modid = "spinenchants")
public class ClientEventHandler {

    @SubscribeEvent
    public static void onRenderWorldLast(RenderWorldLastEvent event) {
        Minecraft mc = Minecraft.func_71410_x();
        ClientPlayerEntity player = mc.field_71439_g;
        // Nothing is drawn while the client has no player.
        if (player == null) return;

        System.out.println("Rendering...");

        // Every box shares this one render type; the same type is named again after the loop, when
        // this batch is finished.
        IRenderTypeBuffer.Impl buffer = mc.func_228019_au_().func_228487_b_();
        IVertexBuilder builder = buffer.getBuffer(RenderType.func_228659_m_());
        MatrixStack matrixStack = event.getMatrixStack();

        matrixStack.func_227860_a_();
        Vector3d projectedView = mc.field_71460_t.func_215316_n().func_216785_c();
        // Offsetting by the negated view position lets the loop pass world block coordinates
        // unchanged; e.g. a view at x=100.5 and a block at x=101 put the box 0.5 units from the
        // view on x.
        matrixStack.func_227861_a_(-projectedView.field_72450_a, -projectedView.field_72448_b, -projectedView.field_72449_c);

        // Depth testing is off so boxes show through blocks; it is switched back on once they are
        // drawn, so later rendering is unaffected.
        RenderSystem.disableDepthTest();
        // The shared collection is read on every frame, so a position stays drawn until something
        // removes it from the collection.
        for (BlockPos pos : MyCustomPacket.highlightPositions) {
            System.out.println("Attempting to render box at position: " + pos);
            // Each box runs from the block's corner to the corner one unit further on every axis;
            // the four trailing floats are fixed at 1, 0, 0, 1.
            WorldRenderer.func_228427_a_(matrixStack, builder, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), pos.func_177958_n() + 1, pos.func_177956_o() + 1, pos.func_177952_p() + 1, 1.0F, 0.0F, 0.0F, 1.0F);

            // One pending error code is read after each box; it may come from earlier GL work in
            // the frame, not only from this box.
            int glError = GL11.glGetError();
            if (glError != GL11.GL_NO_ERROR) {
                System.out.println("OpenGL Error code: " + glError);
            }
        }
        // The whole batch is drawn here, before depth testing is switched back on.
        buffer.func_228462_a_(RenderType.func_228659_m_());
        RenderSystem.enableDepthTest();

        // Closes the matrix-stack call made before the translation, so the offset stays inside
        // this handler.
        matrixStack.func_227865_b_();
    }
}
