// Stand-in for Bukkit's Action: the clicks that the stand-in server sends.
package org.bukkit.event.block;

public enum Action {
	RIGHT_CLICK_BLOCK, LEFT_CLICK_BLOCK
}
