// Stand-in of the host (Minecraft 1.16.5 with Forge 36): the plain behaviour the mod needs, not the real code.
package net.minecraft.block;

import java.util.Collections;
import java.util.Map;

import net.minecraft.state.IntegerProperty;
import net.minecraft.state.Property;

public class CropsBlock extends Block {
    public static final IntegerProperty field_176488_a = IntegerProperty.func_177719_a("age", 0, 7);

    public CropsBlock() {
        super(0);
    }

    @Override
    protected Map<Property<?>, Comparable<?>> defaultValues() {
        return Collections.singletonMap(field_176488_a, 0);
    }

    public int func_185526_g() {
        return 7;
    }

    public boolean func_185525_y(BlockState state) {
        return state.func_177229_b(field_176488_a) >= func_185526_g();
    }
}
