/*
 * Shows a full-screen bottom dialog where the user picks a date range, either from a horizontal
 * list of quick ranges or by choosing start and end dates in a wheel picker, and on confirm hands
 * the range to the shared HomeViewModel. The startTime and endTime TextViews hold the chosen dates
 * as text in the on-screen year-month-day pattern, and rangeLabel holds the label sent with the
 * query. applyQuickRange, onDatePicked and show are what write these three. Each time the dialog
 * opens, show reloads them from viewModel.getTimeRange(). Confirm converts both texts to
 * yyyy-MM-dd, switches the IP type in the view model, dismisses, and posts the query half a second
 * later.
 */
package com.zenlanex.ipexplore.ip.view.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.annotation.NonNull;

import com.elvishew.xlog.XLog;
import com.zenlanex.ipexplore.R;
import com.zenlanex.ipexplore.home.model.TimeRangeBean;
import com.zenlanex.ipexplore.home.utils.DateUtils;
import com.zenlanex.ipexplore.home.view.adapter.RangeAdapter;
import com.zenlanex.ipexplore.home.viewmodel.HomeViewModel;
import com.zenlanex.ipexplore.ip.view.widget.wheelview.DateWheelDialog;
import com.zenlanex.netrequest.utils.StringUtils;
import com.zenlanex.rtbmvplib.baseview.BaseDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.binding.TimeSelectDialogBinding;

public class DateRangeDialog extends BaseDialog<TimeSelectDialogBinding> {

    private RangeAdapter adapter;
    /**
     * Created on the first showDatePicker call and reused afterwards; one instance serves both
     * fields, told apart by setEndSelection.
     */
    private DateWheelDialog picker;
    /**
     * Taken from the hosting activity's ViewModelProvider, so it is the same HomeViewModel
     * instance that other views of that activity get.
     */
    private HomeViewModel viewModel;

    public DateRangeDialog(@NonNull Context context) {
        super(context, R.style.dialogBottomAnim);
        
        // Makes the window fill the screen, anchors it to the bottom with the dialogBottomAnim
        // animation, and sets the R.color.tran_70 background.
        Window window = getWindow();
        window.getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.getAttributes().height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(R.color.tran_70);
        window.setWindowAnimations(R.style.dialogBottomAnim);

        // The context must be an AppCompatActivity; any other context makes this cast throw
        // ClassCastException.
        AppCompatActivity that = (AppCompatActivity) context;

        viewModel = new ViewModelProvider(that).get(HomeViewModel.class);
    }

    @Override
    protected void initView() {

        ((TimeSelectDialogBinding)binding).cancel.setOnClickListener(v -> onCancelClick(v));

        adapter = new RangeAdapter();

        // The adapter reports a day count, and applyQuickRange turns it into field values; -1
        // stands for the custom entry.
        adapter.setListener(days -> applyQuickRange(days));

        ((TimeSelectDialogBinding)binding).rangeList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        ((TimeSelectDialogBinding)binding).rangeList.setAdapter(adapter);

        ((TimeSelectDialogBinding)binding).startTime.setOnClickListener(v -> onStartDateClick(v));

        ((TimeSelectDialogBinding)binding).endTime.setOnClickListener(v -> onEndDateClick(v));

        ((TimeSelectDialogBinding)binding).confirm.setOnClickListener(v -> onConfirmClick(v));

    }

    private void onCancelClick(View v) {
        dismiss();
    }

    private void onStartDateClick(View v) {
        showDatePicker(false);
    }

    private void onEndDateClick(View v) {
        showDatePicker(true);
    }

    private void requestData(String start, String end, String range){
        viewModel.queryTimeRange(start, end, range);
    }

    /**
     * Both fields are converted from the on-screen pattern to yyyy-MM-dd. An empty result for
     * either one stops here with a toast, before the view model is touched.
     */
    private void onConfirmClick(View view) {

        String startStr = DateUtils.convertDateFormat(((TimeSelectDialogBinding)binding).startTime.getText().toString().trim(), "yyyy年MM月dd日", "yyyy-MM-dd");
        //开始时间不能为空
        if(!StringUtils.isNotEmpty(startStr)){
            Toast.makeText(getContext(), "请先选择开始时间", Toast.LENGTH_SHORT).show();
            return;
        }
        String endStr = DateUtils.convertDateFormat( ((TimeSelectDialogBinding)binding).endTime.getText().toString().trim(),  "yyyy年MM月dd日", "yyyy-MM-dd");
        //结束时间不能为空
        if(!StringUtils.isNotEmpty(endStr)){
            Toast.makeText(getContext(), "请先选择结束时间", Toast.LENGTH_SHORT).show();
            return;
        }

        // Runs before the range query is posted, so the type switch reaches the view model first.
        viewModel.switchIpType("ipv4", true, "0");

        // Quick ranges keep the label applyQuickRange built, for example 近7天, which the prefix
        // test recognises. Any other label is replaced by the two dates in yyyy/MM/dd form inside
        // brackets, joined by a tilde. That includes the empty label left by a custom pick and the
        // bracketed label written by show.
        String range = rangeLabel;
        if (!rangeLabel.startsWith("近")) {
            range = String.format("(%s~%s)",
                    DateUtils.convertDateFormat(startStr, "yyyy-MM-dd", "yyyy/MM/dd"),
                    DateUtils.convertDateFormat(endStr, "yyyy-MM-dd", "yyyy/MM/dd"));
        }

        // range is reassigned above, so it is copied into a final local that the lambda can
        // capture.
        final String rangeStr = range;

        // The query runs on the main looper 500 ms after the dialog is dismissed, using the values
        // captured here.
        new Handler(Looper.getMainLooper()).postDelayed(() -> requestData(startStr, endStr, rangeStr), 500);
        dismiss();

    }

    @Override
    protected ViewGroup.LayoutParams createLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Acts only when the adapter is on the custom entry and at least one field converts to empty.
     * It then falls back to the view model's stored range: the day gap between that range's start
     * and end is reselected in the adapter and applied as a quick range, which refills both
     * fields. adapter is used without a null check, so this must not be called before initView.
     */
    public void restoreSelection(){
          XLog.d("checkSelect"+adapter.isCustomRange());
        if(adapter.isCustomRange()){
            String startStr = DateUtils.convertDateFormat(((TimeSelectDialogBinding)binding).startTime.getText().toString().trim(), "yyyy年MM月dd日", "yyyy-MM-dd");
            String endStr = DateUtils.convertDateFormat( ((TimeSelectDialogBinding)binding).endTime.getText().toString().trim(),  "yyyy年MM月dd日", "yyyy-MM-dd");
               XLog.d(startStr+endStr);
            if(!StringUtils.isNotEmpty(startStr) || !StringUtils.isNotEmpty(endStr)){
                TimeRangeBean timeRange = viewModel.getTimeRange();
                // Both stored dates are read as yyyy-MM-dd; a stored end 7 days after its start
                // gives 7 here, which selects and applies the 7-day quick range.
                int days = DateUtils.daysBetween(timeRange.getStart(), timeRange.getEnd(), "yyyy-MM-dd");
                adapter.setSelectedRange(days);
                applyQuickRange(days);
            }
        }
    }

    @Override
    protected TimeSelectDialogBinding createBinding() {
        // Assigns the field as well as returning it, so binding is set whichever of the two the
        // base class uses.
        binding = TimeSelectDialogBinding.inflate(LayoutInflater.from(getContext()));
        return binding;
    }

    /**
     * -1 clears both fields, unlocks them for picking by hand, and empties rangeLabel. Any other
     * value sets the end to today and the start to today minus days, locks both fields, and sets
     * the label. For example, 30 puts the start 30 days before today and gives the label 近30天.
     */
    public void applyQuickRange(int days) {
        if(days == -1){
            // custom range: both dates are picked by hand
            ((TimeSelectDialogBinding)binding).startTime.setText("");
            ((TimeSelectDialogBinding)binding).endTime.setText("");
            ((TimeSelectDialogBinding)binding).endTime.setEnabled(true);
            ((TimeSelectDialogBinding)binding).startTime.setEnabled(true);
            rangeLabel = "";
        }else{
            // The current time is read once, so start and end come from the same instant.
            Date date = new Date();
            String end = DateUtils.formatDate(date, "yyyy年MM月dd日");
            Date startDate = DateUtils.minusDays(date, days);
            String start = DateUtils.formatDate(startDate, "yyyy年MM月dd日");
            rangeLabel = String.format("近%s天", days);
            ((TimeSelectDialogBinding) binding).startTime.setText(start);
            ((TimeSelectDialogBinding) binding).endTime.setText(end);
            ((TimeSelectDialogBinding) binding).endTime.setEnabled(false);
            ((TimeSelectDialogBinding) binding).startTime.setEnabled(false);
        }
    }

    /**
     * Label sent with the query. It is 近N天 after a quick range, empty after choosing custom, or
     * the bracketed stored dates written by show. onConfirmClick uses the 近 prefix to tell quick
     * ranges apart.
     */
    private String rangeLabel = "";

    /**
     * The first call creates the picker and wires its callback; later calls dismiss it first if it
     * is still showing. It then records which field is being edited and opens the wheel at that
     * field's current text, which is empty until a date has been set.
     */
    public void showDatePicker(boolean isEndSelect) {
        if(picker == null){
            picker = new DateWheelDialog(getContext());
            picker.setOnDateSelectedListener(((dateSelect, isEnd) -> onDatePicked(dateSelect, isEnd)));
        }else{
            if(picker.isShowing()){
                picker.dismiss();
            }
        }
        picker.setEndSelection(isEndSelect);
        TextView target = isEndSelect ? ((TimeSelectDialogBinding)binding).endTime : ((TimeSelectDialogBinding)binding).startTime;
        picker.showWithDate(target.getText().toString());
    }

    /**
     * A start pick is always accepted and closes the picker. An end pick needs a start date first.
     * Both texts are parsed with the on-screen pattern, and the end is rejected with a toast only
     * when the start is strictly after it, so equal dates pass. On rejection the picker stays open
     * for another try; a parse failure is only logged and also leaves it open.
     */
    private void onDatePicked(String dateSelected, boolean isEndSelect) {
        if (isEndSelect) {
            String startDate = ((TimeSelectDialogBinding)binding).startTime.getText().toString();
            if (StringUtils.isNotEmpty(startDate)) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
                try {
                    Date startD = format.parse(startDate);
                    Date endD = format.parse(dateSelected);
                    if(startD.after(endD)){
                        Toast.makeText(getContext(), "结束时间必须晚于开始时间", Toast.LENGTH_SHORT).show();
                    }else{
                        ((TimeSelectDialogBinding)binding).endTime.setText(dateSelected);
                        picker.dismiss();
                    }
                }catch (ParseException e){
                    e.printStackTrace();
                }
            } else {
                // With no start date the picker closes before the toast, so the user can go and
                // pick the start.
                picker.dismiss();
                //起始时间不能为空
                Toast.makeText(getContext(), "请先选择开始时间", Toast.LENGTH_SHORT).show();
            }
        } else {
            picker.dismiss();
            ((TimeSelectDialogBinding)binding).startTime.setText(dateSelected);
        }
    }

    /**
     * After the base show, reloads the fields from the view model's stored range each time the
     * dialog opens; nothing is restored while adapter is still null. For a custom selection, the
     * stored yyyy-MM-dd dates are shown in the on-screen pattern and left editable. Otherwise the
     * day gap between the stored dates picks the matching quick range, and applyQuickRange
     * recomputes both dates from today.
     */
    @Override
    public void show() {
        super.show();

        if(adapter != null){
            TimeRangeBean timeRange = viewModel.getTimeRange();
            if(adapter.isCustomRange()){
                adapter.setSelectedRange(-1);
                //直接赋值
                String startDate = timeRange.getStart();
                String endDate = timeRange.getEnd();
                // The label keeps the unconverted yyyy-MM-dd dates. It does not start with 近, so
                // onConfirmClick rebuilds it from the fields anyway.
                rangeLabel = String.format("(%s-%s)", startDate, endDate);
                startDate = DateUtils.convertDateFormat(startDate, "yyyy-MM-dd", "yyyy年MM月dd日");
                endDate = DateUtils.convertDateFormat(endDate, "yyyy-MM-dd", "yyyy年MM月dd日");
                ((TimeSelectDialogBinding)binding).startTime.setText(startDate);
                ((TimeSelectDialogBinding)binding).endTime.setText(endDate);
                ((TimeSelectDialogBinding)binding).endTime.setEnabled(true);
                ((TimeSelectDialogBinding)binding).startTime.setEnabled(true);
            }else{
                int days = DateUtils.daysBetween(timeRange.getStart(), timeRange.getEnd(), "yyyy-MM-dd");
                adapter.setSelectedRange(days);
                applyQuickRange(days);
            }
        }
    }
}
