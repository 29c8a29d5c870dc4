// Stand-in for Tencent X5 (com.tencent.smtt.export.external.interfaces.WebResourceError), which is not
// served here: a load error, as android.webkit reports it.
package com.tencent.smtt.export.external.interfaces;

public abstract class WebResourceError {
    public abstract int getErrorCode();

    public abstract CharSequence getDescription();
}
