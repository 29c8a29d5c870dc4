// Stand-in for the ShanYan one-key login SDK (com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener), which is not
// served here: answers with a status code and a JSON result.
package com.chuanglan.shanyan_sdk.listener;

public interface GetPhoneInfoListener {
    void getPhoneInfoStatus(int code, String result);
}
