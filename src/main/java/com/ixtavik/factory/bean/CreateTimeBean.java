package com.ixtavik.factory.bean;

import java.io.Serializable;

/**
 * The fleet as getMyTeam, createTeam and createInviteCode answer it: captain and invite
 * code. Travels in the "createTime" extra.
 */
public class CreateTimeBean implements Serializable {

    private String inviteCode;
    private String realName;
    private String userMobile;
    private String userId;

    public String getInviteCode() {
        return inviteCode;
    }

    public String getRealName() {
        return realName;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public String getUserId() {
        return userId;
    }
}
