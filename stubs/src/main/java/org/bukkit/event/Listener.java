// Stand-in for the Bukkit API: only the members that this plug-in and the stand-in server use.
package org.bukkit.event;

public interface Listener
{
}
