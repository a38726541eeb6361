// Stand-in for Minecraft 1.21.1 (not the real game): a mob's goals by priority; each tick runs those that can be used.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

public class GoalSelector {
    private final Set<WrappedGoal> goals = new LinkedHashSet<>();

    public void addGoal(int priority, Goal goal) { goals.add(new WrappedGoal(priority, goal)); }
    public void removeAllGoals(Predicate<Goal> filter) { goals.removeIf(wrapped -> filter.test(wrapped.getGoal())); }
    public Set<WrappedGoal> getAvailableGoals() { return goals; }

    public void tick() {
        List<WrappedGoal> ordered = new ArrayList<>(goals);
        ordered.sort(Comparator.comparingInt(WrappedGoal::getPriority));
        for (WrappedGoal wrapped : ordered) {
            if (wrapped.getGoal().canUse()) wrapped.getGoal().tick();
        }
    }
}
