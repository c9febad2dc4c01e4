// Stand-in for the Bukkit API: only the members that this plug-in and the stand-in server use.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public abstract class JavaPlugin
{
	public void onEnable()
	{
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
	{
		return false;
	}

	public Server getServer()
	{
		return Bukkit.getServer();
	}
}
