/*
 * Shows core_request_dialog as a title-less dialog on a transparent window background, so only the
 * layout's own content is visible. Touches outside the dialog do not dismiss it, while its
 * cancelable setting is left at the default.
 */
package view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.ixtavik.factory.R;

/**
 * Loading dialog shown while a request or a location fix is pending.
 */
public class RequestDialog extends Dialog {

    public RequestDialog(Context context) {
        super(context);
        // The window feature has to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.core_request_dialog);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setCanceledOnTouchOutside(false);
    }
}
