package util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixtavik.factory.R;

/**
 * Small view helpers.
 */
public class ViewUtil {

    /**
     * The drawable with its bounds set to its own size, ready for TextView.setCompoundDrawables.
     */
    public static Drawable getDrawble(Context context, int resId) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }

    /**
     * A TabLayout custom view showing titles[index]; its text colour follows the tab's selected state.
     */
    public static View getTabView(Context context, int index, String[] titles) {
        View view = LayoutInflater.from(context).inflate(R.layout.lib_tab_item, null);
        TextView textView = view.findViewById(R.id.lib_tab_text);
        textView.setText(titles[index]);
        return view;
    }
}
