package com.ixtavik.factory.bean;

/**
 * Tokens of the login and of a token refresh, with the subject (company) the user acts for.
 */
public class LoginBean {

    private String access_token;
    private String refresh_token;
    private String subjectId;
    private String userId;

    public String getAccess_token() {
        return access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getUserId() {
        return userId;
    }
}
