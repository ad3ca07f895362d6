// Stand-in for a player on the server, holding one item; what they are sent is printed and kept.
package standin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class StandInPlayer implements Player, PlayerInventory {
	public final List<String> messages = new ArrayList<>();
	public boolean op;
	public boolean sneaking;
	private final String name;
	private ItemStack itemInHand = new ItemStack(0);

	public StandInPlayer(String name) {
		this.name = name;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public boolean isOp() {
		return op;
	}

	@Override
	public boolean isSneaking() {
		return sneaking;
	}

	/**
	 * The player serves as its own inventory, which holds only the item in hand.
	 */
	@Override
	public PlayerInventory getInventory() {
		return this;
	}

	@Override
	public ItemStack getItemInHand() {
		return itemInHand;
	}

	public void setItemInHand(ItemStack item) {
		itemInHand = item;
	}

	@Override
	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("[" + name + "] " + message);
	}
}
