// Stands in for the Minecraft server and org.bukkit.Server: worlds, the plugin loaded from plugin.yml, its commands, events and timers.
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.event.world.EntitiesLoadEvent;
import org.bukkit.event.world.WorldLoadEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private record Task(JavaPlugin plugin, Runnable job, long start, long period) {}

    private final File pluginsFolder;
    private final PluginManager pluginManager = new PluginManager();
    private final List<World> worlds = new ArrayList<>();
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final List<Task> tasks = new ArrayList<>();
    private long currentTick;

    public Server(File pluginsFolder) {
        this.pluginsFolder = pluginsFolder;
        // One line a log record, led by the logger's name, as the server's console shows it.
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%3$s] %5$s%6$s%n");
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    // The live list, so that a world can be taken out and loaded again.
    public List<World> getWorlds() {
        return worlds;
    }

    public void loadWorld(World world) {
        worlds.add(world);
        pluginManager.callEvent(new WorldLoadEvent(world));
    }

    /** Puts entities back into their worlds, as a chunk load does after an unload (Entity.remove) took them out. */
    public void loadEntities(List<Entity> entities) {
        entities.forEach(entity -> entity.getWorld().getEntities().add(entity));
        pluginManager.callEvent(new EntitiesLoadEvent(entities));
    }

    /** Loads the plugin that plugin.yml on the classpath names, gives it its place here, then enables it. */
    @SuppressWarnings("unchecked")
    public JavaPlugin enablePlugin() throws Exception {
        Map<String, Object> description;
        try (InputStream in = Server.class.getClassLoader().getResourceAsStream("plugin.yml")) {
            if (in == null) throw new IllegalStateException("No plugin.yml on the classpath");
            description = new Yaml().load(in);
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main"))
                .getDeclaredConstructor().newInstance();
        plugin.init(this, description, new File(pluginsFolder, (String) description.get("name")));
        plugins.add(plugin);
        plugin.onEnable();
        return plugin;
    }

    public void disablePlugin(JavaPlugin plugin) {
        plugin.onDisable();
        tasks.removeIf(task -> task.plugin() == plugin);
        pluginManager.unregisterEvents(plugin);
        plugins.remove(plugin);
    }

    public void runTaskTimer(JavaPlugin plugin, Runnable job, long delay, long period) {
        tasks.add(new Task(plugin, job, currentTick + delay, period));
    }

    /** Runs n ticks; in each, every timer task that is due. */
    public void tick(int n) {
        for (int i = 0; i < n; i++) {
            currentTick++;
            for (Task task : new ArrayList<>(tasks)) {
                long since = currentTick - task.start();
                if (since >= 0 && since % task.period() == 0) task.job().run();
            }
        }
    }

    /** Runs a typed command line such as "ifs info"; false when no plugin declares its command. */
    public boolean dispatchCommand(CommandSender sender, String line) {
        String[] words = line.split(" ", -1);
        PluginCommand command = findCommand(words[0]);
        return command != null && command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    /** The completions of the last word of a partly typed command line such as "ifs i". */
    public List<String> tabComplete(CommandSender sender, String line) {
        String[] words = line.split(" ", -1);
        PluginCommand command = findCommand(words[0]);
        return command == null ? List.of()
                : command.tabComplete(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    private PluginCommand findCommand(String label) {
        for (JavaPlugin plugin : plugins) {
            PluginCommand command = plugin.getCommand(label);
            if (command != null) return command;
        }
        return null;
    }
}
