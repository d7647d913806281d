// Stand-in of the host (Minecraft 1.16.5 with Forge 36): the plain behaviour the mod needs, not the real code.
package net.minecraft.util;

public class FoodStats {
    private int foodLevel = 20;
    private float saturationLevel = 5.0F;
    private float exhaustion;

    public int func_75116_a() {
        return foodLevel;
    }

    public void func_75114_a(int foodLevel) {
        this.foodLevel = foodLevel;
    }

    public float func_75115_e() {
        return saturationLevel;
    }

    /** Each 4.0 of exhaustion costs a saturation point, or a food point when saturation is 0. */
    public void func_75113_a(float amount) {
        exhaustion += amount;
        while (exhaustion >= 4.0F) {
            exhaustion -= 4.0F;
            if (saturationLevel > 0) {
                saturationLevel = Math.max(saturationLevel - 1.0F, 0);
            } else {
                foodLevel = Math.max(foodLevel - 1, 0);
            }
        }
    }
}
