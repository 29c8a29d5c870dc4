// Stand-in for the ShanYan one-key login SDK (com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener), which is not
// served here: answers with a status code and a JSON result.
package com.chuanglan.shanyan_sdk.listener;

public interface OpenLoginAuthListener {
    void getOpenLoginAuthStatus(int code, String result);
}
