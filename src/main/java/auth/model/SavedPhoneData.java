package auth.model;

/**
 * The phone last entered on the sign-in screens, offered again as the default.
 */
public class SavedPhoneData {
    private final String phone;

    /**
     * Stored as given, with no formatting; null is not rejected.
     */
    public SavedPhoneData(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }
}
