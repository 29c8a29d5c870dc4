// Stand-in for Android-PickerView (com.bigkoo.pickerview.view.OptionsPickerView), which is not served
// here. A dialog with up to three linked wheels (android.widget.NumberPicker, tagged "options1".."options3")
// under either the screen's custom layout (its CustomListener wires the buttons) or a plain bar with
// cancel, title and confirm. returnData() hands the picked indexes to the OnOptionsSelectListener.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * Builds a Dialog whose content stacks either the builder's custom layout or a cancel, title and
 * confirm bar above three NumberPicker wheels, each hidden until filled. setPicker stores the
 * nested lists and fills the wheels. Turning wheel 1 refills wheels 2 and 3, and turning wheel 2
 * refills wheel 3; each keeps its old index, clamped to the new list, unless isRestoreItem resets
 * it to 0. A missing or empty level shows one blank item. The system NumberPicker stands in for
 * the library's own wheel widget, so the builder's colours and text size have no effect.
 */
public class OptionsPickerView<T> {
    private final OptionsPickerBuilder builder;
    private final Dialog dialog;
    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private final NumberPicker wheel3;
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        this.builder = builder;
        dialog = new Dialog(builder.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(builder.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        if (builder.layoutRes != 0) {
            View custom = LayoutInflater.from(builder.context).inflate(builder.layoutRes, root, false);
            root.addView(custom);
            if (builder.customListener != null) {
                builder.customListener.customLayout(custom);
            }
        } else {
            root.addView(defaultBar());
        }
        LinearLayout wheels = new LinearLayout(builder.context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheel1 = newWheel("options1", wheels);
        wheel2 = newWheel("options2", wheels);
        wheel3 = newWheel("options3", wheels);
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        wheel1.setOnValueChangedListener((picker, oldVal, newVal) -> {
            fillLevel2();
            fillLevel3();
        });
        wheel2.setOnValueChangedListener((picker, oldVal, newVal) -> fillLevel3());
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(builder.cancelable);
        if (!builder.isDialog) {
            // Not a dialog in the library's sense: a full-width panel at the bottom of the screen.
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private View defaultBar() {
        LinearLayout bar = new LinearLayout(builder.context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = barText("取消");
        TextView title = barText(builder.titleText == null ? "" : builder.titleText);
        title.setGravity(Gravity.CENTER);
        TextView submit = barText("确定");
        cancel.setOnClickListener(v -> dismiss());
        submit.setOnClickListener(v -> {
            returnData();
            dismiss();
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        return bar;
    }

    private TextView barText(String text) {
        TextView view = new TextView(builder.context);
        view.setText(text);
        view.setPadding(30, 30, 30, 30);
        return view;
    }

    private NumberPicker newWheel(String tag, LinearLayout parent) {
        NumberPicker wheel = new NumberPicker(builder.context);
        wheel.setTag(tag);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setVisibility(View.GONE);
        parent.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items,
                          List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        fill(wheel1, options1Items, 0);
        fillLevel2();
        fillLevel3();
    }

    /** Puts the wheels on the given indexes, as turning them would. */
    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        fill(wheel1, options1Items, option1);
        fill(wheel2, level2(), option2);
        fill(wheel3, level3(), option3);
    }

    private List<?> level2() {
        if (options2Items == null) {
            return null;
        }
        return wheel1.getValue() < options2Items.size() ? options2Items.get(wheel1.getValue()) : null;
    }

    private List<?> level3() {
        if (options3Items == null || wheel1.getValue() >= options3Items.size()) {
            return null;
        }
        List<List<T>> items = options3Items.get(wheel1.getValue());
        return items != null && wheel2.getValue() < items.size() ? items.get(wheel2.getValue()) : null;
    }

    private void fillLevel2() {
        if (options2Items != null) {
            fill(wheel2, level2(), builder.isRestoreItem ? 0 : wheel2.getValue());
        }
    }

    private void fillLevel3() {
        if (options3Items != null) {
            fill(wheel3, level3(), builder.isRestoreItem ? 0 : wheel3.getValue());
        }
    }

    private static void fill(NumberPicker wheel, List<?> items, int index) {
        wheel.setVisibility(View.VISIBLE);
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        if (items == null || items.isEmpty()) {
            wheel.setMaxValue(0);
            wheel.setDisplayedValues(new String[]{""});
            wheel.setValue(0);
            return;
        }
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = text(items.get(i));
        }
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(Math.max(0, Math.min(index, texts.length - 1)));
        wheel.setWrapSelectorWheel(false);
    }

    /** IPickerViewData items show their getPickerViewText(), others their toString(). */
    private static String text(Object item) {
        if (item == null) {
            return "";
        }
        return item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : item.toString();
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** Hands the wheels' current indexes to the OnOptionsSelectListener (0 for an unused wheel). */
    public void returnData() {
        if (builder.optionsSelectListener != null) {
            builder.optionsSelectListener.onOptionsSelect(wheel1.getValue(),
                    wheel2.getVisibility() == View.VISIBLE ? wheel2.getValue() : 0,
                    wheel3.getVisibility() == View.VISIBLE ? wheel3.getValue() : 0, null);
        }
    }

    public Dialog getDialog() {
        return dialog;
    }
}
