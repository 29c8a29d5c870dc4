// Stand-in for the freight-platform location SDK (com.hdgq.locationlib.listener.OnResultListener), which is
// not served here: the platform's answer, with the shipping notes concerned or an error code and message.
package com.hdgq.locationlib.listener;

import com.hdgq.locationlib.entity.ShippingNoteInfo;

import java.util.List;

public interface OnResultListener {
    void onSuccess(List<ShippingNoteInfo> shippingNoteInfos);

    void onFailure(String errorCode, String errorMsg);
}
