/*
 * Drives the plugin through the events, ticks and commands a server would produce, then checks
 * what results: the frame's shown item and rotation, the player's held stack and last message, the
 * items dropped into the world, and the command and completion answers. Each test gets a new
 * server with a new temporary plugins folder, a world, one frame facing south and one nearby
 * player. Items are added with plain right-clicks, one per click, while the cycling runs on the
 * plugin's timer as ticks are advanced. Events are fired through the plugin manager and handed
 * back, so a test can check whether a handler cancelled one.
 */
package com.dorterex.rpmc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.Rotation;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.GlowItemFrame;
import org.bukkit.entity.Item;
import org.bukkit.entity.ItemFrame;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.hanging.HangingBreakByEntityEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Each test enables the plugin from plugin.yml on the stand-in server and fires the events the server fires.
class RPMCItemFrameStackTest {
    /**
     * JUnit makes a new empty folder for each test method, so the config.yml written on enable
     * never carries over from one test to the next.
     */
    @TempDir
    File plugins;
    Server server;
    World world = new World("world");
    ItemFrame frame = new ItemFrame(new Location(world, 0, 64, 0), BlockFace.SOUTH);
    Player player = new Player("Steve", new Location(world, 0.5, 64, 2.5));
    JavaPlugin plugin;

    @BeforeEach
    void enable() throws Exception {
        // The world is loaded before the plugin is enabled, so its WorldLoadEvent goes out while
        // no listener is registered yet.
        server = new Server(plugins);
        server.loadWorld(world);
        plugin = server.enablePlugin();
    }

    /**
     * Hands back the same event once every listener has seen it, so callers can read isCancelled
     * from it.
     */
    private Event fire(Event event) {
        server.getPluginManager().callEvent(event);
        return event;
    }

    /**
     * A null material empties the main hand. The sneaking flag stays set on the player after this
     * click, so later events see it too.
     */
    private Event rightClick(ItemFrame target, Material inHand, boolean sneaking) {
        player.getInventory().setItemInMainHand(inHand == null ? null : new ItemStack(inHand));
        player.setSneaking(sneaking);
        return fire(new PlayerInteractEntityEvent(player, target));
    }

    /**
     * Adds the materials in order, one click with a single item each; the first one added is the
     * one shown first.
     */
    private void add(Material... items) {
        for (Material item : items) rightClick(frame, item, false);
    }

    private Material shown(ItemFrame target) {
        return target.getItem().getType();
    }

    /**
     * Types of the dropped Item entities, in the order they were spawned; the frames and the
     * player are left out by class.
     */
    private List<Material> drops() {
        return world.getEntitiesByClass(Item.class).stream().map(i -> i.getItemStack().getType()).toList();
    }

    @Test
    void enableWritesDefaultConfigAndReenableCyclesStoredFrames() throws Exception {
        // The config file sits under a folder named after the plugin. Disabling removes the
        // plugin's timer, so 40 ticks leave DIAMOND showing; enabling again must pick up the
        // stored two-item stack and restart the cycle, so 40 more ticks bring EMERALD.
        assertTrue(new File(plugins, "ItemFrameStack/config.yml").isFile());
        add(Material.DIAMOND, Material.EMERALD);
        server.disablePlugin(plugin);
        server.tick(40);
        assertEquals(Material.DIAMOND, shown(frame));
        server.enablePlugin();
        server.tick(40);
        assertEquals(Material.EMERALD, shown(frame));
    }

    @Test
    void addPutsOneHeldItemInTheFrame() {
        ItemStack held = new ItemStack(Material.DIAMOND);
        held.setAmount(3);
        player.getInventory().setItemInMainHand(held);
        // Only one of the three diamonds goes in, leaving two. The event is cancelled, which in
        // Bukkit stops the normal frame placement, and the message counts the item against the
        // limit of 4.
        assertTrue(fire(new PlayerInteractEntityEvent(player, frame)).isCancelled());
        assertEquals(Material.DIAMOND, shown(frame));
        assertEquals(2, player.getInventory().getItemInMainHand().getAmount());
        assertEquals("§aAdded. (1/4)", player.getLastMessage());
    }

    @Test
    void sneakRightClickRemovesTheShownItemAndDropsIt() {
        // DIAMOND shows with EMERALD behind it; a sneaking empty-hand click drops the shown
        // DIAMOND and brings EMERALD forward, leaving 1 of 4.
        add(Material.DIAMOND, Material.EMERALD);
        rightClick(frame, null, true);
        assertEquals(List.of(Material.DIAMOND), drops());
        assertEquals(Material.EMERALD, shown(frame));
        assertEquals("§aRemoved. (1/4)", player.getLastMessage());
    }

    @Test
    void emptyHandRotatesASingleItem() {
        // One item is not a stack, so an empty-hand click turns it one step, from NONE to
        // CLOCKWISE_45.
        add(Material.DIAMOND);
        rightClick(frame, null, false);
        assertEquals(Rotation.CLOCKWISE_45, frame.getRotation());
        assertEquals("§aRotated.", player.getLastMessage());
    }

    @Test
    void sneakLeftClickRotatesTheShownItemOfAStack() {
        // After 40 ticks EMERALD shows at NONE. A sneaking hit turns it to CLOCKWISE_45, and a
        // plain hit is cancelled too but turns nothing. The next 40 ticks bring DIAMOND back at
        // NONE and 40 more bring EMERALD back at CLOCKWISE_45, so each stacked item keeps its own
        // rotation.
        add(Material.DIAMOND, Material.EMERALD);
        server.tick(40);
        player.setSneaking(true);
        assertTrue(fire(new EntityDamageByEntityEvent(player, frame)).isCancelled());
        assertEquals(Rotation.CLOCKWISE_45, frame.getRotation());
        player.setSneaking(false);
        assertTrue(fire(new EntityDamageByEntityEvent(player, frame)).isCancelled());
        assertEquals(Rotation.CLOCKWISE_45, frame.getRotation());
        server.tick(40);
        assertEquals(Rotation.NONE, frame.getRotation());
        server.tick(40);
        assertEquals(Rotation.CLOCKWISE_45, frame.getRotation());
    }

    @Test
    void survivalPlayerBreaksAnEmptyFrame() {
        // The break event is cancelled, yet the frame is gone and exactly one ITEM_FRAME has
        // dropped, so the plugin removes the frame and drops it itself.
        assertTrue(fire(new HangingBreakByEntityEvent(frame, player)).isCancelled());
        assertFalse(world.getEntities().contains(frame));
        assertEquals(List.of(Material.ITEM_FRAME), drops());
    }

    @Test
    void stackCyclesEveryFortyTicksAndWraps() {
        // With three items, tick 39 still shows DIAMOND and tick 40 shows EMERALD; tick 80 shows
        // APPLE and tick 120 wraps back to DIAMOND.
        add(Material.DIAMOND, Material.EMERALD, Material.APPLE);
        server.tick(39);
        assertEquals(Material.DIAMOND, shown(frame));
        server.tick(1);
        assertEquals(Material.EMERALD, shown(frame));
        server.tick(80);
        assertEquals(Material.DIAMOND, shown(frame));
    }

    @Test
    void stackIsReadBackFromConfigWhenPersistentDataIsGone() throws Exception {
        add(Material.DIAMOND, Material.EMERALD);
        server.disablePlugin(plugin);
        // With the frame's persistent keys removed while the plugin is off, only the config can
        // still hold the stack; removal reporting 1/4 and dropping DIAMOND shows both items were
        // read back in order.
        for (String key : List.of("stacked_items", "current_index", "item_rotations")) {
            frame.getPersistentDataContainer().remove(new NamespacedKey(plugin, key));
        }
        server.enablePlugin();
        rightClick(frame, null, true);
        assertEquals("§aRemoved. (1/4)", player.getLastMessage());
        assertEquals(List.of(Material.DIAMOND), drops());
    }

    @Test
    void worldOrChunkLoadedAgainCyclesItsStackedFrames() {
        add(Material.DIAMOND, Material.EMERALD);
        // Taking the world out of the live list stops the cycling without disabling the plugin;
        // loadWorld fires WorldLoadEvent, which must start the frames in that world again.
        server.getWorlds().remove(world);
        server.tick(40);
        assertEquals(Material.DIAMOND, shown(frame));
        server.loadWorld(world);
        server.tick(40);
        assertEquals(Material.EMERALD, shown(frame));
        // The same for a frame whose chunk unloads and loads again.
        frame.remove();
        // While the frame is out of its world it stays on EMERALD; loadEntities puts it back and
        // fires EntitiesLoadEvent, and 40 ticks later it moves on to DIAMOND.
        server.tick(40);
        server.loadEntities(List.of(frame));
        server.tick(40);
        assertEquals(Material.DIAMOND, shown(frame));
    }

    @Test
    void ifsCommandAnswersHelpInfoAndUnknown() {
        List<String> lines = new ArrayList<>();
        // Help is 11 lines with the add hint fourth, and a bare /ifs also answers 11 lines.
        // Subcommands ignore case, and any other word gets the unknown message.
        assertTrue(server.dispatchCommand(lines::add, "ifs help"));
        assertEquals(11, lines.size());
        assertEquals("§e▸ Add item       §7Right-click frame with item in hand", lines.get(3));
        lines.clear();
        server.dispatchCommand(lines::add, "ifs");
        assertEquals(11, lines.size());
        lines.clear();
        server.dispatchCommand(lines::add, "ifs INFO");
        assertTrue(lines.contains("§7Version: §f1.0"));
        server.dispatchCommand(player, "ifs other");
        assertEquals("§cUnknown subcommand. Try /ifs help", player.getLastMessage());
    }

    @Test
    void ifsCompletesTheFirstArgumentOnly() {
        // The completer gets the words after the label, with the last one possibly empty. So "ifs
        // " passes one empty word and gets both subcommands, "I" matches info regardless of case,
        // and a second word gets nothing.
        assertEquals(List.of("help", "info"), server.tabComplete(player, "ifs "));
        assertEquals(List.of("info"), server.tabComplete(player, "ifs I"));
        assertEquals(List.of(), server.tabComplete(player, "ifs help "));
    }

    @Test
    void fullFrameRefusesAFifthItem() {
        // A repeated material counts as its own item, so four clicks fill the frame. The fifth is
        // refused and the held item is not taken, staying at 1.
        add(Material.DIAMOND, Material.EMERALD, Material.APPLE, Material.DIAMOND);
        rightClick(frame, Material.EMERALD, false);
        assertEquals("§cThis frame is full (4 items max).", player.getLastMessage());
        assertEquals(1, player.getInventory().getItemInMainHand().getAmount());
    }

    @Test
    void untrackedItemIsAdoptedOrTakenOut() {
        // An APPLE put in without plugin data is adopted as the first stack item, so DIAMOND
        // becomes the second while APPLE stays shown. On another frame that has no stack, a
        // sneaking empty-hand click empties it and drops its item, with no count in the message.
        frame.setItem(new ItemStack(Material.APPLE), false);
        add(Material.DIAMOND);
        assertEquals("§aAdded. (2/4)", player.getLastMessage());
        assertEquals(Material.APPLE, shown(frame));

        ItemFrame plain = new ItemFrame(new Location(world, 2, 64, 0), BlockFace.SOUTH);
        plain.setItem(new ItemStack(Material.EMERALD), false);
        rightClick(plain, null, true);
        assertEquals("§aRemoved.", player.getLastMessage());
        assertEquals(Material.AIR, shown(plain));
        assertEquals(List.of(Material.EMERALD), drops());
    }

    @Test
    void staleShownIndexIsClampedOnRemoval() {
        add(Material.DIAMOND, Material.EMERALD);
        // A stored shown index of 3 lies past the two-item stack. Removal must clamp it to the
        // last item, dropping EMERALD and leaving DIAMOND shown.
        frame.getPersistentDataContainer().set(new NamespacedKey(plugin, "current_index"), PersistentDataType.INTEGER, 3);
        rightClick(frame, null, true);
        assertEquals(List.of(Material.EMERALD), drops());
        assertEquals(Material.DIAMOND, shown(frame));
    }

    @Test
    void breakRules() {
        // A glow frame drops GLOW_ITEM_FRAME rather than ITEM_FRAME. A frame still holding items
        // refuses to break, with a message; once it is emptied, a creative player's break is
        // cancelled and the frame stays.
        GlowItemFrame glow = new GlowItemFrame(new Location(world, 2, 64, 0), BlockFace.SOUTH);
        fire(new HangingBreakByEntityEvent(glow, player));
        assertEquals(List.of(Material.GLOW_ITEM_FRAME), drops());

        add(Material.DIAMOND);
        fire(new HangingBreakByEntityEvent(frame, player));
        assertEquals("§cRemove all items before breaking the frame.", player.getLastMessage());
        rightClick(frame, null, true);
        player.setGameMode(GameMode.CREATIVE);
        assertTrue(fire(new HangingBreakByEntityEvent(frame, player)).isCancelled());
        assertTrue(world.getEntities().contains(frame));
    }
}
