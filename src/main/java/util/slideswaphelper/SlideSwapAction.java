package util.slideswaphelper;

import android.view.View;

/**
 * Implemented by a ViewHolder whose row slides left to reveal an action (e.g. delete) lying under it.
 */
public interface SlideSwapAction {

    /**
     * How far, in pixels, the row slides: the width of the revealed action.
     */
    float getActionWidth();

    /**
     * The view that slides (the row's content, lying over the action).
     */
    View ItemView();
}
