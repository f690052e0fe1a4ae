// Stands in for org.bukkit.entity.Player: a player with a main hand, sneaking and a game mode, who is sent messages.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player extends Entity implements CommandSender {
    private final String name;
    private final PlayerInventory inventory = new PlayerInventory();
    private boolean sneaking;
    private GameMode gameMode = GameMode.SURVIVAL;
    private String lastMessage;

    public Player(String name, Location location) {
        super(location);
        this.name = name;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public boolean isSneaking() {
        return sneaking;
    }

    public void setSneaking(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public void setGameMode(GameMode gameMode) {
        this.gameMode = gameMode;
    }

    /** Prints the message with the player's name, and keeps it as the last one. */
    @Override
    public void sendMessage(String message) {
        lastMessage = message;
        System.out.println("[" + name + "] " + message);
    }

    public String getLastMessage() {
        return lastMessage;
    }
}
