/*
 * Bottom-anchored full-screen dialog for picking a map style and, when any exist, a "hot" layer,
 * turning each pick into calls on the HomeViewModel it shares with the hosting activity and then
 * closing itself. The constructor sets up the window and fetches the view model; initView builds a
 * three-column style grid and, only for a non-empty hot list, a four-column hot grid. Tapping the
 * container closes it with no change.
 */
package com.zenlanex.ipexplore.home.view.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import androidx.annotation.NonNull;

import com.zenlanex.ipexplore.R;
import com.zenlanex.ipexplore.home.model.LayerItem;
import com.zenlanex.ipexplore.home.utils.MapLayerUtils;
import com.zenlanex.ipexplore.home.view.adapter.LayerAdapter;
import com.zenlanex.ipexplore.home.viewmodel.HomeViewModel;
import com.zenlanex.netrequest.utils.StringUtils;
import com.zenlanex.rtbmvplib.baseview.BaseDialog;

import callback.Callback;

import app.binding.HomeLayerDialogBinding;

import java.util.List;

public class LayerDialog extends BaseDialog<HomeLayerDialogBinding> {
    private LayerAdapter layerAdapter;
    private LayerAdapter typeAdapter;
    private HomeViewModel viewModel;

    public LayerDialog(@NonNull Context context) {
        super(context, R.style.dialogBottomAnim);
        Window window = getWindow();
        window.getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.getAttributes().height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(R.color.tran_70); //设置窗口背景
        window.setWindowAnimations(R.style.dialogBottomAnim);
        // The context must be an AppCompatActivity or this cast throws ClassCastException; scoping
        // the provider to the activity yields the activity-scoped HomeViewModel, shared with
        // anything else that asks the same activity for it.
        AppCompatActivity activity = (AppCompatActivity) context;
        viewModel = new ViewModelProvider(activity).get(HomeViewModel.class);
    }

    @Override
    protected void initView() {
        typeAdapter = new LayerAdapter(1);
        typeAdapter.setItems(MapLayerUtils.getStyleLayers());
        typeAdapter.setListener(new Callback<LayerItem>() {
            @Override
            public void onItemClick(LayerItem item) {
                // postValue hands the new type to the main thread later, so mapType may still hold
                // the old value while reload runs on the next line.
                viewModel.mapType.postValue(item.getType());
                viewModel.reload();
                dismiss();
            }
        });
        binding.rlMapList.setLayoutManager(new GridLayoutManager(getContext(),3));
        binding.rlMapList.setAdapter(typeAdapter);
        binding.container.setOnClickListener(this::onCancelClick);
        List<LayerItem> list = MapLayerUtils.getHotLayers();
        // With an empty list the divider, title and hot grid are hidden and layerAdapter is never
        // created, so it stays null.
        if (list.size() > 0){
            binding.tvCenterLine.setVisibility(View.VISIBLE);
            binding.rlHotList.setVisibility(View.VISIBLE);
            binding.tvHotTitle.setVisibility(View.VISIBLE);
            layerAdapter = new LayerAdapter(0);
            layerAdapter.setListener(new Callback<LayerItem>() {
                @Override
                public void onItemClick(LayerItem item) {
                    // Type "1" reloads the view model's current value, but only when that value is
                    // non-empty; every other type calls reload. The dialog closes in either case,
                    // even when nothing was loaded.
                    if ("1".equals(item.getType())){
                        String value = viewModel.getCurrentValue();
                        if (StringUtils.isNotEmpty(value)) {
                            viewModel.loadValue(value);
                        }
                    }else {
                        viewModel.reload();
                    }
                    dismiss();
                }
            });
            binding.rlHotList.setLayoutManager(new GridLayoutManager(getContext(),4));
            binding.rlHotList.setAdapter(layerAdapter);
            // Items are set after the adapter is attached, and the explicit notify makes the grid
            // redraw with them.
            layerAdapter.setItems(list);
            layerAdapter.notifyDataSetChanged();
        }else {
            binding.tvCenterLine.setVisibility(View.GONE);
            binding.rlHotList.setVisibility(View.GONE);
            binding.tvHotTitle.setVisibility(View.GONE);
        }
    }

    @Override
    protected ViewGroup.LayoutParams createLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected HomeLayerDialogBinding createBinding() {
        HomeLayerDialogBinding dialogBinding = HomeLayerDialogBinding.inflate(LayoutInflater.from(getContext()));
        binding = dialogBinding;
        return dialogBinding;
    }

    private void onCancelClick(View view) {
        dismiss();
    }


}
