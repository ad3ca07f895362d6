// Stand-in for Bukkit's ServicesManager: one provider per service type.
package org.bukkit.plugin;

public interface ServicesManager {
	<T> RegisteredServiceProvider<T> getRegistration(Class<T> service);
}
