/*
 * Creates the fragment's view from its binding, optionally wrapped with a title view in the
 * rtb_bind_activity frame. The view model comes from the activity's ViewModelProvider, using the
 * class that BaseMvvmActivity.viewModelClass finds for VM. Once the view exists, onViewCreated
 * runs the setup hooks in a fixed order.
 */
package com.zenlanex.rtbmvplib.baseview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.zenlanex.netrequest.mvvm.BaseViewModel;

import viewbinding.RtbBindActivityBinding;

/**
 * A fragment whose view is the subclass's binding. The view model comes from the host activity,
 * so the fragment shares it with the activity and with the other fragments of the same type;
 * it is bound to this fragment's lifecycle only when the activity has not bound it already.
 */
public abstract class BaseFragment<VM extends BaseViewModel<?>, VB extends ViewBinding> extends Fragment {

    protected VM viewModel;

    protected VB binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentActivity activity = requireActivity();
        // The provider is keyed on the activity, so repeated onCreateView calls and other
        // fragments asking for the same class get the same instance.
        viewModel = new ViewModelProvider(activity).get(BaseMvvmActivity.viewModelClass(getClass(), BaseFragment.class));
        // If the instance is the activity's own view model, the activity has already bound it, so
        // it is not bound again here. Any other view model, or one in a non-BaseMvvmActivity host,
        // is bound to this fragment.
        if (!(activity instanceof BaseMvvmActivity) || ((BaseMvvmActivity<?, ?>) activity).viewModel != viewModel) {
            viewModel.bindLifecycle(this);
        }
        binding = createBinding();
        BaseTitleView titleView = getTitleView();
        // Without a title view the binding root is returned as is, with no frame around it.
        if (titleView == null) {
            return binding.getRoot();
        }
        // attachToRoot is false; the fragment manager adds the returned root to the container
        // itself.
        RtbBindActivityBinding frame = RtbBindActivityBinding.inflate(inflater, container, false);
        frame.titleLayout.addView(titleView);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // The body is placed below the divider line, so it sits under the title.
        params.addRule(RelativeLayout.BELOW, frame.lineView.getId());
        frame.bodyLayout.addView(binding.getRoot(), params);
        return frame.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These hooks run after viewModel and binding are set and the view has been created,
        // always in this order.
        initView();
        setupListeners();
        initData();
        loadData();
        refreshData();
    }

    protected abstract VB createBinding();

    protected BaseTitleView getTitleView() {
        return createTitleView();
    }

    protected BaseTitleView createTitleView() {
        return null;
    }

    protected void initView() {
    }

    protected void setupListeners() {
    }

    protected void initData() {
    }

    protected void loadData() {
    }

    protected void refreshData() {
    }

    public void showToast(String msg) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Posted to the UI thread, so it can be called from any thread; after detach
            // getActivity is null and nothing is shown.
            activity.runOnUiThread(() -> Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show());
        }
    }

    public void showMessage(String msg) {
        showToast(msg);
    }
}
