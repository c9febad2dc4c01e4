// Stand-in for the Bukkit API: only the members that this plug-in and the stand-in server use.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerLevelChangeEvent
{
	private final Player player;
	private final int oldLevel;
	private final int newLevel;

	public PlayerLevelChangeEvent(Player player, int oldLevel, int newLevel)
	{
		this.player = player;
		this.oldLevel = oldLevel;
		this.newLevel = newLevel;
	}

	public Player getPlayer()
	{
		return player;
	}

	public int getOldLevel()
	{
		return oldLevel;
	}

	public int getNewLevel()
	{
		return newLevel;
	}
}
