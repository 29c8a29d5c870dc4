package com.ixtavik.factory.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixtavik.factory.R;

/**
 * Progress of a batch of profit-sharing (分账) requests. It cannot be closed while the batch runs;
 * at 100% it shows the successes and failures and its button calls fenZhangCancel().
 */
public class FenZhangChangeDialog extends Dialog {
    ProgressBar pb_progress;
    TextView tv_progress;
    TextView tv_result;
    TextView tv_sure;
    private SubmitCallBack callBack;

    public FenZhangChangeDialog(@NonNull Context context) {
        super(context, R.style.custom_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_fen_zhang_change);
        initView();
    }

    public void initView() {
        setCancelable(false);
        pb_progress = findViewById(R.id.pb_progress);
        tv_progress = findViewById(R.id.tv_progress);
        tv_result = findViewById(R.id.tv_result);
        tv_sure = findViewById(R.id.tv_sure);
        tv_sure.setOnClickListener(v -> {
            if (callBack != null) {
                callBack.fenZhangCancel();
            } else {
                dismiss();
            }
        });
    }

    public void setCallBack(SubmitCallBack callBack) {
        this.callBack = callBack;
    }

    public interface SubmitCallBack {
        void fenZhangCancel();
    }

    /**
     * Call after show(). percent runs 0 to 100; success and fail are read at 100.
     */
    public void setContent(int total, int percent, int success, int fail) {
        pb_progress.setProgress(percent);
        tv_progress.setText("共" + total + "笔，已处理" + percent + "%");
        if (percent >= 100) {
            tv_result.setText("成功" + success + "笔，失败" + fail + "笔");
            tv_result.setVisibility(View.VISIBLE);
            tv_sure.setVisibility(View.VISIBLE);
        } else {
            tv_result.setVisibility(View.GONE);
            tv_sure.setVisibility(View.GONE);
        }
    }
}
