// Stand-in for the Bukkit API: only the members that this plug-in and the stand-in server use.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public interface Player extends CommandSender
{
	int getLevel();

	int getExpToLevel();

	String getDisplayName();
}
