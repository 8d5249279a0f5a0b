// Stand-in for AndroidPicker 1.5: a year-month picker dialog (two NumberPicker wheels within a range) that reports
// the pick as strings, the month with two digits ("2018", "03").
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Locale;

/**
 * Builds a year wheel clamped to the range and a two-digit month wheel whose bounds are recomputed
 * from the current year whenever the year changes, so only the first and last years lose months.
 * On submit the wheel values become the selection and reach the listener as strings.
 */
public class DatePicker extends WheelPicker {

    public static final int YEAR_MONTH = 1;

    private int startYear = 2000;
    private int startMonth = 1;
    private int endYear = 2050;
    private int endMonth = 12;
    private int selectedYear = startYear;
    private int selectedMonth = startMonth;
    private NumberPicker yearWheel;
    private NumberPicker monthWheel;
    private OnYearMonthPickListener onYearMonthPickListener;

    public interface OnYearMonthPickListener {
        void onDatePicked(String year, String month);
    }

    /** Only the year-month mode exists in this stand-in. */
    public DatePicker(Activity activity, int mode) {
        super(activity);
    }

    /** The day is not used in year-month mode. */
    public void setRangeStart(int startYear, int startMonth, int startDay) {
        this.startYear = startYear;
        this.startMonth = startMonth;
    }

    public void setRangeEnd(int endYear, int endMonth, int endDay) {
        this.endYear = endYear;
        this.endMonth = endMonth;
    }

    public void setSelectedItem(int year, int month) {
        selectedYear = year;
        selectedMonth = month;
    }

    public void setOnDatePickListener(OnYearMonthPickListener listener) {
        onYearMonthPickListener = listener;
    }

    public String getSelectedYear() {
        return String.valueOf(selectedYear);
    }

    public String getSelectedMonth() {
        return String.format(Locale.US, "%02d", selectedMonth);
    }

    @Override
    protected View makeCenterView() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        yearWheel = newWheel();
        yearWheel.setMinValue(startYear);
        yearWheel.setMaxValue(endYear);
        applyCycle(yearWheel);
        yearWheel.setValue(Math.max(startYear, Math.min(endYear, selectedYear)));
        monthWheel = newWheel();
        monthWheel.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return String.format(Locale.US, "%02d", value);
            }
        });
        updateMonthRange(selectedMonth);
        yearWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateMonthRange(monthWheel.getValue());
            }
        });
        layout.addView(yearWheel);
        layout.addView(monthWheel);
        return layout;
    }

    /** Months outside the range in the first and last year are left out. */
    private void updateMonthRange(int month) {
        int year = yearWheel.getValue();
        int min = year == startYear ? startMonth : 1;
        int max = year == endYear ? endMonth : 12;
        monthWheel.setMinValue(min);
        monthWheel.setMaxValue(max);
        applyCycle(monthWheel);
        monthWheel.setValue(Math.max(min, Math.min(max, month)));
    }

    @Override
    protected void onSubmit() {
        selectedYear = yearWheel.getValue();
        selectedMonth = monthWheel.getValue();
        if (onYearMonthPickListener != null) {
            onYearMonthPickListener.onDatePicked(getSelectedYear(), getSelectedMonth());
        }
    }
}
