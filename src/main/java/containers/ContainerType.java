package containers;

/**
 * Kinds of home-screen blocks, by the containerType id the server sends with each block.
 * TYPE_SMALL_QR, TYPE_NEW_AND_POP_ITEMS and TYPE_LOGIN are also made on the device when the
 * blocks are merged or the sign-in prompt is added.
 */
public enum ContainerType {
    TYPE_POINTS(1),
    TYPE_QR(2),
    TYPE_SMALL_QR(3),
    TYPE_PROMO(4),
    TYPE_PERSONAL_PROMO(5),
    TYPE_NEWS(6),
    TYPE_CATEGORIES(7),
    TYPE_STORES(8),
    TYPE_MAIN_STORE(9),
    TYPE_NEW_ITEM(10),
    TYPE_POPULAR_ITEMS(11),
    TYPE_NEW_AND_POP_ITEMS(12),
    TYPE_SCAN_QR(13),
    TYPE_LOGIN(14);

    /**
     * The id the server sends as containerType. It is not ordinal(): TYPE_POINTS has ordinal 0 but
     * id 1. Reordering or renumbering the constants would misread the server's blocks.
     */
    private final int containerId;

    ContainerType(int containerId) {
        this.containerId = containerId;
    }

    public int getContainerId() {
        return containerId;
    }
}
