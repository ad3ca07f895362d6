// Stand-in for Bukkit's Sign: a block state with four lines.
package org.bukkit.block;

public interface Sign extends BlockState {
	String getLine(int index);
}
