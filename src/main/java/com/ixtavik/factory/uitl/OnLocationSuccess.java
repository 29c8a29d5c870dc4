/*
 * Callback pair that reports either a Baidu location result or a failure message.
 */
package com.ixtavik.factory.uitl;

import com.baidu.location.BDLocation;

public interface OnLocationSuccess {
    void getBdLocationSuccess(BDLocation location);
    void getBdLocationFailed(String msg);
}
