package syvitor.util.iap;

/**
 * Play Billing's response codes; getValue is the code the billing client reports.
 */
public enum E_PurchaseResponse {
    /**
     * The codes are not ordinals, since they start at -2. Convert with getValue, never with
     * ordinal().
     */
    FEATURE_NOT_SUPPORTED(-2),
    SERVICE_DISCONNECTED(-1),
    OK(0),
    USER_CANCELED(1),
    SERVICE_UNAVAILABLE(2),
    BILLING_UNAVAILABLE(3),
    ITEM_UNAVAILABLE(4),
    DEVELOPER_ERROR(5),
    ERROR(6),
    ITEM_ALREADY_OWNED(7),
    ITEM_NOT_OWNED(8);

    private final int value;

    E_PurchaseResponse(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
