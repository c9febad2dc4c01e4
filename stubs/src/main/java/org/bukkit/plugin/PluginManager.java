// Stand-in for the Bukkit API: only the members that this plug-in and the stand-in server use.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager
{
	private final Map<Class<?>, List<Map.Entry<Method, Listener>>> handlers = new HashMap<>();

	public void registerEvents(Listener listener, JavaPlugin plugin)
	{
		for(Method m : listener.getClass().getMethods())
		{
			if(m.isAnnotationPresent(EventHandler.class) && m.getParameterCount() == 1)
			{
				handlers.computeIfAbsent(m.getParameterTypes()[0], t -> new ArrayList<>()).add(Map.entry(m, listener));
			}
		}
	}

	public void callEvent(Object event)
	{
		for(Map.Entry<Method, Listener> h : handlers.getOrDefault(event.getClass(), List.of()))
		{
			try
			{
				h.getKey().invoke(h.getValue(), event);
			}catch(IllegalAccessException | InvocationTargetException e)
			{
				// This throws and stops any later handlers, whereas Bukkit logs a failing
				// handler's exception and carries on.
				throw new IllegalStateException("Event handler " + h.getKey() + " failed", e);
			}
		}
	}
}
