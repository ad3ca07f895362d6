// Stand-in for Vault's EconomyResponse, of which the plug-in reads nothing.
package net.milkbowl.vault.economy;

public class EconomyResponse {
}
