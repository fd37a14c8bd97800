// Stand-in for the Bukkit API, not the real one: tasks run when ticks pass, at least one tick after they were
// scheduled.
package org.bukkit.scheduler;

import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.List;
import java.util.Map.Entry;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
	private long now;
	private final List<Entry<Long, Runnable>> tasks = new ArrayList<Entry<Long, Runnable>>();

	public void scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		tasks.add(new SimpleEntry<Long, Runnable>(now + Math.max(1, delay), task));
	}

	/** One tick passes: the tasks due run in the order they were scheduled. */
	public void tick() {
		now++;
		for (Entry<Long, Runnable> task : new ArrayList<Entry<Long, Runnable>>(tasks))
			if (task.getKey() <= now) {
				tasks.remove(task);
				task.getValue().run();
			}
	}
}
