// Stand-in for the Bukkit API, not the real one: the enabled plug-ins, and the listeners that events go to,
// LOWEST priority first.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.List;
import java.util.Map.Entry;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	public final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
	private final List<Entry<Method, Listener>> handlers = new ArrayList<Entry<Method, Listener>>();

	/** The enabled plug-in of this name, or null. */
	public Plugin getPlugin(String name) {
		for (JavaPlugin plugin : plugins)
			if (plugin.getName().equals(name))
				return plugin;
		return null;
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods())
			if (method.isAnnotationPresent(EventHandler.class))
				handlers.add(new SimpleEntry<Method, Listener>(method, listener));
		// A stable sort: handlers of one priority keep the order they were registered in.
		handlers.sort((a, b) -> a.getKey().getAnnotation(EventHandler.class).priority()
				.compareTo(b.getKey().getAnnotation(EventHandler.class).priority()));
	}

	public void callEvent(Event event) throws Throwable {
		for (Entry<Method, Listener> handler : handlers)
			if (handler.getKey().getParameterTypes()[0].isInstance(event))
				try {
					handler.getKey().invoke(handler.getValue(), event);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
	}
}
