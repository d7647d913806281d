// Stand-in of the host (Minecraft 1.16.5 with Forge 36): the plain behaviour the mod needs, not the real code.
package net.minecraft.entity.ai.goal;

import java.util.ArrayList;
import java.util.List;

public class GoalSelector {
    /** The goals, in the order they were added. */
    public final List<Goal> goals = new ArrayList<>();
    private final List<Goal> running = new ArrayList<>();

    public void func_75776_a(int priority, Goal goal) {
        goals.add(goal);
    }

    public void func_85156_a(Goal goal) {
        goals.remove(goal);
        running.remove(goal);
    }

    /** A tick: each goal not yet running whose shouldExecute holds is started. */
    public void func_75774_a() {
        for (Goal goal : new ArrayList<>(goals)) {
            if (!running.contains(goal) && goal.func_75250_a()) {
                running.add(goal);
                goal.func_75249_e();
            }
        }
    }
}
