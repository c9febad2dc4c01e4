// Stand-in for the Bukkit API: only the members that this plug-in and the stand-in server use.
package org.bukkit;

public enum ChatColor
{
	AQUA('b'), GREEN('a'), WHITE('f'), RED('c'), YELLOW('e');

	private final char code;

	ChatColor(char code)
	{
		this.code = code;
	}

	@Override
	public String toString()
	{
		return "\u00a7" + code;
	}
}
