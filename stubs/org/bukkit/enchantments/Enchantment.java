// Stand-in for Bukkit's Enchantment: one instance per pre-1.13 enchantment id.
package org.bukkit.enchantments;

import java.util.HashMap;
import java.util.Map;

public class Enchantment {
	private static final Map<Integer, Enchantment> BY_ID = new HashMap<>();
	private final int id;

	private Enchantment(int id) {
		this.id = id;
	}

	public static Enchantment getById(int id) {
		return BY_ID.computeIfAbsent(id, Enchantment::new);
	}

	@Override
	public String toString() {
		return "Enchantment[" + id + "]";
	}
}
