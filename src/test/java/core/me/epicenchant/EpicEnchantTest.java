package core.me.epicenchant;

import static org.junit.Assert.assertEquals;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.Before;
import org.junit.Test;

import standin.MemoryEconomy;
import standin.StandInPlayer;
import standin.StandInServer;
import standin.StandInSign;

public class EpicEnchantTest {
	/**
	 * Prefix that click strips from each message and that the sign-creation asserts still include.
	 */
	private static final String TAG = "§1[§eEpicEnchant§1]§6 ";
	private final StandInServer server = new StandInServer();
	private final MemoryEconomy economy = new MemoryEconomy();
	private final StandInPlayer admin = new StandInPlayer("admin");
	private final StandInPlayer steve = new StandInPlayer("steve");
	private StandInSign shop;

	@Before
	public void enable() throws Exception {
		// Must come before enablePlugin, because onEnable calls getProvider on the economy's
		// registration, which is null for a type that was never registered.
		server.register(Economy.class, economy);
		server.enablePlugin();
		admin.op = true;
		// 120 covers one purchase at 50, which leaves 70, short of the next quote of 100.
		economy.balances.put("steve", 120.0);
		// The lines are header, enchantment name, cost and max level.
		shop = server.placeSign(admin, "[epicenchant]", "sharpness", "50", "200");
	}

	private void hold(int itemId) {
		steve.setItemInHand(new ItemStack(itemId));
	}

	private String click(Block block, boolean sneaking) {
		// Cleared first so that the result holds only this click's messages.
		steve.messages.clear();
		// Going by the asserts, a plain click only quotes the cost and a sneaking click buys.
		steve.sneaking = sneaking;
		server.callEvent(new PlayerInteractEvent(steve, Action.RIGHT_CLICK_BLOCK, block));
		return String.join("|", steve.messages).replace(TAG, "");
	}

	private int sharpness() {
		// Level of enchantment id 16 on the held item, or 0 when the item has none.
		return steve.getItemInHand().getEnchantmentLevel(Enchantment.getById(16));
	}

	@Test
	public void enabledPluginSellsALevelFromAShopSign() {
		hold(276);
		// Buying one level at 50 from 120 leaves 70.0 and raises the level from 0 to 1.
		assertEquals("Successfully enchanted Sharpness to 1|Your balance now: 70.0", click(shop, true));
		assertEquals(1, sharpness());
		assertEquals(70.0, economy.getBalance("steve"), 0);
	}

	@Test
	public void acceptedSignIsColouredCapitalisedAndMaxLevelKeptWithin1To127() {
		assertEquals(TAG + "Shop created succesfully.", admin.messages.get(0));
		// The header is replaced by the coloured one, the name is capitalised, and the max level
		// of 200 is lowered to 127.
		assertEquals("§6[EpicEnchant] | Sharpness | 50 | 127", shop.toString());
		// A max level of 0 is raised to 1, and "FLAME" becomes Flame.
		assertEquals("§6[EpicEnchant] | Flame | 5 | 1", server.placeSign(admin, "[EpicEnchant]", "FLAME", "5", "0").toString());
		// A max level that is not a number gives 127.
		assertEquals("§6[EpicEnchant] | Punch | 5 | 127", server.placeSign(admin, "[epicenchant]", "punch", "5", "x").toString());
	}

	private void assertRefused(StandInPlayer player, String name, String cost, String message) {
		// A cancelled sign comes back as four empty lines, which placeSign's toString joins as " |
		// |  | ".
		assertEquals(" |  |  | ", server.placeSign(player, "[epicenchant]", name, cost, "5").toString());
		// Checks only the last message the player received.
		assertEquals(TAG + message, player.messages.get(player.messages.size() - 1));
	}

	@Test
	public void refusedSignsAreCancelledAndSignsWithoutTheHeaderLeftAlone() {
		assertRefused(steve, "sharpness", "50", "You can't place Enchant signs.");
		assertRefused(admin, "sharp", "50", "You typed incorrect enchantment !");
		assertRefused(admin, "sharpness", "", "Cost must be Integer.");
		admin.messages.clear();
		// A sign without the header keeps its lines, even a bad cost, and no message is sent.
		assertEquals("[shop] | sharpness | x | ", server.placeSign(admin, "[shop]", "sharpness", "x", "").toString());
		assertEquals(0, admin.messages.size());
	}

	@Test
	public void quoteGrowsWithTheLevelAndAShortBalanceBuysNothing() {
		hold(276);
		assertEquals("Cost of upgrade is 50  You Have: 120.0", click(shop, false));
		click(shop, true);
		// After one level is bought, the quote rises from 50 to 100.
		assertEquals("Cost of upgrade is 100  You Have: 70.0", click(shop, false));
		// 100 is more than the 70 left, so neither the level nor the balance changes.
		assertEquals("You do not have enough money.", click(shop, true));
		assertEquals(1, sharpness());
		assertEquals(70.0, economy.getBalance("steve"), 0);
	}

	@Test
	public void itemsOutsideTheSignsCategoryOrAtMaxLevelAreRefused() {
		// A max level of 1, so a single purchase reaches it.
		StandInSign protection = server.placeSign(admin, "[epicenchant]", "protection", "10", "1");
		hold(310);
		// Buys level 1 for 10, which leaves 110.
		click(protection, true);
		assertEquals("You can not enchant this item - Max level reached.", click(protection, true));
		assertEquals("You can not enchant this item - Wrong Enchant for this part of armor.", click(shop, true));
		hold(1);
		// Item id 1 gets the bare refusal, with no category reason.
		assertEquals("You can not enchant this item", click(shop, true));
		hold(261);
		assertEquals("You can not enchant this item - Wrong Enchant for bow.", click(shop, true));
		// Without a sneak, a punch sign on the same item only quotes the cost. The 110 is what the
		// protection purchase left.
		assertEquals("Cost of upgrade is 10  You Have: 110.0", click(server.placeSign(admin, "[epicenchant]", "punch", "10", "5"), false));
		hold(276);
		assertEquals("You can not enchant this item - Wrong Enchant for this tool.", click(protection, true));
	}

	@Test
	public void otherInteractionsDoNothing() {
		hold(276);
		assertEquals("", click(server.placeSign(admin, "[shop]", "sharpness", "50", "5"), true));
		// A block whose state is not a Sign.
		assertEquals("", click(() -> new BlockState() { }, true));
		server.callEvent(new PlayerInteractEvent(steve, Action.LEFT_CLICK_BLOCK, shop));
		PlayerInteractEvent cancelled = new PlayerInteractEvent(steve, Action.RIGHT_CLICK_BLOCK, shop);
		// A cancelled right-click is ignored, like the left-click above.
		cancelled.setCancelled(true);
		server.callEvent(cancelled);
		assertEquals(0, steve.messages.size());
		assertEquals(0, sharpness());
		assertEquals(120.0, economy.getBalance("steve"), 0);
	}
}
