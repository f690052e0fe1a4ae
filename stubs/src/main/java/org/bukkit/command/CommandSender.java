// Stands in for org.bukkit.command.CommandSender: whoever types a command and reads the answer.
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);
}
