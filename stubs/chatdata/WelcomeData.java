// Stand-in for the chat SDK's welcome-message settings (the SDK is not served): what createWelcomeMessage reads.
package chatdata;

public class WelcomeData {
    private String avatar;
    private String body;
    private String name;
    private boolean hasKBLink;

    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public String getBody() { return body; }
    public void setBody(String body) { this.body = body; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public boolean isHasKBLink() { return hasKBLink; }
    public void setHasKBLink(boolean hasKBLink) { this.hasKBLink = hasKBLink; }
}
