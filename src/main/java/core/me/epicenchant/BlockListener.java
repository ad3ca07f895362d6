/*
 * Turns signs whose first line reads [epicenchant] (in any case) into enchant shop signs when a
 * player writes them. Only operators may create one. The second line must be an accepted
 * enchantment name, the third an integer cost, and the fourth a maximum level, which is clamped or
 * defaulted. Each failed check cancels the sign change and tells the player why. On success the
 * header is rewritten in colour, which is the form PlayerListener matches on.
 */
package core.me.epicenchant;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.SignChangeEvent;

public class BlockListener implements Listener{

	public BlockListener(Main instance){
	}
	@EventHandler
	public void onSignChange(SignChangeEvent event) {
		// Signs with any other header are left untouched.
		if (event.getLine(0).equalsIgnoreCase("[epicenchant]")) {
			if (event.getPlayer().isOp()==false){
				event.getPlayer().sendMessage("§1[§eEpicEnchant§1]§6 You can't place Enchant signs.");
				event.setCancelled(true);
				return;
			}
			if (!isCorrectEnchantment(event.getLine(1).toLowerCase())){
				event.getPlayer().sendMessage("§1[§eEpicEnchant§1]§6 You typed incorrect enchantment !");
				event.setCancelled(true);
				return;
			}
			if (!isInteger(event.getLine(2))){
				event.getPlayer().sendMessage("§1[§eEpicEnchant§1]§6 Cost must be Integer.");
				event.setCancelled(true);
				return;
			}else {
				// The maximum level is clamped to 1..127. For example, "200" becomes "127", "0"
				// becomes "1", and a blank or non-numeric line becomes "127".
				if (isInteger(event.getLine(3))){
					if (Integer.parseInt(event.getLine(3))>127){	 event.setLine(3, "127");}else{
					    if (Integer.parseInt(event.getLine(3))<1){event.setLine(3, "1");}
					}
				}else{event.setLine(3, "127");}
			}

			event.getPlayer().sendMessage("§1[§eEpicEnchant§1]§6 Shop created succesfully.");
			// PlayerListener compares against this exact coloured header, so changing it here
			// means changing it there too.
			event.setLine(0, "§6[EpicEnchant]");
			// Capitalises the first letter and lowercases the rest, so "SHARPNESS" becomes
			// "Sharpness". PlayerListener lowercases the line again before looking up the id.
			event.setLine(1, event.getLine(1).substring(0, 1).toUpperCase()+event.getLine(1).substring(1).toLowerCase());
		}
	}
	/**
	 * Any parse failure counts as not an integer, including a null line, since Integer.parseInt
	 * throws NumberFormatException on null.
	 */
	private boolean isInteger(String input){
		  try{
			Integer.parseInt(input);
			return true;
		  }catch(Exception e) {
		    return false;
		  }
	}


	/**
	 * Names must be lowercase with no spaces. This set matches the keys of
	 * PlayerListener.getEnchantIdByName, so a name added here also needs an id there.
	 */
	private boolean isCorrectEnchantment(String name) {
		switch(name) {
		case "protection":  	return true;
		case "fireprotection":     return true;
		case "falling":         return true;
		case "blast":           return true;
		case "projectile":      return true;
		case "respiration":     return true;
		case "aquaaffinity":    return true;
		case "sharpness":       return true;
		case "vsundead":        return true;
		case "vsarthropods":    return true;
		case "knockback":       return true;
		case "fireaspect":      return true;
		case "looting":         return true;
		case "efficiency":      return true;
		case "silktouch":       return true;
		case "unbreaking":      return true;
		case "fortune":         return true;
		case "damage":          return true;
		case "punch":           return true;
		case "flame":           return true;
		case "infinity":        return true;
		}
		return false;
	}

}
