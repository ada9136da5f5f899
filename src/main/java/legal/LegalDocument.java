package legal;

/**
 * A document to show on the web screen: its title and address. It travels to ShowLegalInfoFragment
 * as JSON, so the fields keep their names.
 */
public class LegalDocument {
    public String title;
    public String url;

    /**
     * The no-argument constructor is for the JSON reader, which makes the object first and then
     * fills title and url.
     */
    public LegalDocument() {
    }

    public LegalDocument(String title, String url) {
        this.title = title;
        this.url = url;
    }
}
