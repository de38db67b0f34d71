/*
 * Plain holder of a member's id, nickname, avatar and phone, filled through setters only. It has
 * no getters or logic, and any field that is never set stays null.
 */
package com.dravator.basic.dao.model.params.priralor;

/**
 * Member synced to the service; all empty on logout (JSON body)
 */
public class PriraLorHeaderMemberParam {

    private String memberId;
    private String memberNickname;
    private String memberAvatar;
    private String mobile;

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setMemberNickname(String memberNickname) {
        this.memberNickname = memberNickname;
    }

    public void setMemberAvatar(String memberAvatar) {
        this.memberAvatar = memberAvatar;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
