package core.me.epicenchant;

import java.util.Arrays;
import java.util.List;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Hooks Vault's economy and registers the shop listeners.
 */
public class Main extends JavaPlugin {

	public static Economy econ;
	// Enchantment ids (as getEnchantIdByName gives them) that each category of getItemCategory may take.
	public List<Integer> armorList = Arrays.asList(0, 1, 2, 3, 4, 5, 6);
	public List<Integer> toolsList = Arrays.asList(16, 17, 18, 19, 20, 21, 32, 33, 34, 35);
	public List<Integer> bowList = Arrays.asList(48, 49, 50, 51);

	@Override
	public void onEnable() {
		econ = getServer().getServicesManager().getRegistration(Economy.class).getProvider();
		getServer().getPluginManager().registerEvents(new BlockListener(this), this);
		getServer().getPluginManager().registerEvents(new PlayerListener(this), this);
	}
}
