// Stand-in for Vault's net.milkbowl.vault.economy.EconomyResponse (a host plug-in, not rebuilt): the outcome of a transaction.
package net.milkbowl.vault.economy;

/**
 * Empty, unlike Vault's, which holds amount, balance, type and error message.
 */
public class EconomyResponse {
}
