// Stand-in for the Bukkit API: only the members that this plug-in and the stand-in server use.
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public final class Bukkit
{
	private static Server server;

	public static void setServer(Server s)
	{
		server = s;
	}

	public static Server getServer()
	{
		return server;
	}

	public static PluginManager getPluginManager()
	{
		return server.getPluginManager();
	}
}
