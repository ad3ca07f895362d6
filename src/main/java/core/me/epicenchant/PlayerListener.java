/*
 * Sells enchantment upgrades from shop signs. When a player right-clicks a sign with the coloured
 * [EpicEnchant] header, the held item's id is sorted into armor, tool or bow. The sign's
 * enchantment id is then checked against that category's allowed list on the Main instance. The
 * price is the sign's base cost times the level being bought, and the sign's fourth line caps the
 * level. A plain click only quotes the price, while a sneaking click withdraws the money through
 * Main.econ and adds one level.
 */
package core.me.epicenchant;

import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.Sign;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class PlayerListener implements Listener {

	/**
	 * Assigned in the constructor and read in onPlayerInteract for the per-category lists. Because
	 * it is static, the most recently constructed listener's instance is the one used.
	 */
	public static Main plugin;
	
	public PlayerListener(Main instance) {
		plugin  = instance;
	}

	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent event) {
		// Interactions that are already cancelled are ignored.
		if(event.isCancelled())return;
	  if(event.getClickedBlock()==null){return;}
	      Block block = event.getClickedBlock();
	       BlockState state = block.getState();
	       if (event.getAction() == Action.RIGHT_CLICK_BLOCK) {
	         if ((state instanceof Sign)) {
	          Sign sign = (Sign)block.getState();
	          // Only signs converted by BlockListener carry this coloured header.
	          if ((sign.getLine(0).equalsIgnoreCase("§6[EpicEnchant]")) && (event.getPlayer().getInventory().getItemInHand()!=null )) {
	        	int itemId = event.getPlayer().getInventory().getItemInHand().getTypeId();
	            Enchantment ench = Enchantment.getById(getEnchantIdByName(sign.getLine(1).toLowerCase()));
	            int enchantId=getEnchantIdByName(sign.getLine(1).toLowerCase());
	            
	            // Items whose id is absent from getItemCategory are refused before any price is
	            // worked out.
	            if (getItemCategory(itemId).equals("unknow")){
	            	event.getPlayer().sendMessage("§1[§eEpicEnchant§1]§6 You can not enchant this item");
	            	return;
	            }
	            // Each category accepts only enchant ids present in its list on Main. For example,
	            // a sharpness sign (id 16) clicked with armor is refused unless armorList contains
	            // 16.
	            if ((getItemCategory(itemId).equals("tool"))&&(!plugin.toolsList.contains(enchantId))){
	            	event.getPlayer().sendMessage("§1[§eEpicEnchant§1]§6 You can not enchant this item - Wrong Enchant for this tool.");
	            	return;
	            }
	            if ((getItemCategory(itemId).equals("bow"))&&(!plugin.bowList.contains(enchantId))){
	            	event.getPlayer().sendMessage("§1[§eEpicEnchant§1]§6 You can not enchant this item - Wrong Enchant for bow.");
	            	return;
	            }
	            if ((getItemCategory(itemId).equals("armor"))&&(!plugin.armorList.contains(enchantId))){
	            	event.getPlayer().sendMessage("§1[§eEpicEnchant§1]§6 You can not enchant this item - Wrong Enchant for this part of armor.");
	            	return;
	            }
	            int baseCost=Integer.parseInt(sign.getLine(2));
	            int currentLevel = event.getPlayer().getInventory().getItemInHand().getEnchantmentLevel(ench);
	            // The upgrade costs the base cost times the next level. With a base of 100 and the
	            // item at level 2, buying level 3 costs 300.
	            int cost=(currentLevel+1)*baseCost;
	            double balance = Main.econ.getBalance(event.getPlayer().getName());
	            int maxLevel=Integer.parseInt(sign.getLine(3));
	            
            	// A sign with maximum level 5 stops selling once the item reaches level 5.
            	if(currentLevel<maxLevel) {
    	            	// A plain right-click only quotes the price; the player must sneak while
    	            	// clicking to buy.
    	            	if (!event.getPlayer().isSneaking()){
    	            		event.getPlayer().sendMessage("§1[§eEpicEnchant§1]§6 Cost of upgrade is "+cost+"  You Have: "+balance);
    	            		return;
    	            	}
    	            	if (balance>=cost){
    	            		// Money is withdrawn before the enchantment is applied.
    	            		// addUnsafeEnchantment accepts levels and items that normal enchanting
    	            		// would reject, such as levels up to the sign's cap of 127.
    	            		Main.econ.withdrawPlayer(event.getPlayer().getName(), cost);
	            		    event.getPlayer().getInventory().getItemInHand().addUnsafeEnchantment(ench, currentLevel+1);
	            		    event.getPlayer().sendMessage("§1[§eEpicEnchant§1]§6 Successfully enchanted "+sign.getLine(1)+" to "+(currentLevel+1));
	            		    event.getPlayer().sendMessage("§1[§eEpicEnchant§1]§6 Your balance now: "+roundBalance(Main.econ.getBalance(event.getPlayer().getName())));
	            		    return;
    	            	}	
    	            	else {
    	            		event.getPlayer().sendMessage("§1[§eEpicEnchant§1]§6 You do not have enough money.");
    	            		return;
    	            	}	
	            }
            	else {
            		event.getPlayer().sendMessage("§1[§eEpicEnchant§1]§6 You can not enchant this item - Max level reached.");
            		return;
            	}	
	          }
	        }
	      }
    }
	/**
	 * Maps the lowercase sign name to the numeric id passed to Enchantment.getById and compared
	 * against Main's lists. Names not listed return -1.
	 */
	private int getEnchantIdByName(String enchantname) {
		switch(enchantname) {
		case "protection":  	
				return 0;
		case "fireprotection":     
				return 1;
		case "falling":         
				return 2;
		case "blast":           
			    return 3;
		case "projectile":      
			    return 4;
		case "respiration":     
			    return 5;
		case "aquaaffinity":    
			    return 6;
		case "sharpness":       
			    return 16;
		case "vsundead":        
			    return 17;
		case "vsarthropods":    
			    return 18;
		case "knockback":       
			    return 19;
		case "fireaspect":      
			    return 20;
		case "looting":         
			    return 21;
		case "efficiency":      
			    return 32;
		case "silktouch":       
			    return 33;
		case "unbreaking":      
			    return 34;
		case "fortune":         
			    return 35;
		case "damage":          
			    return 48;
		case "punch":           
			    return 49;
		case "flame":           
			    return 50;
		case "infinity":        
			    return 51;
		}
		return -1;
	}
	/**
	 * Sorts a numeric item type id into one of three categories, each of which selects an allowed
	 * list in Main. Any id not listed returns "unknow", which onPlayerInteract refuses.
	 */
	private String getItemCategory(int itemId) {
		switch(itemId) {
		case 298  : return "armor";
		case 299  : return "armor";
		case 306  : return "armor";
		case 307  : return "armor";
		case 314  : return "armor";
		case 308  : return "armor";
		case 309  : return "armor";
		case 310  : return "armor";
		case 311  : return "armor";
		case 312  : return "armor";
		case 313  : return "armor";
		case 300  : return "armor";
		case 301  : return "armor";
		case 302  : return "armor";
		case 303  : return "armor";
		case 304  : return "armor";
		case 305  : return "armor";
		case 315  : return "armor";
		case 316  : return "armor";
		case 317  : return "armor";
		case 290  : return "tool";
		case 291  : return "tool";
		case 269  : return "tool";
		case 270  : return "tool";
		case 271  : return "tool";
		case 268  : return "tool";
		case 256  : return "tool";
		case 277  : return "tool";
		case 278  : return "tool";
		case 279  : return "tool";
		case 275  : return "tool";
		case 257  : return "tool";
		case 274  : return "tool";
		case 273  : return "tool";
		case 283  : return "tool";
		case 284  : return "tool";
		case 285  : return "tool";
		case 286  : return "tool";
		case 258  : return "tool";
		case 292  : return "tool";
		case 293  : return "tool";
		case 294  : return "tool";
		case 267  : return "tool";
		case 272  : return "tool";
		case 276  : return "tool";
		case 261  : return "bow";
		}
		return "unknow";
	}
	
	


/**
 * Rounds to two decimals for display. For example, 7.891 × 100 = 789.1, Math.round gives 789, and
 * dividing by 100 gives 7.89.
 */
double roundBalance(double d)
 {
   d=d*100.0d;
   d=Math.round(d);
   d=d/100.0d;
   return(d);
 }
}
