// Stand-in for Tencent X5 (com.tencent.smtt.export.external.interfaces.WebResourceRequest), which is not
// served here: the request a web page made, as android.webkit reports it.
package com.tencent.smtt.export.external.interfaces;

import android.net.Uri;

public interface WebResourceRequest {
    Uri getUrl();

    boolean isForMainFrame();
}
