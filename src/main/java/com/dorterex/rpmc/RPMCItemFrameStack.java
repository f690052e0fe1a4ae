/*
 * Lets players stack up to four items in one item frame: right-click adds the held item, sneak
 * plus right-click removes the item at the stored index, and an empty-hand right-click or sneak
 * plus left-click turns an item. Each frame's items and per-item rotations are serialized into its
 * persistent data container, with a Base64 copy under frames.<uuid> in the plugin config that
 * loadData reads only when the container yields no items. The stackedFrames set of frame UUIDs is
 * filled on enable, world load and entity load, and a repeating task walks it to advance each
 * frame's stored index and show the next item. Each player action follows the same order: loadData
 * into fresh lists, change the lists, saveData, then refreshDisplay.
 */
package com.dorterex.rpmc;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.logging.Level;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.Rotation;
import org.bukkit.block.BlockFace;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.GlowItemFrame;
import org.bukkit.entity.Item;
import org.bukkit.entity.ItemFrame;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.hanging.HangingBreakByEntityEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.world.EntitiesLoadEvent;
import org.bukkit.event.world.WorldLoadEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;
import org.bukkit.util.io.BukkitObjectInputStream;
import org.bukkit.util.io.BukkitObjectOutputStream;

public class RPMCItemFrameStack extends JavaPlugin implements Listener {

    /**
     * Caps how many items handleAdd accepts per frame; the help and info text print it too.
     */
    private static final int MAX_ITEMS = 4;
    /**
     * Used as both the first delay and the repeat period of the cycle task's timer.
     */
    private static final long CYCLE_TICKS = 40L; // 2 seconds

    /**
     * PDC key for the serialized item list: an int count followed by that many ItemStack objects.
     */
    private NamespacedKey itemsKey;
    /**
     * PDC key for the index of the item currently shown; when absent, readers use 0, and each
     * clamps or wraps it against the list size.
     */
    private NamespacedKey indexKey;
    /**
     * PDC key for one rotation step per item, stored as an int count then ints, parallel to the
     * item list.
     */
    private NamespacedKey rotationsKey;

    /**
     * In-memory list of frames the cycle task visits; it is rebuilt from PDC on enable, world load
     * and chunk load.
     */
    private final Set<UUID> stackedFrames = new HashSet<>();

    @Override
    public void onEnable() {
        // The keys must exist before the world scan below, because registerIfStacked checks
        // itemsKey.
        itemsKey = new NamespacedKey(this, "stacked_items");
        indexKey = new NamespacedKey(this, "current_index");
        rotationsKey = new NamespacedKey(this, "item_rotations");

        // Writes the bundled config only when no config file exists yet, so saved frames backups
        // are kept.
        saveDefaultConfig();
        getServer().getPluginManager().registerEvents(this, this);
        // The ifs command must be declared in the plugin descriptor for getCommand to find it.
        getCommand("ifs").setExecutor(new IFSCommand());
        getCommand("ifs").setTabCompleter(new IFSTabCompleter());

        getServer().getWorlds().forEach(world ->
            world.getEntitiesByClass(ItemFrame.class).forEach(this::registerIfStacked)
        );

        // Started after the set has been seeded from the worlds already loaded.
        startCycleTask();
        getLogger().info("ItemFrameStack enabled.");
    }

    @Override
    public void onDisable() {
        // Writes the in-memory config, including any frames backups, to disk.
        saveConfig();
        getLogger().info("ItemFrameStack disabled.");
    }

    @EventHandler
    public void onWorldLoad(WorldLoadEvent event) {
        // Frames in a newly loaded world join the cycle set only if they carry the items key.
        event.getWorld().getEntitiesByClass(ItemFrame.class).forEach(this::registerIfStacked);
    }

    // The cycle task drops frames whose chunk is unloaded, so they are registered again here.
    @EventHandler
    public void onEntitiesLoad(EntitiesLoadEvent event) {
        event.getEntities().stream().filter(e -> e instanceof ItemFrame)
                .map(e -> (ItemFrame) e).forEach(this::registerIfStacked);
    }

    // Right-click frame
    @EventHandler(priority = EventPriority.HIGH, ignoreCancelled = true)
    public void onPlayerInteractEntity(PlayerInteractEntityEvent event) {
        // Handles a right-click on any item frame, stacked or not.
        if (!(event.getRightClicked() instanceof ItemFrame)) return;

        // Cancelling first keeps the default interaction from also changing the frame, since the
        // handlers below set its item and rotation.
        event.setCancelled(true);
        Player player = event.getPlayer();
        ItemFrame frame = (ItemFrame) event.getRightClicked();
        ItemStack held = player.getInventory().getItemInMainHand();
        PersistentDataContainer pdc = frame.getPersistentDataContainer();
        List<ItemStack> items = new ArrayList<>();
        List<Integer> rotations = new ArrayList<>();
        // The lists start empty and loadData fills them; afterwards both have the same length.
        loadData(frame, items, rotations);

        // Sneaking wins: a sneaking player always removes, whatever is held; otherwise an empty
        // hand rotates and any held item is added.
        if (player.isSneaking()) {
            handleRemove(player, frame, items, rotations, pdc);
        } else if (held.getType().isAir()) {
            handleRotate(player, frame, items, rotations, pdc);
        } else {
            handleAdd(player, frame, held, items, rotations, pdc);
        }
    }

    // Left-click frame (break-protection)
    @EventHandler(priority = EventPriority.HIGH, ignoreCancelled = true)
    public void onEntityDamage(EntityDamageByEntityEvent event) {
        if (!(event.getEntity() instanceof ItemFrame)) return;

        // Prevent players from damaging frames
        if (!(event.getDamager() instanceof Player)) return;

        Player player = (Player) event.getDamager();
        // Cancelled for every hit by a player, sneaking or not, so the hit never damages the
        // frame.
        event.setCancelled(true);

        // Only a sneaking hit turns the item; a plain hit just ends cancelled.
        if (!player.isSneaking()) return;

        ItemFrame frame = (ItemFrame) event.getEntity();
        List<ItemStack> items = new ArrayList<>();
        List<Integer> rotations = new ArrayList<>();
        loadData(frame, items, rotations);
        if (items.isEmpty()) return;

        PersistentDataContainer pdc = frame.getPersistentDataContainer();
        int index = pdc.getOrDefault(indexKey, PersistentDataType.INTEGER, 0);
        // Clamps a stale stored index: with 2 items and a stored 3, the item at index 1 is turned.
        index = Math.min(index, items.size() - 1);
        // Adds one step and wraps 7 back to 0, matching the eight Rotation values.
        rotations.set(index, (rotations.get(index) + 1) % 8);
        saveData(frame, items, rotations);
        // false plays no sound for this change.
        refreshDisplay(frame, items, rotations, pdc, false);
        player.sendMessage("§aRotated.");
    }

    // Survival-only break
    @EventHandler(priority = EventPriority.HIGH, ignoreCancelled = true)
    public void onHangingBreak(HangingBreakByEntityEvent event) {
        if (!(event.getEntity() instanceof ItemFrame)) return;

        // Breaks by non-players keep their default handling.
        if (!(event.getRemover() instanceof Player)) return;
        Player player = (Player) event.getRemover();
        // Every break by a player is cancelled; in survival the frame is then removed here, so
        // this code decides what drops.
        event.setCancelled(true);

        // Players in any other game mode cannot break frames at all.
        if (player.getGameMode() != GameMode.SURVIVAL) return;

        ItemFrame frame = (ItemFrame) event.getEntity();
        List<ItemStack> items = new ArrayList<>();
        List<Integer> rotations = new ArrayList<>();
        loadData(frame, items, rotations);
        // Refuses while loadData finds stored items.
        if (!items.isEmpty()) {
            player.sendMessage("§cRemove all items before breaking the frame.");
            return;
        }
        PersistentDataContainer pdc = frame.getPersistentDataContainer();
        // All three keys are removed even though the list is empty, clearing any leftover index.
        pdc.remove(itemsKey);
        pdc.remove(indexKey);
        pdc.remove(rotationsKey);
        clearConfig(frame);
        stackedFrames.remove(frame.getUniqueId());
        // The dropped item matches the frame kind, so a glow frame gives back a glow frame item.
        Material frameMat = frame instanceof GlowItemFrame
                ? Material.GLOW_ITEM_FRAME : Material.ITEM_FRAME;
        dropToward(frame, player, new ItemStack(frameMat));
        // The event was cancelled above, so the entity is removed here after the drop.
        frame.remove();
    }

    /**
     * With no stored stack, an item a plain frame already shows becomes entry 0 so it is kept: a
     * frame showing a sword plus a held apple gives [sword, apple].
     */
    private void handleAdd(Player player, ItemFrame frame, ItemStack held,
                           List<ItemStack> items, List<Integer> rotations, PersistentDataContainer pdc) {
        if (items.isEmpty()) {
            ItemStack existing = frame.getItem();
            if (existing != null && !existing.getType().isAir()) {
                items.add(existing.clone());
                rotations.add(0);
            }
        }
        // Checked after that step, so the adopted item counts toward the four.
        if (items.size() >= MAX_ITEMS) {
            player.sendMessage("§cThis frame is full (4 items max).");
            return;
        }
        ItemStack toAdd = held.clone();
        // Only one of the held stack goes into the frame.
        toAdd.setAmount(1);
        items.add(toAdd);
        rotations.add(0);
        saveData(frame, items, rotations);
        refreshDisplay(frame, items, rotations, pdc, true);
        // Registering here lets the next cycle-task run pick up the frame.
        stackedFrames.add(frame.getUniqueId());
        // Takes one from the held stack in every game mode.
        held.setAmount(held.getAmount() - 1);
        player.getInventory().setItemInMainHand(held);
        player.sendMessage("§aAdded. (" + items.size() + "/" + MAX_ITEMS + ")");
    }

    private void handleRemove(Player player, ItemFrame frame,
                              List<ItemStack> items, List<Integer> rotations, PersistentDataContainer pdc) {
        // With no stored stack, a plain frame's single item is taken out and dropped; an empty
        // frame is left as it is.
        if (items.isEmpty()) {
            ItemStack existing = frame.getItem();
            if (existing != null && !existing.getType().isAir()) {
                frame.setItem(null, true);
                clearConfig(frame);
                dropToward(frame, player, existing);
                player.sendMessage("§aRemoved.");
            }
            return;
        }
        int index = pdc.getOrDefault(indexKey, PersistentDataType.INTEGER, 0);
        index = Math.min(index, items.size() - 1);
        // Removing index 1 of [a, b, c] leaves [a, c]; the stored index is still 1, so
        // refreshDisplay shows c.
        ItemStack removed = items.remove(index);
        rotations.remove(index);
        saveData(frame, items, rotations);
        refreshDisplay(frame, items, rotations, pdc, true);
        // An emptied frame leaves the cycle set now rather than on the task's next pass.
        if (items.isEmpty()) {
            stackedFrames.remove(frame.getUniqueId());
        }
        dropToward(frame, player, removed);
        player.sendMessage("§aRemoved. (" + items.size() + "/" + MAX_ITEMS + ")");
    }

    private void handleRotate(Player player, ItemFrame frame,
                              List<ItemStack> items, List<Integer> rotations, PersistentDataContainer pdc) {
        // Works only for exactly one stored item; with more, sneak plus left-click turns the
        // current one, and a plain frame with no stored stack is left unchanged.
        if (items.size() != 1) return;
        rotations.set(0, (rotations.get(0) + 1) % 8);
        saveData(frame, items, rotations);
        refreshDisplay(frame, items, rotations, pdc, false);
        player.sendMessage("§aRotated.");
    }

    private void startCycleTask() {
        // Runs on the main server thread, so it can touch entities and the set directly.
        new BukkitRunnable() {
            @Override
            public void run() {
                // Iterates a copy because the loop removes ids from stackedFrames.
                for (UUID id : new HashSet<>(stackedFrames)) {
                    // Searches every world for the UUID; a frame found in none, because its chunk
                    // is unloaded or it was removed, is dropped from the set.
                    getServer().getWorlds().stream()
                            .map(w -> w.getEntity(id))
                            .filter(e -> e instanceof ItemFrame)
                            .map(e -> (ItemFrame) e)
                            .findFirst()
                            .ifPresentOrElse(frame -> {
                                List<ItemStack> items = new ArrayList<>();
                                List<Integer> rotations = new ArrayList<>();
                                loadData(frame, items, rotations);
                                // A single item stays registered but does not cycle; only an empty
                                // list unregisters the frame.
                                if (items.size() <= 1) {
                                    if (items.isEmpty()) stackedFrames.remove(id);
                                    return;
                                }
                                PersistentDataContainer pdc = frame.getPersistentDataContainer();
                                // Advances and wraps: with 3 items a stored 2 becomes 0, and a
                                // stale 5 also becomes (5 + 1) % 3 = 0.
                                int index = (pdc.getOrDefault(indexKey, PersistentDataType.INTEGER, 0) + 1) % items.size();
                                pdc.set(indexKey, PersistentDataType.INTEGER, index);
                                // No sound, so the periodic change is silent.
                                frame.setItem(items.get(index), false);
                                // Each item brings back its own rotation when it comes round.
                                frame.setRotation(Rotation.values()[rotations.get(index) % 8]);
                            }, () -> stackedFrames.remove(id));
                }
            }
        }.runTaskTimer(this, CYCLE_TICKS, CYCLE_TICKS);
    }

    /**
     * PDC is read first, and the config copy only when that gave no items. Null and air entries
     * are skipped; a read failure is logged and whatever was read before it is kept. Rotations are
     * then padded with 0 or trimmed to the item count, so 3 items and 1 rotation give [r, 0, 0].
     */
    private void loadData(ItemFrame frame, List<ItemStack> items, List<Integer> rotations) {
        PersistentDataContainer pdc = frame.getPersistentDataContainer();

        // Read items from PDC
        if (pdc.has(itemsKey, PersistentDataType.BYTE_ARRAY)) {
            try {
                byte[] raw = pdc.get(itemsKey, PersistentDataType.BYTE_ARRAY);
                BukkitObjectInputStream in = new BukkitObjectInputStream(new ByteArrayInputStream(raw));
                // The count written by saveData leads the stream.
                int count = in.readInt();
                for (int i = 0; i < count; i++) {
                    ItemStack item = (ItemStack) in.readObject();
                    if (item != null && !item.getType().isAir()) items.add(item);
                }
                in.close();
            } catch (Exception e) {
                getLogger().log(Level.WARNING, "Failed to read items from frame PDC", e);
            }
        }

        // Read rotations from PDC
        if (pdc.has(rotationsKey, PersistentDataType.BYTE_ARRAY)) {
            try {
                byte[] raw = pdc.get(rotationsKey, PersistentDataType.BYTE_ARRAY);
                BukkitObjectInputStream in = new BukkitObjectInputStream(new ByteArrayInputStream(raw));
                int count = in.readInt();
                for (int i = 0; i < count; i++) {
                    rotations.add(in.readInt());
                }
                in.close();
            } catch (Exception e) {
                getLogger().log(Level.WARNING, "Failed to read rotations from frame PDC", e);
            }
        }

        // Config fallback
        if (items.isEmpty()) {
            // Each config entry is a separate Base64 stream holding one ItemStack, so one bad
            // entry skips only itself.
            ConfigurationSection section = getConfig()
                    .getConfigurationSection("frames." + frame.getUniqueId());
            if (section != null) {
                for (String encoded : section.getStringList("items")) {
                    try {
                        byte[] bytes = Base64.getDecoder().decode(encoded);
                        BukkitObjectInputStream in = new BukkitObjectInputStream(new ByteArrayInputStream(bytes));
                        ItemStack item = (ItemStack) in.readObject();
                        if (item != null && !item.getType().isAir()) items.add(item);
                        in.close();
                    } catch (Exception e) {
                        getLogger().log(Level.WARNING, "Failed to read items from config fallback", e);
                    }
                }
                rotations.addAll(section.getIntegerList("rotations"));
            }
        }

        while (rotations.size() < items.size()) rotations.add(0);
        while (rotations.size() > items.size()) rotations.remove(rotations.size() - 1);
    }

    /** Persist items and rotations to PDC and config backup. */
    private void saveData(ItemFrame frame, List<ItemStack> items, List<Integer> rotations) {
        // Rotations are expected to match items one for one, as loadData leaves them.
        PersistentDataContainer pdc = frame.getPersistentDataContainer();
        FileConfiguration config = getConfig();
        String configPath = "frames." + frame.getUniqueId();

        // An empty stack clears both stores, including the shown index, and writes the config at
        // once.
        if (items.isEmpty()) {
            pdc.remove(itemsKey);
            pdc.remove(indexKey);
            pdc.remove(rotationsKey);
            config.set(configPath, null);
            saveConfig();
            return;
        }

        // Write items to PDC
        try {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            BukkitObjectOutputStream out = new BukkitObjectOutputStream(buf);
            // Count first, then each ItemStack: the layout loadData reads back.
            out.writeInt(items.size());
            for (ItemStack item : items) out.writeObject(item);
            out.close();
            pdc.set(itemsKey, PersistentDataType.BYTE_ARRAY, buf.toByteArray());
        } catch (Exception e) {
            getLogger().log(Level.WARNING, "Failed to write items to PDC", e);
        }

        // Write rotations to PDC
        try {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            BukkitObjectOutputStream out = new BukkitObjectOutputStream(buf);
            out.writeInt(rotations.size());
            for (int r : rotations) out.writeInt(r);
            out.close();
            pdc.set(rotationsKey, PersistentDataType.BYTE_ARRAY, buf.toByteArray());
        } catch (Exception e) {
            getLogger().log(Level.WARNING, "Failed to write rotations to PDC", e);
        }

        // Config backup
        List<String> encoded = new ArrayList<>();
        // Each item is encoded alone, so one failed encoding leaves only that item out of the
        // backup.
        for (ItemStack item : items) {
            try {
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                BukkitObjectOutputStream out = new BukkitObjectOutputStream(buf);
                out.writeObject(item);
                out.close();
                encoded.add(Base64.getEncoder().encodeToString(buf.toByteArray()));
            } catch (Exception e) {
                getLogger().log(Level.WARNING, "Failed to encode item for config backup", e);
            }
        }
        // createSection replaces any old section at this path, so entries from a larger earlier
        // stack do not linger.
        ConfigurationSection section = config.createSection(configPath);
        section.set("items", encoded);
        section.set("rotations", rotations);
        // Saved to disk on every change, not only on disable.
        saveConfig();
    }

    /**
     * Clears only the config copy and writes the file; PDC entries are left to the caller.
     */
    private void clearConfig(ItemFrame frame) {
        getConfig().set("frames." + frame.getUniqueId(), null);
        saveConfig();
    }

    /** Re-renders the frame's current item and rotation from the persisted state. */
    private void refreshDisplay(ItemFrame frame, List<ItemStack> items,
                                List<Integer> rotations, PersistentDataContainer pdc, boolean sound) {
        // An empty stack shows nothing and forgets the index.
        if (items.isEmpty()) {
            frame.setItem(null, sound);
            pdc.remove(indexKey);
            return;
        }
        int index = pdc.getOrDefault(indexKey, PersistentDataType.INTEGER, 0);
        // A stale index resets to 0 and is stored, so the next cycle moves on to item 1.
        if (index >= items.size()) {
            index = 0;
            pdc.set(indexKey, PersistentDataType.INTEGER, 0);
        }
        frame.setItem(items.get(index), sound);
        // % 8 keeps a stored step within the eight Rotation values.
        frame.setRotation(Rotation.values()[rotations.get(index) % 8]);
    }

    /**
     * Drops an item near the frame with a velocity pointing from the frame
     * toward the player.
     */
    private void dropToward(ItemFrame frame, Player player, ItemStack item) {
        // Offset the drop point according to the frame's facing
        BlockFace facing = frame.getFacing();
        // The frame's location is its centre; the offsets below start from its block's corner.
        Location at = frame.getLocation();
        // Starts from the block corner; for a frame facing NORTH in block (10, 64, 5) the drop
        // point becomes (10.5, 64.5, 5.2).
        Vector pos = new Vector(at.getBlockX(), at.getBlockY(), at.getBlockZ());
        switch (facing) {
            case NORTH -> pos.add(new Vector(0.5, 0.5, 0.2));
            case SOUTH -> pos.add(new Vector(0.5, 0.5, 0.8));
            case WEST  -> pos.add(new Vector(0.2, 0.5, 0.5));
            case EAST  -> pos.add(new Vector(0.8, 0.5, 0.5));
            case UP    -> pos.add(new Vector(0.5, 0.8, 0.5));
            case DOWN  -> pos.add(new Vector(0.5, 0.2, 0.5));
            default    -> pos.add(new Vector(0.5, 0.5, 0.5));
        }

        // Velocity: pointed from frame toward player, with upward arc
        Vector vel = player.getLocation().toVector().subtract(pos).normalize().multiply(0.30);
        // Horizontal push is 0.30 toward the player; the fixed Y of 0.20 replaces the vertical
        // part, giving the upward arc.
        vel.setY(0.20);

        Item dropped = frame.getWorld().dropItem(pos.toLocation(frame.getWorld()), item);
        dropped.setVelocity(vel);
    }

    private void registerIfStacked(ItemFrame frame) {
        // Only the PDC items key counts; a frame whose stack exists only in the config copy is not
        // registered here.
        if (frame.getPersistentDataContainer().has(itemsKey, PersistentDataType.BYTE_ARRAY)) {
            stackedFrames.add(frame.getUniqueId());
        }
    }

    // ─── /ifs command ────────────────────────────────────────────────────────

    private class IFSCommand implements CommandExecutor {

        /**
         * Returns true in every case, so Bukkit never prints the command's usage text; unknown
         * subcommands get their own message.
         */
        @Override
        public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
            // No arguments shows help; subcommand names match regardless of case.
            if (args.length == 0 || args[0].equalsIgnoreCase("help")) {
                sendHelp(sender);
            } else if (args[0].equalsIgnoreCase("info")) {
                sendInfo(sender);
            } else {
                sender.sendMessage("§cUnknown subcommand. Try /ifs help");
            }
            return true;
        }

        private void sendHelp(CommandSender s) {
            // § codes set colours, and §m draws the struck-through separator line.
            s.sendMessage("§8§m------------------------------------");
            s.sendMessage("§6ItemFrameStack §7by §fExampleDev");
            s.sendMessage("§8§m------------------------------------");
            s.sendMessage("§e▸ Add item       §7Right-click frame with item in hand");
            s.sendMessage("§e▸ Remove item     §7Sneak + right-click");
            s.sendMessage("§e▸ Rotate (1 item) §7Right-click with empty hand");
            s.sendMessage("§e▸ Rotate current  §7Sneak + left-click");
            s.sendMessage("§e▸ Break frame     §7Left-click (empty frame only)");
            s.sendMessage("§7Frames with 2+ items cycle every 2 seconds.");
            s.sendMessage("§7Max §f" + MAX_ITEMS + " §7items per frame.");
            s.sendMessage("§8§m------------------------------------");
        }

        private void sendInfo(CommandSender s) {
            s.sendMessage("§8§m------------------------------------");
            s.sendMessage("§6ItemFrameStack");
            s.sendMessage("§7Version: §f1.0");
            s.sendMessage("§7Author:  §fExampleDev");
            s.sendMessage("§7Stack up to §f" + MAX_ITEMS + " §7items in a single item frame.");
            s.sendMessage("§8§m------------------------------------");
        }
    }

    private static class IFSTabCompleter implements TabCompleter {
        private static final List<String> SUBS = Arrays.asList("help", "info");

        @Override
        public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
            // Suggests only for the first argument: "he" or "HE" gives [help], an empty argument
            // gives both names, and later arguments get an empty list.
            if (args.length == 1) {
                String partial = args[0].toLowerCase();
                List<String> matches = new ArrayList<>();
                for (String s : SUBS) if (s.startsWith(partial)) matches.add(s);
                return matches;
            }
            return Collections.emptyList();
        }
    }
}
