/*
 * Bottom-anchored full-screen dialog that lets the user pick an electronic invoice type on a wheel
 * and writes the chosen name into the shared InvoiceViewModel's uploadResult. bindViewModel must
 * run before show, because show reads the view model to move the wheel to the type already stored
 * there. Confirm reads the wheel's selected index back out of the same InvoiceTypes list, so the
 * wheel items and that list must stay in the same order.
 */
package com.zenlanex.ipexplore.user.view.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import app.binding.InvoiceTypeDialogBinding;

import androidx.annotation.NonNull;

import com.zenlanex.ipexplore.R;
import com.zenlanex.ipexplore.user.utils.InvoiceTypes;
import com.zenlanex.ipexplore.user.view.loopview.LoopView;
import com.zenlanex.ipexplore.user.viewmodel.InvoiceViewModel;
import com.zenlanex.netrequest.utils.StringUtils;
import com.zenlanex.rtbmvplib.baseview.BaseBindingDialog;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class PickerDialog extends BaseBindingDialog<InvoiceTypeDialogBinding> {
    private InvoiceViewModel viewModel;


    public PickerDialog(@NonNull @NotNull Context context) {
        super(context, R.style.customerDialog);
        // The -1 values are MATCH_PARENT, so the window fills the screen and the content sits at
        // its bottom edge.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = -1;
        layoutParams.height = -1;
        getWindow().setAttributes(layoutParams);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.dialogTopAnim);
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onConfirmClick(View view) {
        // The wheel index is used directly as a position in getElectronicTypes(), the same list
        // that bindViewModel passes to setItems.
        int index = binding.wheelLooper.getSelectedItem();
        String typeName = (String) InvoiceTypes.getElectronicTypes().get(index);
        viewModel.uploadResult.postValue(typeName);
        dismiss();
    }

    @Override
    protected void initListener() {
        binding.tvCancel.setOnClickListener(view -> onCancelClick(view));
        binding.tvConfirm.setOnClickListener(view -> onConfirmClick(view));
    }

    @Override
    protected ViewGroup.LayoutParams createLayoutParams() {
        return new ViewGroup.LayoutParams(-1, -1);
    }

    public void bindViewModel(InvoiceViewModel viewModel) {
        this.viewModel = viewModel;
        String selectedType = viewModel.uploadResult.getValue();
        binding.wheelLooper.setItems(InvoiceTypes.getElectronicTypes());
        // When no type is stored yet, the type from getTypeName(2) becomes the default. postValue
        // applies it asynchronously, so a getValue right after this may still return the old
        // value.
        if (!StringUtils.isNotEmpty(selectedType)) {
            String defaultType = InvoiceTypes.getTypeName(2);
            viewModel.uploadResult.postValue(defaultType);
        }
    }

    @Override
    protected InvoiceTypeDialogBinding createBinding() {
        return binding = InvoiceTypeDialogBinding.inflate(LayoutInflater.from(getContext()));
    }

    @Override
    public void show() {
        String selectedType = viewModel.uploadResult.getValue();
        List<LoopView.Item> items = binding.wheelLooper.getItems();
        if (items != null) {
            for (LoopView.Item item : items) {
                // Items are matched by their display text. The loop does not stop at the first
                // match, so if several items share a text, the last one wins.
                if (item.text.equals(selectedType)) {
                    binding.wheelLooper.setCurrentPosition(item.index);
                }
            }
        }
        super.show();
    }
}
