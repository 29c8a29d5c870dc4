package view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtavik.factory.R;

/**
 * A photo-upload tile: the image area (sample picture, then the uploaded photo) with a state text
 * along its bottom and an optional mark in its corner, and a caption below. XML attributes
 * info_title, info_image and info_text (res/values/lib.xml).
 */
public class InfoView extends LinearLayout {

    private RelativeLayout rlImage;
    private ImageView ivImg;
    private ImageView ivWaterMark;
    private TextView tv;

    public InfoView(Context context) {
        this(context, null);
    }

    public InfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.lib_info_view, this, true);
        rlImage = findViewById(R.id.lib_info_rl_image);
        ivImg = findViewById(R.id.lib_info_img);
        ivWaterMark = findViewById(R.id.lib_info_watermark);
        tv = findViewById(R.id.lib_info_tv);
        TextView title = findViewById(R.id.lib_info_title);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.InfoView);
        String titleText = a.getString(R.styleable.InfoView_info_title);
        if (titleText != null) {
            title.setText(titleText);
            title.setVisibility(VISIBLE);
        }
        int image = a.getResourceId(R.styleable.InfoView_info_image, 0);
        if (image != 0) {
            ivImg.setImageResource(image);
        }
        String text = a.getString(R.styleable.InfoView_info_text);
        tv.setText(text != null ? text : "点击上传");
        a.recycle();
    }

    /**
     * The image of the tile.
     */
    public ImageView getIvImg() {
        return ivImg;
    }

    /**
     * The whole image area, the place to listen for taps.
     */
    public RelativeLayout getRlImage() {
        return rlImage;
    }

    /**
     * The state text over the image.
     */
    public TextView getTv() {
        return tv;
    }

    /**
     * Sets the state text (e.g. "上传中", "上传成功", "查看").
     */
    public void setText(String text) {
        tv.setText(text);
    }

    /**
     * Colour (ARGB) behind the state text.
     */
    public void setTextBackground(int color) {
        tv.setBackgroundColor(color);
    }

    /**
     * Shows the drawable (e.g. a "verified" stamp) in the image's corner.
     */
    public void setWaterMark(int resId) {
        ivWaterMark.setImageResource(resId);
        ivWaterMark.setVisibility(VISIBLE);
    }
}
