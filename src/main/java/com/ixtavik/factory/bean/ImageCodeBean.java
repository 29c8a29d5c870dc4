package com.ixtavik.factory.bean;

/**
 * Image captcha of GET /auth/api/v1/imgVerify/imgCode: img is the picture in Base64,
 * verifyKey goes back with the typed code.
 */
public class ImageCodeBean {

    private String img;
    private String verifyKey;

    public String getImg() {
        return img;
    }

    public String getVerifyKey() {
        return verifyKey;
    }
}
