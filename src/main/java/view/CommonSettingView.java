/*
 * A horizontal row that inflates its own layout into itself, then reads its XML attributes into
 * the inner views. The getters expose those views so screens can change texts or the arrow later.
 */
package view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtavik.factory.R;

/**
 * A settings row: an optional icon, the left name, the right name and an arrow. XML attributes
 * csv_left_name, csv_right_name, csv_left_icon and csv_show_arrow (res/values/lib.xml).
 */
public class CommonSettingView extends LinearLayout {

    private ImageView ivIcon;
    private TextView txtName;
    private TextView rightName;
    private ImageView ivNext;

    public CommonSettingView(Context context) {
        this(context, null);
    }

    public CommonSettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // White is only a fallback, so a background set in XML is kept.
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        // The 15dp side padding applies only when both sides are zero; at density 3 that is 45 px.
        // Setting either side in XML keeps both as written.
        if (getPaddingLeft() == 0 && getPaddingRight() == 0) {
            int padding = (int) (15 * getResources().getDisplayMetrics().density);
            setPadding(padding, getPaddingTop(), padding, getPaddingBottom());
        }
        setMinimumHeight((int) (50 * getResources().getDisplayMetrics().density));
        // Inflation must come before the findViewById calls, because the children exist only once
        // it has run.
        LayoutInflater.from(context).inflate(R.layout.lib_common_setting_view, this, true);
        ivIcon = findViewById(R.id.lib_csv_icon);
        txtName = findViewById(R.id.lib_csv_name);
        rightName = findViewById(R.id.lib_csv_right_name);
        ivNext = findViewById(R.id.lib_csv_next);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonSettingView);
        // A missing attribute gives null, which shows as empty text.
        txtName.setText(a.getString(R.styleable.CommonSettingView_csv_left_name));
        rightName.setText(a.getString(R.styleable.CommonSettingView_csv_right_name));
        // With no icon given, the id is 0 and the icon keeps the visibility its layout gives it.
        int icon = a.getResourceId(R.styleable.CommonSettingView_csv_left_icon, 0);
        if (icon != 0) {
            ivIcon.setImageResource(icon);
            ivIcon.setVisibility(VISIBLE);
        }
        // The arrow is shown unless csv_show_arrow is false.
        ivNext.setVisibility(a.getBoolean(R.styleable.CommonSettingView_csv_show_arrow, true) ? VISIBLE : GONE);
        // The TypedArray is recycled only after every attribute has been read.
        a.recycle();
    }

    /**
     * The left name.
     */
    public TextView getTxtName() {
        return txtName;
    }

    /**
     * The text on the right.
     */
    public TextView getRightName() {
        return rightName;
    }

    /**
     * The arrow at the right end.
     */
    public ImageView getIvNext() {
        return ivNext;
    }
}
