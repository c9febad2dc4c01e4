/*
 * Plugin entry point: onEnable registers the level-change listener, and onCommand answers three
 * commands by comparing the command name without regard to case. /myxp reports a level and the
 * remaining experience, either the sender's own or, for a non-player sender, that of a named
 * online player. /myxp-need turns the remaining experience into counts of coal, lapis or diamond.
 * /myxp-list prints fixed experience tables for mining, melting and killing, chosen by a flag and
 * a page number. Several invalid inputs return false so that Bukkit sends the command's usage
 * text.
 */
package mirera;

import listener.PlayerLevelUpListener;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Xppluginmain extends JavaPlugin
		{

	public void onEnable()

	{

		// The listener receives this plugin instance, and the second argument tells Bukkit which
		// plugin owns the registered handler.
		Bukkit.getPluginManager().registerEvents(new PlayerLevelUpListener(this), this);



	}

	/**
	 * Returning true marks the command as handled. Returning false makes Bukkit send the usage
	 * text, which happens for unknown command names, unknown block names, too many arguments and
	 * unknown list flags.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{


		// p stays null for console and other non-player senders; /myxp and /myxp-need test it to
		// decide whose data to use.
		Player p  = null;
		if(sender instanceof Player )
			p = (Player)sender;



		//Command: /myxp
		if(cmd.getName().equalsIgnoreCase("myxp"))
		{
			if(p != null)
			{
				// A player always sees their own stats here, and any arguments they typed are
				// ignored.
				p.sendMessage("You are level" + ChatColor.GREEN + p.getLevel() + ChatColor.WHITE +
						" and you need " + ChatColor.GREEN + p.getExpToLevel() + ChatColor.WHITE +" Exp " +
						"\n for the next level.");
				return true;
			}else if(args.length == 0 || args.length != 1)
			{

				// Only non-player senders reach this point, and every argument count other than
				// exactly one ends here, so the lookup below always has a single name.
				sender.sendMessage(ChatColor.RED + "This command is only for players" +
						"\n Use /myxp <Spieler>");
				return true;
			}
			if(args.length == 1)
			{
				try{
					// getPlayer gives null when no online player matches, so the call to
					// getDisplayName throws the NullPointerException that the catch turns into the
					// offline message.
					Player zielspieler = getServer().getPlayer(args[0]);
					sender.sendMessage(ChatColor.GREEN+ zielspieler.getDisplayName() + ChatColor.WHITE+
							" is level " + ChatColor.GREEN + zielspieler.getLevel() + ChatColor.WHITE +
							" and need " + ChatColor.GREEN + zielspieler.getExpToLevel() + ChatColor.WHITE+" Exp for the next level.");
					return true;
				}catch(NullPointerException e)
				{sender.sendMessage(ChatColor.RED+"The Player in't online!"); return true;}
			}
		}


		//Command: /myxp-need
		if(cmd.getName().equalsIgnoreCase("myxp-need"))
		{

			// The full list and the single-block branches share these locals, and each branch
			// assigns them before it reads them.
			int Exp;
			int Kohle;
			int Lapis;
			int Diamant;

			// Every value comes from the sender's own experience, so a non-player sender is turned
			// away before the argument count is checked.
			if(p == null)
			{
				sender.sendMessage(ChatColor.RED+"This command is only for Players!");
				return true;
			}else if(args.length == 0)
			{
				p.sendMessage(ChatColor.WHITE + "You need " + ChatColor.GREEN + p.getExpToLevel() 
						+ ChatColor.WHITE + " to reach level" + ChatColor.GREEN + (p.getLevel() + 1)+  ChatColor.WHITE+"\n" + "For that you need at least:");
				// getExpToLevel gives the experience still missing for the next level, and every
				// count below is derived from it.
				Exp = p.getExpToLevel();

				// The rounding follows the parity of the exp. For 10 exp this gives coal 5, lapis
				// 3 and diamond 2. For 7 exp it gives coal 4, lapis 1 and diamond 1. Like the
				// single-block commands, lapis and diamond are never below 1.
				if(Exp%2 ==0)
				{
					Kohle = Exp/2;
					Lapis = Exp/5 + 1;
					Diamant = Exp/7 + 1;
					p.sendMessage("Coal: "+ Kohle + "\n" + "Lapis: " +Lapis + "\n" + "Diamond: "+ Diamant);
					return true;

				}else
				{Kohle = Exp/2 + 1;
				Lapis = Math.max(Exp/5, 1);
				Diamant = Math.max(Exp/7, 1);
				p.sendMessage("Coal: "+ Kohle + "\n" + "Lapis: " +Lapis + "\n" + "Diamond: "+ Diamant);
				return true;
				}

			}else if(args.length == 1)
			{
				// A name outside the recognised ones matches no branch and falls through to the
				// final false return. German and English names are both accepted.
				String block;
				block = args[0];

				if(block.equalsIgnoreCase("Kohle") || block.equalsIgnoreCase("coal"))
				{
					Exp = p.getExpToLevel();

					// Even exp halves exactly and odd exp rounds up, so 10 exp gives 5 coal and 9
					// exp gives 5 coal.
					if(Exp%2 == 0)
					{
						Kohle = Exp/2;
						p.sendMessage("You need at least" + ChatColor.GREEN + Kohle + ChatColor.WHITE + " to reach level "+ ChatColor.GREEN + (p.getLevel()+1) +ChatColor.WHITE+".");
						return true;
					}else 
					{
						Kohle = Exp/2 +1;
						p.sendMessage("You need at least" + ChatColor.GREEN +  Kohle + ChatColor.WHITE+" to reach "+ ChatColor.GREEN+ (p.getLevel()+1) + ChatColor.WHITE+".");
						return true;
					}

				}else if(block.equalsIgnoreCase("Lapis"))
				{
					Exp = p.getExpToLevel();

					// Like the full list, odd exp takes exp/5 (never below 1) and even exp adds one.
					// For example, 7 exp gives 1 and 12 exp gives 3.
					if(Exp%2 == 0)
					{
						Lapis = Exp/5 +1;
						p.sendMessage("You need at least " + ChatColor.GREEN + Lapis+ ChatColor.WHITE+" to reach "+ ChatColor.GREEN +(p.getLevel() + 1)+ ChatColor.WHITE+".");
						return true;
					}else
					{
						Lapis = Exp/5;
						if(Lapis == 0)
						{
							Lapis++;
						}
						p.sendMessage("You need at least " + ChatColor.GREEN+ Lapis+ ChatColor.WHITE+" to reach "+ ChatColor.GREEN+ (p.getLevel()+1)+ ChatColor.WHITE+".");

						return true;
					}

				}else if(block.equalsIgnoreCase("Diamant") || block.equalsIgnoreCase("diamond"))
				{
					Exp = p.getExpToLevel();
					// Starts from exp/7, adds one for even exp, then raises zero to one: 14 exp
					// gives 3, 13 exp gives 1 and 2 exp gives 1.
					Diamant = Exp/7;
					if(Exp%2 == 0)
					{
						Diamant++;
					}
					if(Diamant == 0)
					{
						Diamant++;
					}
					p.sendMessage("You need at least " + ChatColor.GREEN+ Diamant+ ChatColor.WHITE+" to reach "+ ChatColor.GREEN+ (p.getLevel()+1)+ ChatColor.WHITE+".");
					return true;

				}
			}else{
				// Two or more arguments return false so that Bukkit sends the usage text.
				return false;
			}
		}



		//Comand myxp-list
		if(cmd.getName().equalsIgnoreCase("myxp-list"))
		{

			// This check has to come first, because the flag tests below read args[0].
			if(args.length == 0)
			{
				return false;

				//myxp-list -mine
			}else if(args[0].equalsIgnoreCase("-mine"))
			{	if(args.length ==  1)
			{sender.sendMessage(ChatColor.RED + "You have to enter a page between 1 and 2."); }

			// A missing page or an unknown page sends a hint and then reaches the final false
			// return, which adds the usage text. Three or more arguments send nothing but also
			// return false.
			if(args.length ==2)
			{	if(args[1].equals("1"))
			{
				sender.sendMessage(   "\n"+ ChatColor.YELLOW +"----Exp with Mining----Page 1----\n" +
						ChatColor.GREEN + "Coal: " + "0-2\n" +
						ChatColor.WHITE+ "Lapis: " + "2-5\n" +
						ChatColor.GREEN+ "Emerald: " + "3-7\n" + 
						ChatColor.WHITE+ "Diamond: " + "3-7\n" + 
						ChatColor.GREEN+ "Redstone: " + "1-5"
						);
				return true;

			}else if(args[1].equals("2"))
			{
				sender.sendMessage(  "\n"+ ChatColor.YELLOW+ "----Exp with Mining----Page 2----\n" +
						ChatColor.GREEN + "Mobspawner: " + "15-43");
				return true;

			}else if(!args[1].equals("1"))
			{
				sender.sendMessage("You have to enter a page between 1 and 2");
			}
			}

			//myxp-list -melt
		}else if(args[0].equalsIgnoreCase("-melt"))
		{
			if(args.length == 1)
			{
				sender.sendMessage("You have to enter a page betwenn 1 and 3");
				return false;
			}
			// With three or more arguments, no page is looked up; the hint is sent, then the final
			// false return adds the usage text.
			if(args.length == 2)
			{

				// Pages are compared as exact strings, so only "1", "2" or "3" match and a value
				// such as "01" gets the red hint.
				if(args[1].equals("1"))
				{
					sender.sendMessage("\n"+ ChatColor.YELLOW+ "----Exp wit melting----Page 1----\n" + 
							ChatColor.GREEN + "Coal: " + "0,7\n" +
							ChatColor.WHITE + "Iron: " + "0,7\n" + 
							ChatColor.GREEN + "Gold: " + "1\n" + 
							ChatColor.WHITE + "Sand: " + "0,1\n" +
							ChatColor.GREEN + "Cobblestone: " + "0,1");
					return true;

				}else if(args[1].equals("2"))
				{
					sender.sendMessage("\n"+ ChatColor.YELLOW+ "----Exp with Melting----Page 2----\n" +
							ChatColor.GREEN + "Diamondore: " + "1\n" +
							ChatColor.WHITE + "Redstone ore: " + "0,7\n" + 
							ChatColor.GREEN + "Emerald ore: " + "1\n"+ 
							ChatColor.WHITE + "Lapis ore: " + "0,2\n" + 
							ChatColor.GREEN + "Clay block: " + "0,35"
							);
					return true;

				}else if(args[1].equals("3"))
				{
					sender.sendMessage("\n"+ ChatColor.YELLOW + "----Exp with Melting----Page 3----\n" +
							ChatColor.GREEN + "Clay: " + "0,3");
					return true;

				}else 
				{
					sender.sendMessage(ChatColor.RED + "You have to enter a page between 1 and 3");
					return true;
				}

			}sender.sendMessage("You have to enter a page between 1 and 3.");

			//myxp-list -kill
		}else if(args[0].equalsIgnoreCase("-kill"))
		{

			if(args.length == 1)
			{
				sender.sendMessage("You have to enter a page between 1 and 4.");
				return false;
			}

			// Only args[1] is read, so any arguments after the page number are ignored.
			if(args[1].equalsIgnoreCase("1"))
			{
				sender.sendMessage("\n"+ ChatColor.YELLOW + "----Exp with killing----Page 1/4----\n" +
						ChatColor.GREEN + "Chicken: " + "1-3\n" +
						ChatColor.WHITE + "Cow: " + "1-3\n" + 
						ChatColor.GREEN + "Pig: " + "1-3\n" + 
						ChatColor.WHITE + "Sheep: " + "1-3\n" + 
						ChatColor.GREEN + "Squid: " + "1-3"
						);
				return true;

			}else if(args[1].equalsIgnoreCase("2"))
			{
				sender.sendMessage("\n"+ ChatColor.YELLOW + "----Exp with killing----Page 2/4----\n" +
						ChatColor.GREEN + "Ozelot: " + "1-3\n" +
						ChatColor.WHITE + "Wolf: " + "1-3\n" + 
						ChatColor.GREEN + "Enderman: " + "5\n" + 
						ChatColor.WHITE + "Zombie Pigman: " + "5\n" + 
						ChatColor.GREEN + "Lohe: " + "10"
						);
				return true;

			}else if(args[1].equalsIgnoreCase("3"))
			{
				sender.sendMessage("\n"+ ChatColor.YELLOW + "----Exp with killing----Page 3/4----\n" +
						ChatColor.GREEN + "Cavespider: " + "1-3\n" +
						ChatColor.WHITE + "Creeper: " + "5\n" +
						ChatColor.GREEN + "Ghast: " + "5\n" +
						ChatColor.WHITE + "Magma cube: " + "1-4\n" +
						ChatColor.GREEN + "Silverfisch: " + "5"
						);
				return true;

			}else if(args[1].equalsIgnoreCase("4"))
			{
				sender.sendMessage("\n"+ ChatColor.YELLOW + "----Exp with killing----Page 4/4----\n" + 
						ChatColor.GREEN + "Skeleton: " + "5\n" +
						ChatColor.WHITE + "Slime: " + "1-4\n" +
						ChatColor.GREEN + "Spider: " + "5\n" +
						ChatColor.WHITE + "Witch: " + "1-4\n" +
						ChatColor.GREEN + "Zombie: " + "5"
						);
				return true;


			}else
			{
				// An unknown page gets the red hint and also returns false, so the usage text
				// follows it.
				sender.sendMessage(ChatColor.RED + "You have to enter a page between 1 and 4.");
				return false;
			}
		}else
			return false;
		}
		// Reached when no command name matched or when a branch above ended without returning.
		return false; 
		}
		}
