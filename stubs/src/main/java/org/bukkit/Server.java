// Stand-in for the Bukkit API: only the members that this plug-in and the stand-in server use.
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public interface Server
{
	Player getPlayer(String name);

	PluginManager getPluginManager();
}
