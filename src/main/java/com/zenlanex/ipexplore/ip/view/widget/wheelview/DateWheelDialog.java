/*
 * Year-month-day picker dialog built on three wheels; each wheel is backed by a label list (labels
 * end in 年, 月 or 日) and a stored zero-based position. showWithDate fills years, then months, then
 * days, because months read the chosen year label and days read both the year and month labels;
 * picking a year or month reruns the later steps. Dates after today are never offered: the current
 * year lists months only up to this month, and the current month lists days only up to today.
 * Confirming joins the three selected labels and passes them to the listener with the start/end
 * flag.
 */
package com.zenlanex.ipexplore.ip.view.widget.wheelview;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import com.zenlanex.ipexplore.R;
import com.zenlanex.netrequest.utils.StringUtils;
import com.zenlanex.rtbmvplib.baseview.BaseBindingDialog;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.binding.TimePickerDialogBinding;

/**
 * 年月日选择弹窗
 */
public class DateWheelDialog extends BaseBindingDialog<TimePickerDialogBinding> {
    private OnDateSelectedListener listener;
    /**
     * Only picks the title, and is passed back unchanged with each confirmed date.
     */
    private boolean isEndDate = false;

    /**
     * Each label ends in exactly one suffix character, which updateDays strips before parsing the
     * number.
     */
    private final List<String> mYears = new ArrayList<>();
    private final List<String> mMonths = new ArrayList<>();
    private final List<String> mDays = new ArrayList<>();

    /**
     * Shared by getDatePart and updateYears; both reset it to now before reading, so earlier
     * arithmetic does not leak between calls.
     */
    private final Calendar mCalendar = Calendar.getInstance();

    /**
     * Zero-based positions that survive list rebuilds, so a rebuild keeps the earlier choice or
     * clamps it to the new list's last index.
     */
    private int mYearPos = 0;
    private int mMonthPos = 0;
    private int mDayPos = 0;


    /**
     * Reads the lists live, so rebuilding a list and setting the adapter again is enough to
     * refresh the wheel.
     */
    private WheelAdapter<String> mYearAdapter = new WheelAdapter<String>() {
        @Override
        public int getCount() {
            return mYears.size();
        }

        @Override
        public int indexOf(String o) {
            return 0;
        }

        @Override
        public String getItem(int index) {
            return mYears.get(index);

        }
    };
    private WheelAdapter<String> mMonthAdapter = new WheelAdapter<String>() {
        @Override
        public int getCount() {
            return mMonths.size();
        }

        @Override
        public int indexOf(String o) {
            return 0;
        }

        @Override
        public String getItem(int index) {
            return mMonths.get(index);
        }
    };

    private WheelAdapter<String> mDayAdapter = new WheelAdapter<String>() {
        @Override
        public int getCount() {
            return mDays.size();
        }

        @Override
        public int indexOf(String o) {

            return 0;
        }

        @Override
        public String getItem(int index) {
            return mDays.get(index);
        }
    };

    public DateWheelDialog(@NonNull Context context) {
        // Full-window dialog anchored to the bottom, with a translucent background colour; the
        // same style supplies both the theme and the window animations.
        super(context, R.style.dialogBottomAnim);
        Window window = this.getWindow();
        window.getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.getAttributes().height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(R.color.tran_70);
        window.setWindowAnimations(R.style.dialogBottomAnim);
    }

    // type: 0 当前年份, 1 当前月份(从1开始), 2 当月第几天
    private int getDatePart(int type) {
        // Each call resets the shared calendar to the current moment. The month is returned
        // 1-based because Calendar.MONTH gives 0 for January, and the increment turns that into 1.
        mCalendar.setTime(new Date());
        switch (type) {
            case 0: {
                return mCalendar.get(Calendar.YEAR);
            }
            case 1: {
                int currMonth = mCalendar.get(Calendar.MONTH);
                return ++currMonth;
            }
            case 2: {
                return mCalendar.get(Calendar.DAY_OF_MONTH);

            }
            default:
                return 0;
        }
    }


    /**
     * select is a 1-based day of the month. The month's length comes from a calendar set to the
     * first day of the chosen month; for example, February of a non-leap year gives 28 and April
     * gives 30.
     */
    private void updateDays(int select) {
        String currYear = mYears.get(mYearPos);
        int length = currYear.length();
        // Dropping the last character removes the 年 suffix so the number can be parsed; the month
        // label is handled the same way below.
        currYear = currYear.substring(0, length - 1);
        String currMonth = mMonths.get(mMonthPos);
        length = currMonth.length();
        currMonth = currMonth.substring(0, length - 1);
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        // Calendar months are zero-based, so the 1-based month label is reduced by one. Setting
        // day 1 keeps today's day (for example, the 31st) from rolling into the next month.
        calendar.set(Integer.parseInt(currYear), Integer.parseInt(currMonth) - 1, 1);
        int maxDays;

        String todayYear = String.valueOf(getDatePart(0));
        String todayMonth = String.valueOf(getDatePart(1));
        int currDay = getDatePart(2);

        mDays.clear();
        maxDays = calendar.getActualMaximum(Calendar.DATE);
        for (int i = 1; i <= maxDays; i++) {
            // Compared as strings; this works because labels carry no leading zero, so "3" matches
            // String.valueOf(3). In today's month only days up to today are added.
            if (currYear.equals(todayYear) && currMonth.equals(todayMonth)) {
                if (i <= currDay) {
                    mDays.add(i + "日");
                }
            } else {
                mDays.add(i + "日");
            }
            // mDayPos also follows a day skipped as future; the clamp below pulls it back. For
            // example, select 20 when today is the 12th gives 12 labels and position 11.
            if (select == i) {
                mDayPos = i-1;
            }
        }
        // Also covers a position kept from a longer month: position 30 becomes 27 after switching
        // to a 28-day month.
        if (mDayPos > mDays.size() - 1) {
            mDayPos = mDays.size() - 1;
        }
        binding.dayWheel.setCyclic(false);
        binding.dayWheel.setAdapter(mDayAdapter);
        binding.dayWheel.setCurrentItem(mDayPos);
    }


    /**
     * The current year lists months only up to this month. select is a zero-based month
     * position and is stored directly as the wheel position.
     */
    private void updateMonths(int select) {
        mMonths.clear();
        String year = mYears.get(mYearPos);
        // Built in the same form as the year labels, so both sides of the comparison end in 年.
        String currYear = String.format("%s年", getDatePart(0));
        int currMonth = getDatePart(1);
        for (int i = 1; i < 13; i++) {

            if (year.equals(currYear)) {
                if (i > currMonth) {
                    break;
                }
                mMonths.add(i + "月");
            } else {
                mMonths.add(i + "月");
            }

            if (i - 1 == select) {
                mMonthPos = i - 1;
            }
        }
        // Pulls back a kept position that lies beyond this year's shorter list: position 10 drops
        // to 2 when only three months are listed.
        if (mMonthPos > mMonths.size() - 1) {
            mMonthPos = mMonths.size() - 1;
        }
        binding.monthWheel.setCyclic(false);
        binding.monthWheel.setAdapter(mMonthAdapter);
        binding.monthWheel.setCurrentItem(mMonthPos);
    }


    /**
     * select is a full year number. If select falls outside the built range, mYearPos keeps its
     * previous value.
     */
    private void updateYears(int select) {
        mCalendar.setTime(new Date());
        // Read before the subtraction below moves the shared calendar back.
        int maxYear = mCalendar.get(Calendar.YEAR);
        // The lenient calendar carries the negative day count back across months and years,
        // landing about ten years earlier. If the current year is Y and this lands in Y-10, the
        // list runs from Y-11 to Y (12 entries), and select Y-1 becomes position 10.
        mCalendar.set(Calendar.DATE, mCalendar.get(Calendar.DATE) - 3650);
        int minYear = mCalendar.get(Calendar.YEAR);
        int start = minYear - 1;
        mYears.clear();
        for (int i = start; i < maxYear + 1; i++) {
            mYears.add(i + "年");
            if (select == (i)) {
                mYearPos = i - start;
            }
        }
        binding.yearWheel.setCyclic(false);
        binding.yearWheel.setAdapter(mYearAdapter);
        binding.yearWheel.setCurrentItem(mYearPos);
    }


    private void onCancel(View view) {

        dismiss();
    }

    private void onConfirm(View view) {
        // Positions are read from the wheels themselves, because the day wheel has no selection
        // listener and mDayPos does not follow its scrolling.
        String currentItemYear = mYears.get(binding.yearWheel.getCurrentItem());
        String currentMonth = mMonths.get(binding.monthWheel.getCurrentItem());
        String currentDay = mDays.get(binding.dayWheel.getCurrentItem());
        if (listener != null) {
            // The labels are joined without separators or zero padding, for example the year label
            // followed by 5月 and 7日.
            listener.onDateSelected(String.format("%s%s%s", currentItemYear, currentMonth, currentDay),
                    isEndDate);
        }
    }

    /**
     * Rebuilds months for the new year, which may drop future months, then rebuilds days. mDayPos
     * + 1 turns the zero-based position into the 1-based day that updateDays expects.
     */
    private void onYearSelected(int position) {
        mYearPos = position;
        updateMonths(mMonthPos);
        updateDays(mDayPos + 1);

    }

    /**
     * Only the day list depends on the month, so years and months are left untouched.
     */
    private void onMonthSelected(int position) {
        mMonthPos = position;
        updateDays(mDayPos + 1);
    }

    public void onTimeChanged(int position) {

    }

    @Override
    protected void setListeners() {
        binding.cancel.setOnClickListener(this::onCancel);
        binding.submit.setOnClickListener(this::onConfirm);
        // Only the year and month wheels report selections; the day position is read when the user
        // confirms.
        binding.yearWheel.setOnItemSelectedListener(this::onYearSelected);
        binding.monthWheel.setOnItemSelectedListener(this::onMonthSelected);

    }

    @Override
    protected ViewGroup.LayoutParams createLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected TimePickerDialogBinding createBinding() {
        binding = TimePickerDialogBinding.inflate(LayoutInflater.from(getContext()));
        return binding;
    }


    public interface OnDateSelectedListener {
        void onDateSelected(String date, boolean isEnd);
    }

    /**
     * 设置此时间选择器是用于选择结束时间还是开始时间
     *
     * @param end 默认为false,既开始时间
     */
    public void setEndSelection(boolean end) {
        this.isEndDate = end;
    }

    /**
     * creationTime must match yyyy年MM月dd日, and a null or empty value shows today. The binding is
     * touched only after show(). On a ParseException the stack trace is printed and no list is
     * rebuilt, so on the first show the lists stay empty.
     */
    public void showWithDate(String creationTime) {
        super.show();
        if (isEndDate) {
            binding.title.setText("选择结束时间");
        } else {
            binding.title.setText("选择开始时间");
        }

        Calendar calendar = Calendar.getInstance();
        DateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        try {
            if (StringUtils.isNotEmpty(creationTime)) {
                calendar.setTime(sdf.parse(creationTime));
            } else {
                calendar.setTime(new Date());
            }
            updateYears(calendar.get(Calendar.YEAR));
            // Calendar.MONTH is zero-based, matching updateMonths, and DAY_OF_MONTH is 1-based,
            // matching updateDays.
            updateMonths(calendar.get(Calendar.MONTH));
            updateDays(calendar.get(Calendar.DAY_OF_MONTH));

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
