// Stand-in for Minecraft's GoalSelector (class_1355), plain: its goals, in priority order, started, ticked and stopped each mob tick.
package net.minecraft;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class class_1355 {
    private final List<Entry> entries = new ArrayList<>();

    public void method_6277(int priority, class_1352 goal) {
        entries.add(new Entry(priority, goal));
        entries.sort(Comparator.comparingInt(e -> e.priority));
    }

    public List<class_1352> getGoals() {
        List<class_1352> goals = new ArrayList<>();
        for (Entry entry : entries) {
            goals.add(entry.goal);
        }
        return goals;
    }

    public boolean isRunning(class_1352 goal) {
        for (Entry entry : entries) {
            if (entry.goal == goal) {
                return entry.running;
            }
        }
        return false;
    }

    public void tick() {
        for (Entry entry : entries) {
            if (entry.running && !entry.goal.method_6266()) {
                entry.running = false;
                entry.goal.method_6270();
            }
        }
        // Starts each goal whose start check passes, ignoring controls; Minecraft lets one goal
        // hold each control, a lower priority value winning.
        for (Entry entry : entries) {
            if (!entry.running && entry.goal.method_6264()) {
                entry.running = true;
                entry.goal.method_6269();
            }
        }
        for (Entry entry : entries) {
            if (entry.running) {
                entry.goal.method_6268();
            }
        }
    }

    private static final class Entry {
        final int priority;
        final class_1352 goal;
        boolean running;

        Entry(int priority, class_1352 goal) {
            this.priority = priority;
            this.goal = goal;
        }
    }
}
