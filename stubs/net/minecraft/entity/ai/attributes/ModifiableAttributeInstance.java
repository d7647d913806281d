// Stand-in of the host (Minecraft 1.16.5 with Forge 36): the plain behaviour the mod needs, not the real code.
package net.minecraft.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/** value = (base + additions) x (1 + sum of MULTIPLY_BASE) x product of (1 + MULTIPLY_TOTAL). */
public class ModifiableAttributeInstance {
    private double baseValue;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();

    public ModifiableAttributeInstance(Attribute attribute) {
        this.baseValue = attribute.defaultValue;
    }

    public AttributeModifier func_111127_a(UUID id) {
        return modifiers.get(id);
    }

    public void func_111124_b(AttributeModifier modifier) {
        modifiers.remove(modifier.id);
    }

    public void func_233767_b_(AttributeModifier modifier) {
        if (modifiers.putIfAbsent(modifier.id, modifier) != null) {
            throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        }
    }

    public void func_111128_a(double baseValue) {
        this.baseValue = baseValue;
    }

    public double func_111126_e() {
        double value = baseValue, multiplyBase = 1;
        for (AttributeModifier m : modifiers.values()) {
            if (m.operation == AttributeModifier.Operation.ADDITION) {
                value += m.amount;
            } else if (m.operation == AttributeModifier.Operation.MULTIPLY_BASE) {
                multiplyBase += m.amount;
            }
        }
        value *= multiplyBase;
        for (AttributeModifier m : modifiers.values()) {
            if (m.operation == AttributeModifier.Operation.MULTIPLY_TOTAL) {
                value *= 1 + m.amount;
            }
        }
        // This stub returns the value unclamped, whereas the game clamps it to the attribute's
        // range.
        return value;
    }
}
