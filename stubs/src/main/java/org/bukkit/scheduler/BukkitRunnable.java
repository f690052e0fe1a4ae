// Stands in for org.bukkit.scheduler.BukkitRunnable: a job the server runs on its ticks.
package org.bukkit.scheduler;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {

    /** Runs after delay ticks, then every period ticks, until the plugin is disabled. */
    public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
        plugin.getServer().runTaskTimer(plugin, this, delay, period);
    }
}
