/*
 * Read-only result list. setContent shows the dialog and then joins the map's entries into one
 * text; the single button only closes it.
 */
package com.ixtavik.factory.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.ixtavik.factory.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Lists the server's answer per driver number after a waybill was sent: one line "number：message"
 * each.
 */
public class SendCarMessageDialog extends Dialog {
    TextView tv_content;
    TextView tv_sure;

    public SendCarMessageDialog(@NonNull Context context) {
        super(context, R.style.custom_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_send_car_message);
        initView();
    }

    public void initView() {
        tv_content = findViewById(R.id.tv_content);
        tv_sure = findViewById(R.id.tv_sure);
        tv_sure.setOnClickListener(v -> dismiss());
    }

    /**
     * Shows the dialog with one line per entry.
     */
    public void setContent(HashMap<String, String> messages) {
        // show() runs first because tv_content is only found in initView, which runs from
        // onCreate.
        show();
        StringBuilder text = new StringBuilder();
        // HashMap iteration order is unspecified, so the lines may not follow the order the
        // numbers were entered in.
        for (Map.Entry<String, String> entry : messages.entrySet()) {
            // A newline goes only between entries. For example, two entries give "a：x\nb：y", and
            // an empty map leaves the text empty.
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(entry.getKey()).append("：").append(entry.getValue());
        }
        tv_content.setText(text);
    }
}
