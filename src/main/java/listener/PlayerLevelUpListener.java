/*
 * Sends the player whose level changed a chat line with their new level and the experience still
 * needed, once Xppluginmain registers it.
 */
package listener;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLevelChangeEvent;

import mirera.Xppluginmain;

public class PlayerLevelUpListener implements Listener
{


	private Xppluginmain plugin;

	public PlayerLevelUpListener(Xppluginmain myxp)
	{

		plugin = myxp;
	}

	@EventHandler
	public void onLevelUp(PlayerLevelChangeEvent e)
	{

		Player p = e.getPlayer();

		// getExpToLevel is read when the message is built, so the figure applies to the level the
		// player holds after the change.
		p.sendMessage(ChatColor.AQUA + "[" + ChatColor.GREEN + "MyXp" + ChatColor.AQUA + "]" + ChatColor.WHITE 
				+ "You are now level" + ChatColor.GREEN + e.getNewLevel() + ChatColor.WHITE + " and you need "
				+ ChatColor.GREEN + p.getExpToLevel() + ChatColor.WHITE+" Exp, to reach the next level."
						);
	}




}
