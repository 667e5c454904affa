// Stand-in for the Bukkit API: tasks run on the server's ticks, which the host counts.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {

    private static class Task {
        final Runnable runnable;
        final long period;
        long due;

        Task(Runnable runnable, long due, long period) {
            this.runnable = runnable;
            this.due = due;
            this.period = period;
        }
    }

    private final List<Task> tasks = new ArrayList<>();
    private long tick;

    /**
     * Returns nothing, so tasks can never be cancelled; Bukkit returns a BukkitTask for that.
     */
    public void runTaskTimer(Plugin plugin, Runnable runnable, long delay, long period) {
        tasks.add(new Task(runnable, tick + Math.max(delay, 1), Math.max(period, 1)));
    }

    public void scheduleSyncDelayedTask(Plugin plugin, Runnable runnable, long delay) {
        tasks.add(new Task(runnable, tick + Math.max(delay, 1), 0));
    }

    public void tick() {
        tick++;
        for (Task task : new ArrayList<>(tasks)) {
            if (task.due > tick) continue;
            task.runnable.run();
            if (task.period == 0) tasks.remove(task);
            else task.due = tick + task.period;
        }
    }
}
