// Stands in for a Minecraft server with one player: loads the plugin from plugin.yml and plays each of its jobs once.
package example;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Item;
import org.bukkit.entity.ItemFrame;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.hanging.HangingBreakByEntityEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Example {

    /** Arguments: the Materials to put in the frame, DIAMOND and EMERALD when none are given. */
    public static void main(String[] args) throws Exception {
        List<String> names = args.length > 0 ? Arrays.asList(args) : List.of("DIAMOND", "EMERALD");
        Server server = new Server(new File("plugins"));
        World world = new World("world");
        ItemFrame frame = new ItemFrame(new Location(world, 0, 64, 0), BlockFace.SOUTH);
        Player player = new Player("Steve", new Location(world, 0.5, 64, 2.5));
        server.loadWorld(world);
        JavaPlugin plugin = server.enablePlugin();
        PluginManager events = server.getPluginManager();

        for (String name : names) {
            player.getInventory().setItemInMainHand(new ItemStack(Material.valueOf(name)));
            events.callEvent(new PlayerInteractEntityEvent(player, frame));
        }
        for (int i = 0; i < 2; i++) {
            server.tick(40);
            System.out.println("After 40 ticks the frame shows " + frame.getItem().getType());
        }
        player.setSneaking(true);
        events.callEvent(new EntityDamageByEntityEvent(player, frame));
        System.out.println("The frame shows " + frame.getItem().getType() + " at " + frame.getRotation());
        while (!frame.getItem().getType().isAir()) {
            events.callEvent(new PlayerInteractEntityEvent(player, frame));
        }
        player.setSneaking(false);
        events.callEvent(new HangingBreakByEntityEvent(frame, player));
        for (Item item : world.getEntitiesByClass(Item.class)) {
            System.out.println("Dropped: " + item.getItemStack().getType());
        }
        server.dispatchCommand(player, "ifs help");
        server.disablePlugin(plugin);
    }
}
