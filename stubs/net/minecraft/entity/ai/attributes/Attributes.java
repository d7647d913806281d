// Stand-in of the host (Minecraft 1.16.5 with Forge 36): the plain behaviour the mod needs, not the real code.
package net.minecraft.entity.ai.attributes;

public class Attributes {
    public static final Attribute field_233821_d_ = new Attribute("attribute.name.generic.movement_speed", 0.7);
}
