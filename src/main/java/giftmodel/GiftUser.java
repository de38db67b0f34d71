package giftmodel;

/**
 * Stands in for the missing sender of a gift shown by GiftAnimLayout: id, name and avatar.
 */
public class GiftUser {

    private final String senderId;
    private final String name;
    private final String avatar;

    public GiftUser(String senderId, String name, String avatar) {
        this.senderId = senderId;
        this.name = name;
        this.avatar = avatar;
    }

    public String getSenderId() {
        return senderId;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }
}
