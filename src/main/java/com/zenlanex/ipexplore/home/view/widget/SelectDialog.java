/*
 * Dialog showing a title over a vertical list of strings, three quarters of the screen wide,
 * filled either from a JSON array of strings or from a ready list with one marked selection.
 * initView must run before either setter, since both use the binding and the adapter it creates.
 */
package com.zenlanex.ipexplore.home.view.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.zenlanex.ipexplore.R;
import com.zenlanex.ipexplore.home.view.adapter.StringListAdapter;
import com.zenlanex.netrequest.utils.UiUtil;
import com.zenlanex.rtbmvplib.baseview.BaseDialog;

import org.jetbrains.annotations.NotNull;

import app.binding.ActionAddressDialogBinding;

import java.util.List;

public class SelectDialog extends BaseDialog<ActionAddressDialogBinding> {
    private List<String> items;
    private StringListAdapter adapter;
    public SelectDialog(@NonNull @NotNull Context context) {
        super(context, R.style.Theme_AppCompat_Dialog);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
    }

    @Override
    protected void initView() {
        adapter = new StringListAdapter();
        binding.addressList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.addressList.setAdapter(adapter);
    }

    @Override
    protected ViewGroup.LayoutParams createLayoutParams() {
        // The division happens first, so a 1080 px screen gives 270 * 3 = 810 px, and 1081 px also
        // gives 810.
        return new ViewGroup.LayoutParams(UiUtil.screenWidth/4*3, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public int getItemCount(){
        // Returns 0 until one of the setters has stored a list.
        return items == null ? 0 : items.size();
    }

    @Override
    protected ActionAddressDialogBinding createBinding() {
        ActionAddressDialogBinding dialogBinding = ActionAddressDialogBinding.inflate(LayoutInflater.from(getContext()));
        binding = dialogBinding;
        return dialogBinding;
    }

    /**
     * A null text changes nothing, not even the title; otherwise text such as ["a","b"] becomes
     * the list, shown with no selection.
     */
    public void setJsonData(String text,String title){
        if (text != null){
            items = JSON.parseArray(text,String.class);
            // Lists of more than five entries get a fixed 250 dp height so they scroll inside it;
            // five or fewer wrap their content.
            int height = items.size() > 5 ? UiUtil.dpToPxInt(250) : ViewGroup.LayoutParams.WRAP_CONTENT;
            binding.addressList.getLayoutParams().height = height;
            adapter.setItems(items,"");
            binding.titleText.setText(title);
        }
    }

    public void setItems(List<String> items,String title,String selected){
        if (items != null) {
            this.items = items;
            int height = items.size() > 5 ? UiUtil.dpToPxInt(250) : ViewGroup.LayoutParams.WRAP_CONTENT;
            binding.addressList.getLayoutParams().height = height;
            adapter.setItems(this.items,selected);
        }
        // Unlike setJsonData, the title is set even when items is null, leaving the old list in
        // place.
        binding.titleText.setText(title);
    }
}
