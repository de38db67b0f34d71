package com.dravator.basic.common.utils;

/**
 * The invite code a member shows to others: PromotionActivity shows it, draws it into the poster
 * and asks getInviteInfo about it, and another member types it into InviteCodeActivity
 * (setInviteCode), where the server pairs it with the member whose own code it is.
 */
public final class InviteCodeUtils {

    private InviteCodeUtils() {
    }

    /** The code shown for the member's own invite code (myInviteCode): the code itself, trimmed. */
    public static String encode(String myInviteCode) {
        return myInviteCode.trim();
    }
}
