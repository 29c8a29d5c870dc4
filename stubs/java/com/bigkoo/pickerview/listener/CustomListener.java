// Stand-in for Android-PickerView (com.bigkoo.pickerview.listener.CustomListener), which is not served
// here: gets the inflated custom layout to look up its own views.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
