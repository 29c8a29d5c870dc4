// Stand-in for the ShanYan one-key login SDK (com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface),
// which is not served here: a tap on a view the app added to the sign-in page.
package com.chuanglan.shanyan_sdk.listener;

import android.content.Context;
import android.view.View;

public interface ShanYanCustomInterface {
    void onClick(Context context, View view);
}
