// Stand-in for the Minecraft server that hosts the plug-in: it enables the class that plugin.yml
// names, keeps services and event handlers, and plays the players' actions read from standard input.
package standin;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Scanner;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Server;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;

public class StandInServer implements Server, PluginManager, ServicesManager {
	private final Map<Method, Listener> handlers = new LinkedHashMap<>();
	private final Map<Class<?>, RegisteredServiceProvider<?>> services = new HashMap<>();

	@Override
	public PluginManager getPluginManager() {
		return this;
	}

	@Override
	public ServicesManager getServicesManager() {
		return this;
	}

	public <T> void register(Class<T> service, T provider) {
		services.put(service, new RegisteredServiceProvider<>(provider));
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
		return (RegisteredServiceProvider<T>) services.get(service);
	}

	@Override
	public void registerEvents(Listener listener, Plugin plugin) {
		// The plugin argument is ignored. A second listener of the same class replaces the first,
		// whereas Bukkit keeps both.
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class)) {
				handlers.put(method, listener);
			}
		}
	}

	@Override
	public void callEvent(Event event) {
		// Calls handlers in registration order with no priorities, unlike Bukkit.
		handlers.forEach((method, listener) -> {
			if (method.getParameterTypes()[0].isInstance(event)) {
				try {
					method.invoke(listener, event);
				} catch (ReflectiveOperationException e) {
					// A handler's exception is rethrown, unlike Bukkit, which logs it and goes on
					// to the remaining handlers.
					throw new IllegalStateException(e.getCause());
				}
			}
		});
	}

	/** Enables the main class that plugin.yml names. */
	public JavaPlugin enablePlugin() throws Exception {
		Properties description = new Properties();
		// Reads plugin.yml as a properties file, whereas Bukkit parses it as YAML.
		description.load(StandInServer.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getProperty("main")).newInstance();
		plugin.init(this);
		plugin.onEnable();
		return plugin;
	}

	/** A player writes four lines: the sign keeps them as the listeners left them, or none if cancelled. */
	public StandInSign placeSign(StandInPlayer player, String... lines) {
		SignChangeEvent event = new SignChangeEvent(player, lines);
		callEvent(event);
		return new StandInSign(event.isCancelled() ? new String[] {"", "", "", ""} : lines);
	}

	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer();
		MemoryEconomy economy = new MemoryEconomy();
		server.register(Economy.class, economy);
		System.out.println("Enabled " + server.enablePlugin().getClass().getName());
		Map<String, StandInPlayer> players = new HashMap<>();
		StandInSign sign = null;
		Scanner in = new Scanner(System.in, "UTF-8");
		while (in.hasNextLine()) {
			String[] words = (in.nextLine().trim() + "  ").split(" ", 3);
			StandInPlayer player = players.computeIfAbsent(words[0], StandInPlayer::new);
			String argument = words[2].trim();
			switch (words[1]) {
			case "op":
				player.op = true;
				break;
			case "money":
				economy.balances.put(player.getName(), Double.parseDouble(argument));
				break;
			case "hold":
				player.setItemInHand(new ItemStack(Integer.parseInt(argument)));
				break;
			case "sign":
				sign = server.placeSign(player, Arrays.copyOf((argument + "|||").split("\\|", -1), 4));
				System.out.println("Sign: " + sign);
				break;
			case "click":
			case "sneak":
				player.sneaking = words[1].equals("sneak");
				server.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, sign));
				break;
			case "hand":
				ItemStack item = player.getItemInHand();
				System.out.println(player.getName() + " holds " + item.getTypeId() + " " + item.getEnchantments());
			}
		}
	}
}
