/*
 * Pairs a box's inventory slot with the matching slot inside that box.
 */
package midevio.skatric;

public record ShulkerSearchResult(int shulkerSlot, int itemSlot) {}
