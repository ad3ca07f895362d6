// Stand-in for Bukkit's Player, with the members that the plug-in calls.
package org.bukkit.entity;

import org.bukkit.inventory.PlayerInventory;

public interface Player {
	String getName();

	boolean isOp();

	boolean isSneaking();

	PlayerInventory getInventory();

	void sendMessage(String message);
}
