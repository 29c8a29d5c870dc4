package util.slideswaphelper;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Tells WItemTouchHelperPlus which rows slide, which view of them moves, and how far.
 */
public class PlusItemSlideCallback {

    private String type;

    /**
     * "itemView": the holder's SlideSwapAction.ItemView() slides; otherwise the whole row does.
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * The view that slides for this holder, or null when the row does not slide.
     */
    View getSlideView(RecyclerView.ViewHolder holder) {
        if (!(holder instanceof SlideSwapAction)) {
            return null;
        }
        return "itemView".equals(type) ? ((SlideSwapAction) holder).ItemView() : holder.itemView;
    }

    float getSlideWidth(RecyclerView.ViewHolder holder) {
        return ((SlideSwapAction) holder).getActionWidth();
    }
}
