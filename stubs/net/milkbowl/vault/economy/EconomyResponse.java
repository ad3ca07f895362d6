// Stand-in for Vault's EconomyResponse: what withdrawPlayer returns; the plug-in reads none of it.
package net.milkbowl.vault.economy;

public class EconomyResponse {
}
