// Stand-in for a sign block placed in the world, with the lines it was given.
package standin;

import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.Sign;

public class StandInSign implements Block, Sign {
	private final String[] lines;

	public StandInSign(String[] lines) {
		this.lines = lines;
	}

	@Override
	public BlockState getState() {
		return this;
	}

	@Override
	public String getLine(int index) {
		return lines[index];
	}

	@Override
	public String toString() {
		return String.join(" | ", lines);
	}
}
