/*
 * Shows the date picker wheels and keeps one selected Calendar, currentDate, in line with them.
 * The constructor copies the PickerConfig and builds the item lists for each configured field.
 * onCreateView then creates one wheel per field, clamps currentDate to the start/end range and
 * scrolls every wheel to it. When a wheel stops, TimeWheelListener calls onWheelChanged, which
 * writes the chosen item into currentDate, clamps again, rebuilds the hour and minute lists and
 * resyncs all wheels. The complete and cancel buttons report through the listener and the dismiss
 * callback, while the back key and a tap on the mask only remove the fragment.
 */
package com.brisaren.base.common.datepicker.impl;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.brisaren.base.R;
import com.brisaren.base.common.commonlib.spinnerwheel.AbstractWheel;
import com.brisaren.base.common.commonlib.spinnerwheel.OnWheelScrollListener;
import com.brisaren.base.common.datepicker.CustomDatePicker;
import com.brisaren.base.common.datepicker.OnDateSelectedListener;
import com.brisaren.base.log.LogUtils;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Settings arrive through the constructor. setRetainInstance in onCreate keeps this instance, and
 * so these fields, across configuration changes. After the process was killed, the system re-creates
 * it through the empty constructor, without settings or listener, and it removes itself.
 */
@SuppressLint("ValidFragment")
public class DatePickerFragment extends Fragment implements View.OnKeyListener, View.OnClickListener {

    interface DismissCallback {
        void onDismissed();
    }

    /**
     * Null only for an instance made by the empty constructor, which is what onCreateView checks
     * for.
     */
    PickerConfig config;
    OnDateSelectedListener listener;
    DismissCallback dismissCallback;
    private View rootView;
    CustomDatePicker picker;
    /**
     * Package-visible so that TimeWheelListener can show the selected time in it.
     */
    TextView titleText;
    private View markLayout;
    private Calendar startDate, endDate;
    /**
     * The single selection that all wheels display. onWheelChanged changes it in place, and the
     * complete button hands out this same instance.
     */
    Calendar currentDate;

    // 拖轮的数据列表
    private ArrayList<WheelItem<Calendar>> dayItems = new ArrayList<>(),
            monthItems = new ArrayList<>(),
            yearItems = new ArrayList<>();
    /**
     * Hour and minute items hold plain integers, and their lists are cleared and refilled whenever
     * updateTimeRange runs.
     */
    private ArrayList<WheelItem<Integer>> hourItems = new ArrayList<>(),
            minuteItems = new ArrayList<>();
    // 滚轮的时间间隔
    private int yearStep = 1, monthStep = 1, dayStep = 1, hourStep = 1, minuteStep = 1;
    /**
     * Scratch calendar used only to format hour and minute labels. Each builder sets just its own
     * field, so the other fields keep whatever creation or earlier calls left in them.
     */
    private Calendar tempCalendar = Calendar.getInstance();

    /**
     * Holds one entry per type. A second field of the same type would replace the first wheel
     * here, so only the later wheel would be resynced.
     */
    private Map<CustomDatePicker.TimeType, AbstractWheel> wheelMap = new HashMap<>();
    /**
     * One listener is shared by all wheels; it tells them apart through the TimeType tag set in
     * addWheel.
     */
    private OnWheelScrollListener wheelListener = new TimeWheelListener(this);

    public DatePickerFragment(PickerConfig config, OnDateSelectedListener listener, DismissCallback dismissCallback, CustomDatePicker picker) {
        this.listener = listener;
        this.config = config;
        this.dismissCallback = dismissCallback;
        this.picker = picker;
        // The item lists are built here, before any view exists, so they are ready when
        // onCreateView adds the wheels.
        initConfig();
    }

    public DatePickerFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        if (config == null) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            return null;
        }
        rootView = inflater.inflate(R.layout.sdk_datepicker_fragment_custom_datepicker, parent, false);
        initViews();
        return rootView;
    }
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // 返回键关闭fragment
        if(event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            // Consumes the back key's down event so the activity does not also handle it; the
            // matching up event returns false.
            dismissFragment();
            return true;
        }
        return false;
    }
    @Override
    public void onResume() {
        super.onResume();
        // 获取焦点捕获返回键
        getView().setFocusableInTouchMode(true);
        // Taking focus is what lets onKey receive the back key, and it is redone on every resume.
        getView().requestFocus();
        getView().setOnKeyListener(this);
    }
    /**
     * 构造月份
     */
    private void buildMonthItems(int step, DateFormat format) {
        // Each added item keeps its own Calendar, because the loop advances a fresh clone, so
        // stored items are never changed afterwards.
        Calendar calendar = (Calendar) startDate.clone();

        // The loop runs while the date is before endDate, and it also admits one item in endDate's
        // month even when that item is past endDate. For example, start 2020-11-20, end 2021-02-10
        // and step 1 give 11-20, 12-20, 01-20 and 02-20; 03-20 then stops the loop.
        while (calendar.before(endDate) || calendar.get(Calendar.MONTH) == endDate.get(Calendar.MONTH)) {
            monthItems.add(new WheelItem<>(format.format(calendar.getTime()), calendar));
            calendar = (Calendar) calendar.clone();
            calendar.add(Calendar.MONTH, step);
        }
    }

    /**
     * 构造年份
     * @param step 步长
     * @param format 格式
     */
    private void buildYearItems(int step, DateFormat format) {
        Calendar calendar = (Calendar) startDate.clone();
        // Same pattern by year. Start 2018-06-01 and end 2020-03-01 give 2018, 2019 and
        // 2020-06-01, which is after endDate but in its year; 2021 stops the loop.
        while (calendar.before(endDate) || calendar.get(Calendar.YEAR) == endDate.get(Calendar.YEAR)) {
            yearItems.add(new WheelItem<>(format.format(calendar.getTime()), calendar));
            calendar = (Calendar) calendar.clone();
            calendar.add(Calendar.YEAR, step);
        }
    }

    private void initConfig() {
        startDate = config.getStartDate();
        endDate = config.getEndDate();
        currentDate = config.getCurrentDate();
        // Without a given current date, the selection starts at the present moment.
        if (currentDate == null) {
            currentDate = Calendar.getInstance();
            currentDate.setTime(new Date());
        }
        // The day, month and year lists span startDate to endDate, so startDate and endDate must
        // both be set when such a field is configured. The hour and minute lists start as the full
        // 0-23 and 0-59 ranges and are narrowed later by updateTimeRange.
        for (TimeField timeField : config.getTimeFields()) {
            switch (timeField.getType()) {
                case YEAR:
                    yearStep = timeField.getStep();
                    buildYearItems(yearStep, timeField.getFormat());
                    break;
                case MONTH:
                    monthStep = timeField.getStep();
                    buildMonthItems(monthStep, timeField.getFormat());
                    break;
                case DAY:
                    dayStep = timeField.getStep();
                    buildDayItems(dayStep, timeField.getFormat());
                    break;
                case HOUR:
                    hourStep = timeField.getStep();
                    buildHourItems(0, 23, hourStep, timeField.getFormat());
                    break;
                case MINUTE:
                    minuteStep = timeField.getStep();
                    buildMinuteItems(0, 59, minuteStep, timeField.getFormat());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        titleText = (TextView) rootView.findViewById(R.id.title_text);
        markLayout = rootView.findViewById(R.id.mark_layout);
        markLayout.setOnClickListener(this);
        // 设置标题
        String title = "";
        // A null or empty title shows as empty text; TimeWheelListener later fills it with the
        // selected time, but only when the title is null.
        if(config == null || TextUtils.isEmpty(this.config.getTitle())) {
        } else {
            title = this.config.getTitle();
        }
        titleText.setText(title);
        // 获取拖轮的容器
        LinearLayout container = (LinearLayout) rootView.findViewById(R.id.wheelContainer);
        // The same params object goes to every wheel, and with weight 1 each wheel gets an equal
        // share of the container's width.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 根据数目平分宽度
        params.weight = 1;
        // 创建时间拖轮
        for (TimeField timeField : this.config.getTimeFields()) {
            // Wheels are added in the order the fields were added with addTimeField.
            addWheel(container, params, timeField);
        }

        rootView.findViewById(R.id.complete).setOnClickListener(new CompleteClickListener(this));
        rootView.findViewById(R.id.cancel).setOnClickListener(new CancelClickListener(this));

        // The range is applied before positioning, so currentDate is already clamped and the hour
        // and minute lists match its day when the wheels are moved.
        updateTimeRange();
        updateWheelPositions();
    }

    private void updateWheelPositions() {
        // Each wheel is moved to the item that matches currentDate in the fields that wheel shows.
        // When no item matches, the wheel keeps its current index.
        for(Map.Entry<CustomDatePicker.TimeType, AbstractWheel> entry : wheelMap.entrySet()) {
            AbstractWheel wheel = entry.getValue();
            switch (entry.getKey()) {
                case YEAR:
                    for (int i = 0; i < yearItems.size(); i++) {
                        if(yearItems.get(i).getValue().get(Calendar.YEAR) == currentDate.get(Calendar.YEAR))
                            wheel.setCurrentItem(i);
                    }
                    continue;
                case MONTH:
                    for (int i = 0; i < monthItems.size(); i++) {
                        if(monthItems.get(i).getValue().get(Calendar.YEAR) == currentDate.get(Calendar.YEAR) &&
                                monthItems.get(i).getValue().get(Calendar.MONTH) == currentDate.get(Calendar.MONTH))
                            wheel.setCurrentItem(i);
                    }
                    continue;
                case DAY:
                    for (int i = 0; i < dayItems.size(); i++) {
                        if(dayItems.get(i).getValue().get(Calendar.YEAR) == currentDate.get(Calendar.YEAR) &&
                                dayItems.get(i).getValue().get(Calendar.MONTH) == currentDate.get(Calendar.MONTH) &&
                                dayItems.get(i).getValue().get(Calendar.DAY_OF_MONTH) == currentDate.get(Calendar.DAY_OF_MONTH))
                            wheel.setCurrentItem(i);
                    }
                    continue;
                case HOUR:
                    for (int i = 0; i < hourItems.size(); i++) {
                        if(hourItems.get(i).getValue() == currentDate.get(Calendar.HOUR_OF_DAY)) {
                            wheel.setCurrentItem(i);
                            // These two lists may just have been refilled by updateTimeRange, so
                            // the wheel's item layout is invalidated as well.
                            wheel.invalidateItemsLayout(true);
                        }
                    }
                    continue;
                case MINUTE:
                    for (int i = 0; i < minuteItems.size(); i++) {
                        if(minuteItems.get(i).getValue() == currentDate.get(Calendar.MINUTE)) {
                            wheel.setCurrentItem(i);
                            wheel.invalidateItemsLayout(true);
                        }
                    }
                    continue;
            }
        }
    }

    /**
     * 更新时间范围
     */
    private void updateTimeRange() {
        // Example: start 2020-01-01 09:30, end 2020-01-05 18:00. A current date of 2020-01-01
        // 09:45 lies inside the range, on the start day and in the start hour, so hours become
        // 9-23 and minutes 30-59; at 10:00 the minutes are 0-59. startDate and endDate must both
        // be non-null here.
        int maxHour = 23;
        int maxMinute = 59;
        // A date at or after endDate is replaced by a copy of endDate, and endDate's hour and
        // minute become the upper bounds. With an end of 18:00 the hours run 0-18 and the minute
        // list holds only 0, because the narrowing below needs a date strictly inside the range.
        if (currentDate.after(endDate) || currentDate.equals(endDate)) {
            // 超出结束时间时取结束时间
            currentDate = (Calendar) endDate.clone();
            maxHour = endDate.get(Calendar.HOUR_OF_DAY);
            maxMinute = endDate.get(Calendar.MINUTE);
        }

        int minHour = 0;
        int minMinute = 0;
        // Likewise, at or before startDate the lower bounds come from startDate.
        if (currentDate.before(startDate) || currentDate.equals(startDate)) {
            // 早于开始时间时取开始时间
            currentDate = (Calendar) startDate.clone();

            minHour = startDate.get(Calendar.HOUR_OF_DAY);
            minMinute = startDate.get(Calendar.MINUTE);
        }
        // 设置 hour / minute
        if (currentDate.after(startDate) && currentDate.before(endDate)) {
            // Strictly inside the range, a bound is narrowed only on the start or end day, and its
            // minute bound only within that exact hour.
            if (isSameDay(currentDate, startDate)) {
                minHour = startDate.get(Calendar.HOUR_OF_DAY);
                if(isSameHour(currentDate, startDate)) {
                    minMinute = startDate.get(Calendar.MINUTE);
                }
            }
            if (isSameDay(currentDate, endDate)) {
                maxHour = endDate.get(Calendar.HOUR_OF_DAY);
                if(isSameHour(currentDate, endDate)) {
                    maxMinute = endDate.get(Calendar.MINUTE);
                }
            }
        }

        if(config == null) {

        } else {
            for (TimeField timeField : this.config.getTimeFields()) {
                switch (timeField.getType()) {
                    case YEAR:
                        break;
                    case MONTH:
                        break;
                    case DAY:
                        break;
                    case HOUR:
                        // Year, month and day lists do not depend on the current date and are left
                        // alone; only hour and minute are rebuilt.
                        buildHourItems(minHour, maxHour, hourStep, timeField.getFormat());
                        break;
                    case MINUTE:
                        buildMinuteItems(minMinute, maxMinute, minuteStep, timeField.getFormat());
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * 构造天
     */
    private void buildDayItems(int step, DateFormat format) {
        Calendar calendar = (Calendar) startDate.clone();
        // The day test compares only the day of the month. Start 2020-03-01 15:00 and end
        // 2020-03-10 12:00 give the 1st to the 9th, plus 03-10 15:00, which is past endDate but
        // shares its day number; the 11th stops the loop.
        while (calendar.before(endDate) || calendar.get(Calendar.DATE) == endDate.get(Calendar.DATE)) {
            dayItems.add(new WheelItem<>(format.format(calendar.getTime()), calendar));
            calendar = (Calendar) calendar.clone();
            calendar.add(Calendar.DAY_OF_MONTH, step);
        }
    }

    /**
     * 构造分钟
     */
    private void buildMinuteItems(int startMinute, int endMinute, int step, DateFormat format) {
        minuteItems.clear();
        // Counts from startMinute in steps up to endMinute. 0-59 with step 15 gives 0, 15, 30 and
        // 45, while a narrowed range of 10-59 with step 15 gives 10, 25, 40 and 55.
        for (int minute = startMinute; minute <= endMinute; minute = minute + step) {
            tempCalendar.set(Calendar.MINUTE, minute);
            minuteItems.add(new WheelItem<>(format.format(tempCalendar.getTime()), minute));
        }
    }

    /**
     * Unlike the cancel button, this path only removes the fragment and does not notify the
     * listener.
     */
    private void dismissFragment() {
        FragmentManager fm = getFragmentManager();
        try {
            // Any exception here, including one from a missing activity, is caught and printed
            // below.
            if(getActivity().isFinishing() || fm == null) return;
            // 1 即 POP_BACK_STACK_INCLUSIVE
            boolean result = fm.popBackStackImmediate("custom_date_picker_tag", 1);
            if(!result) {
                FragmentTransaction ft = fm.beginTransaction();
                Fragment fragment = fm.findFragmentByTag("custom_date_picker_tag");
                if(fragment != null) {
                    ft.remove(fragment);
                    ft.commitAllowingStateLoss();
                }
            } else {
                LogUtils.logMessage("closeFragment popBackStackImmediate");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 构造小时
     */
    private void buildHourItems(int startHour, int endHour, int step, DateFormat format) {
        hourItems.clear();
        // Same stepping as the minutes: 0-23 with step 6 gives 0, 6, 12 and 18.
        for (int hour = startHour; hour <= endHour; hour = hour + step) {
            tempCalendar.set(Calendar.HOUR_OF_DAY, hour);
            hourItems.add(new WheelItem<>(format.format(tempCalendar.getTime()), hour));
        }
    }

    /**
     * 添加拖轮
     */
    private void addWheel(LinearLayout container, LinearLayout.LayoutParams params, TimeField timeField) {
        // The wheel is inflated without a parent, so the shared params are set on it explicitly
        // before it is added to the container.
        AbstractWheel wheel = (AbstractWheel) LayoutInflater.from(getActivity()).inflate(R.layout.sdk_datepicker_wheel_item, null);
        // The tag carries the field type, so onWheelChanged knows which list the wheel's index
        // refers to.
        wheel.setTag(timeField.getType());
        wheel.setLayoutParams(params);

        wheel.setVisibleItems(config.getVisibleItems());
        WheelAdapter wheelAdapter = new WheelAdapter(getActivity());
        ArrayList items = new ArrayList();
        switch (timeField.getType()) {
            case YEAR:
                // The adapter receives the fragment's own list objects, and updateTimeRange
                // refills the hour and minute lists in place rather than replacing them.
                items = yearItems;
                break;
            case MONTH:
                items = monthItems;
                break;
            case DAY:
                items = dayItems;
                break;
            case HOUR:
                items = hourItems;
                break;
            case MINUTE:
                items = minuteItems;
                break;
            case CUSTOM:
                // For CUSTOM the items come from the field's provider, and onWheelChanged ignores
                // changes on such a wheel.
                items = timeField.getItemsProvider().getItems();
                break;
            default:
                break;
        }
        wheelAdapter.setItems(items);

        wheel.setViewAdapter(wheelAdapter);
        wheel.addScrollingListener(wheelListener);
        wheelMap.put(timeField.getType(), wheel);
        container.addView(wheel);
    }

    /**
     * 根据滚轮选择更新当前时间
     */
    final void onWheelChanged(AbstractWheel wheel) {
        // Only the fields of the chosen item are copied into currentDate. Calendar is lenient by
        // default, so the month wheel keeps the day within the chosen month before updateTimeRange
        // clamps.
        switch ((CustomDatePicker.TimeType) wheel.getTag()) {
            case YEAR:
                // Only the year is copied, so the month and day stay as they were.
                currentDate.set(Calendar.YEAR, yearItems.get(wheel.getCurrentItem()).getValue().get(Calendar.YEAR));
                updateTimeRange();
                break;
            case MONTH:
                int day = currentDate.get(Calendar.DAY_OF_MONTH);
                currentDate.set(Calendar.DAY_OF_MONTH, 1);
                currentDate.set(Calendar.YEAR, monthItems.get(wheel.getCurrentItem()).getValue().get(Calendar.YEAR));
                currentDate.set(Calendar.MONTH, monthItems.get(wheel.getCurrentItem()).getValue().get(Calendar.MONTH));
                currentDate.set(Calendar.DAY_OF_MONTH, Math.min(day, currentDate.getActualMaximum(Calendar.DAY_OF_MONTH)));
                updateTimeRange();
                break;
            case DAY:
                // All three date fields come from the chosen day item, and the time of day is left
                // unchanged.
                currentDate.set(Calendar.YEAR, dayItems.get(wheel.getCurrentItem()).getValue().get(Calendar.YEAR));
                currentDate.set(Calendar.MONTH, dayItems.get(wheel.getCurrentItem()).getValue().get(Calendar.MONTH));
                currentDate.set(Calendar.DATE, dayItems.get(wheel.getCurrentItem()).getValue().get(Calendar.DATE));
                updateTimeRange();
                break;
            case HOUR:
                // The index is read against the possibly narrowed hour list, so it maps to the
                // value shown for the current range.
                currentDate.set(Calendar.HOUR_OF_DAY, hourItems.get(wheel.getCurrentItem()).getValue());
                updateTimeRange();
                break;
            case MINUTE:
                currentDate.set(Calendar.MINUTE, minuteItems.get(wheel.getCurrentItem()).getValue());
                updateTimeRange();
                break;
            default:
                break;
        }
        // Runs after every change, because clamping in updateTimeRange may have moved currentDate
        // away from the item the user picked.
        updateWheelPositions();
    }

    /**
     * Compares the calendar date only and ignores the time of day; the parameter names do not
     * restrict the argument order.
     */
    public boolean isSameDay(Calendar maxTime, Calendar minTime) {
        return maxTime.get(Calendar.YEAR) == minTime.get(Calendar.YEAR) && maxTime.get(Calendar.MONTH) == minTime.get(Calendar.MONTH) && maxTime.get(Calendar.DATE) == minTime.get(Calendar.DATE);
    }

    /**
     * Compares only the hour of day, so callers use it after isSameDay has matched.
     */
    public boolean isSameHour(Calendar maxTime, Calendar minTime) {
        return maxTime.get(Calendar.HOUR_OF_DAY) == minTime.get(Calendar.HOUR_OF_DAY);
    }
    @Override
    public void onClick(View v) {
        int i = v.getId();
        // A tap on the mask layout removes the picker without notifying the listener.
        if(i == R.id.mark_layout) {
            dismissFragment();
        }
    }
}
