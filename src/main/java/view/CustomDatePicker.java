/*
 * A bottom dialog of five number wheels built once in the constructor and reused by every show.
 * The begin and end strings become milliseconds that set the year wheel's span and clamp both the
 * shown and the returned time. Month, day, hour and minute wheels always cover their full ranges,
 * so out-of-range picks are corrected only by that clamping. The mode setters change fields that
 * show and getSelectedTime read, so they must be called before show. Confirm dismisses the dialog,
 * then passes the clamped time to the callback.
 */
package view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.NumberPicker;

import com.ixtavik.factory.R;

import java.util.Calendar;

import util.DateFormatUtils;

/**
 * A bottom dialog that picks a day (year, month, day), a month (setCanOnlyShowYearAndMonth) or a
 * day with hour and minute (setCanShowPreciseTime), between a begin and an end time given as
 * "yyyy-MM-dd HH:mm". "确定" hands the picked time (clamped to that range) to the callback.
 */
public class CustomDatePicker {

    /**
     * It is called only from the confirm button.
     */
    private final Callback callback;
    /**
     * Epoch milliseconds, used as the year wheel's span and as the clamp bounds.
     */
    private final long beginTime;
    private final long endTime;
    private final Dialog dialog;
    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker dayPicker;
    private final NumberPicker hourPicker;
    private final NumberPicker minutePicker;
    private boolean canShowPreciseTime;
    private boolean canOnlyShowYearAndMonth;

    public CustomDatePicker(Context context, Callback callback, String beginDateStr, String endDateStr) {
        this.callback = callback;
        this.beginTime = DateFormatUtils.str2Long(beginDateStr, true);
        this.endTime = DateFormatUtils.str2Long(endDateStr, true);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.lib_date_picker, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // getWindow can return null, so gravity and size are set only when a window exists.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        yearPicker = view.findViewById(R.id.lib_date_year);
        monthPicker = view.findViewById(R.id.lib_date_month);
        dayPicker = view.findViewById(R.id.lib_date_day);
        hourPicker = view.findViewById(R.id.lib_date_hour);
        minutePicker = view.findViewById(R.id.lib_date_minute);

        Calendar begin = Calendar.getInstance();
        begin.setTimeInMillis(beginTime);
        Calendar end = Calendar.getInstance();
        end.setTimeInMillis(endTime);
        // Only the year is bounded. With begin 2020-03-15 and end 2025-06-01 the wheel runs 2020
        // to 2025, and January 2020 can still be picked, then gets clamped.
        yearPicker.setMinValue(begin.get(Calendar.YEAR));
        yearPicker.setMaxValue(end.get(Calendar.YEAR));
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        // The day maximum is set later by updateDayRange, which tracks the chosen year and month.
        dayPicker.setMinValue(1);
        hourPicker.setMinValue(0);
        hourPicker.setMaxValue(23);
        minutePicker.setMinValue(0);
        minutePicker.setMaxValue(59);
        // Changing the year or month refits the day range. Moving from a January 31st to February
        // 2023 lowers the maximum to 28, and the wheel's value drops with it.
        NumberPicker.OnValueChangeListener dayRange = (picker, oldVal, newVal) -> updateDayRange();
        yearPicker.setOnValueChangedListener(dayRange);
        monthPicker.setOnValueChangedListener(dayRange);

        view.findViewById(R.id.lib_date_cancel).setOnClickListener(v -> dialog.dismiss());
        view.findViewById(R.id.lib_date_confirm).setOnClickListener(v -> {
            // Dismissing first means the dialog is already closed when the callback runs.
            dialog.dismiss();
            this.callback.onTimeSelected(getSelectedTime());
        });
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    /**
     * Also offers hour and minute.
     */
    public void setCanShowPreciseTime(boolean canShowPreciseTime) {
        this.canShowPreciseTime = canShowPreciseTime;
    }

    /**
     * Offers year and month only (the day is then the 1st); wins over setCanShowPreciseTime.
     */
    public void setCanOnlyShowYearAndMonth(boolean canOnlyShowYearAndMonth) {
        this.canOnlyShowYearAndMonth = canOnlyShowYearAndMonth;
    }

    /**
     * Whether the wheels wrap around from their last value to their first.
     */
    public void setScrollLoop(boolean canLoop) {
        yearPicker.setWrapSelectorWheel(canLoop);
        monthPicker.setWrapSelectorWheel(canLoop);
        dayPicker.setWrapSelectorWheel(canLoop);
        hourPicker.setWrapSelectorWheel(canLoop);
        minutePicker.setWrapSelectorWheel(canLoop);
    }

    /**
     * Whether the dialog slides in from the bottom.
     */
    public void setCanShowAnim(boolean canShowAnim) {
        Window window = dialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(canShowAnim ? android.R.style.Animation_InputMethod : 0);
        }
    }

    /**
     * Shows the dialog with the wheels at the time "yyyy-MM-dd HH:mm".
     */
    public void show(String dateStr) {
        // The starting time is clamped too, so a date after endTime opens on endTime.
        long time = Math.max(beginTime, Math.min(endTime, DateFormatUtils.str2Long(dateStr, true)));
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        yearPicker.setValue(calendar.get(Calendar.YEAR));
        monthPicker.setValue(calendar.get(Calendar.MONTH) + 1);
        // The day maximum must fit the shown month before the day is set, or a day such as the
        // 31st could be cut to a stale maximum.
        updateDayRange();
        dayPicker.setValue(calendar.get(Calendar.DAY_OF_MONTH));
        hourPicker.setValue(calendar.get(Calendar.HOUR_OF_DAY));
        minutePicker.setValue(calendar.get(Calendar.MINUTE));
        // Visibility is applied here, so mode changes take effect at the next show.
        dayPicker.setVisibility(canOnlyShowYearAndMonth ? View.GONE : View.VISIBLE);
        int timeVisibility = canShowPreciseTime && !canOnlyShowYearAndMonth ? View.VISIBLE : View.GONE;
        hourPicker.setVisibility(timeVisibility);
        minutePicker.setVisibility(timeVisibility);
        dialog.show();
    }

    private void updateDayRange() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // clear removes leftover time fields; the month is zero-based, hence the minus one, and
        // day 1 lets getActualMaximum count that month.
        calendar.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
        dayPicker.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    private long getSelectedTime() {
        Calendar calendar = Calendar.getInstance();
        // After clear, the hour, minute and seconds are zero, so the day and month modes return
        // midnight.
        calendar.clear();
        calendar.set(yearPicker.getValue(), monthPicker.getValue() - 1,
                canOnlyShowYearAndMonth ? 1 : dayPicker.getValue());
        if (canShowPreciseTime && !canOnlyShowYearAndMonth) {
            calendar.set(Calendar.HOUR_OF_DAY, hourPicker.getValue());
            calendar.set(Calendar.MINUTE, minutePicker.getValue());
        }
        // The result is clamped again: picking February 2020 against a begin of 2020-03-15 returns
        // the begin time itself.
        return Math.max(beginTime, Math.min(endTime, calendar.getTimeInMillis()));
    }

    public interface Callback {
        /**
         * Receives epoch milliseconds of the picked, clamped time, counted in the device's default
         * time zone.
         */
        void onTimeSelected(long timestamp);
    }
}
