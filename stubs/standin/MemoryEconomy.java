// Stand-in for an economy plug-in behind Vault: balances by player name, kept in memory.
package standin;

import java.util.HashMap;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

public class MemoryEconomy implements Economy {
	public final Map<String, Double> balances = new HashMap<>();

	@Override
	public double getBalance(String playerName) {
		return balances.getOrDefault(playerName, 0.0);
	}

	@Override
	public EconomyResponse withdrawPlayer(String playerName, double amount) {
		balances.put(playerName, getBalance(playerName) - amount);
		return new EconomyResponse();
	}
}
