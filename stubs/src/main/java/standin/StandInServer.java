// Stand-in for a Minecraft server, not the real one: it loads plug-ins from their plugin.yml,
// runs typed lines as players and the console, and prints what each sender is told.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerLevelChangeEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server
{
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, StandInPlayer> players = new HashMap<>();
	private final Map<String, Command> commands = new HashMap<>();
	private final Map<String, JavaPlugin> owners = new HashMap<>();
	private final PrintStream out;
	private final CommandSender console;

	public StandInServer(PrintStream out)
	{
		this.out = out;
		console = message -> print("console", message);
	}

	public static void main(String[] args) throws Exception
	{
		StandInServer server = new StandInServer(System.out);
		for(String jar : args)
		{
			server.load(new URLClassLoader(new URL[] {new File(jar).toURI().toURL()}, StandInServer.class.getClassLoader()));
		}
		server.run(new BufferedReader(new InputStreamReader(System.in)));
	}

	/** Loads the plug-in whose plugin.yml the loader holds, keeps its commands and enables it. */
	@SuppressWarnings("unchecked")
	public void load(ClassLoader loader) throws Exception
	{
		Map<String, Object> yml;
		try(InputStream in = loader.getResourceAsStream("plugin.yml"))
		{
			yml = new Yaml().load(in);
		}
		JavaPlugin plugin = (JavaPlugin)loader.loadClass((String)yml.get("main")).getDeclaredConstructor().newInstance();
		// The plug-in's constructor has already run, so on the first load Bukkit.getServer() is
		// still null there, unlike Bukkit, which sets the server before loading plug-ins.
		Bukkit.setServer(this);
		((Map<String, Map<String, String>>)yml.get("commands")).forEach((name, c) ->
		{
			commands.put(name, new Command(name, c.get("usage")));
			owners.put(name, plugin);
		});
		plugin.onEnable();
	}

	public void run(BufferedReader in) throws IOException
	{
		for(String line; (line = in.readLine()) != null && !line.trim().equals("stop");)
		{
			String[] w = line.trim().split("\\s+");
			if(w[0].isEmpty())
			{
				continue;
			}
			if(w[0].equals("join") && w.length == 2)
			{
				players.put(w[1], new StandInPlayer(w[1]));
			}else if((w[0].equals("level") && w.length == 3) || (w[0].equals("as") && w.length > 2))
			{
				StandInPlayer player = players.get(w[1]);
				if(player == null)
				{
					out.println("Unknown player: " + w[1]);
				}else if(w[0].equals("as"))
				{
					dispatch(player, w[2], Arrays.copyOfRange(w, 3, w.length));
				}else
				{
					int old = player.level;
					player.level = Integer.parseInt(w[2]);
					if(old != player.level)
					{
						pluginManager.callEvent(new PlayerLevelChangeEvent(player, old, player.level));
					}
				}
			}else
			{
				dispatch(console, w[0], Arrays.copyOfRange(w, 1, w.length));
			}
		}
	}

	private void dispatch(CommandSender sender, String label, String[] args)
	{
		// Only names listed under commands in plugin.yml are found; unlike Bukkit, aliases
		// declared there are not registered.
		Command cmd = commands.get(label.toLowerCase());
		if(cmd == null)
		{
			out.println("Unknown command: " + label);
		}else if(!owners.get(cmd.getName()).onCommand(sender, cmd, label, args))
		{
			sender.sendMessage(cmd.getUsage().replace("<command>", label));
		}
	}

	private void print(String name, String message)
	{
		for(String line : message.split("\n", -1))
		{
			out.println("[" + name + "] " + line);
		}
	}

	@Override
	public Player getPlayer(String name)
	{
		return players.get(name);
	}

	@Override
	public PluginManager getPluginManager()
	{
		return pluginManager;
	}

	private class StandInPlayer implements Player
	{
		private final String name;
		private int level;

		StandInPlayer(String name)
		{
			this.name = name;
		}

		@Override
		public void sendMessage(String message)
		{
			print(name, message);
		}

		@Override
		public int getLevel()
		{
			return level;
		}

		@Override
		public int getExpToLevel()
		{
			return level <= 15 ? 2 * level + 7 : level <= 30 ? 5 * level - 38 : 9 * level - 158;
		}

		@Override
		public String getDisplayName()
		{
			return name;
		}
	}
}
