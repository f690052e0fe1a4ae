// Stands in for org.bukkit.command.Command: a command that senders type.
package org.bukkit.command;

public abstract class Command {
}
