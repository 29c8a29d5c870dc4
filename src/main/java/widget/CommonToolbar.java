/*
 * Inflates core_common_toolbar and looks up its title, right text button, right image and back
 * arrow, then applies the title, backVisible and rightImage XML attributes. The back arrow
 * finishes the hosting activity, found by unwrapping the context. Callers attach behaviour to the
 * right-hand buttons through the getters.
 */
package widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtavik.factory.R;

/**
 * Title bar: a back arrow that finishes the activity, a centred title, and on the right a text
 * button and an image button. The title comes from app:title or setTitle; the image from
 * app:rightImage, which shows it; app:backVisible="false" hides the arrow.
 */
public class CommonToolbar extends RelativeLayout {

    private TextView tvTitle;
    private TextView btnRight;
    private ImageView imgRightOne;

    public CommonToolbar(Context context) {
        this(context, null);
    }

    public CommonToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.core_common_toolbar, this, true);
        tvTitle = findViewById(R.id.core_toolbar_title);
        btnRight = findViewById(R.id.core_toolbar_right);
        imgRightOne = findViewById(R.id.core_toolbar_right_img);
        View back = findViewById(R.id.core_toolbar_back);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonToolbar);
        // With no title attribute this is null, which shows an empty title.
        tvTitle.setText(a.getString(R.styleable.CommonToolbar_title));
        // The arrow is shown unless backVisible is explicitly false.
        back.setVisibility(a.getBoolean(R.styleable.CommonToolbar_backVisible, true) ? VISIBLE : GONE);
        // The image is made visible only when rightImage is set; otherwise its visibility stays as
        // the layout declares it.
        if (a.hasValue(R.styleable.CommonToolbar_rightImage)) {
            imgRightOne.setImageDrawable(a.getDrawable(R.styleable.CommonToolbar_rightImage));
            imgRightOne.setVisibility(VISIBLE);
        }
        // Every attribute has already been read, so the TypedArray can be recycled here.
        a.recycle();
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        });
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public TextView getBtnRight() {
        return btnRight;
    }

    public View getImgRightOne() {
        return imgRightOne;
    }

    /**
     * Walks down the ContextWrapper chain; a theme wrapper around an activity yields that
     * activity, and a context with no activity beneath it yields null, in which case the back
     * arrow does nothing.
     */
    private Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
