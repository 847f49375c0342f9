/*
 * On create it registers the activity with ActivityStack and gets the view model whose class
 * viewModelClass resolves from VM. It inflates the body binding through a chain of creation hooks
 * and places it below a title area in the frame before setContentView. The setup hooks then run
 * once the content is set. BaseFragment uses the same viewModelClass to find its own VM.
 */
package com.zenlanex.rtbmvplib.baseview;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.zenlanex.netrequest.mvvm.BaseViewModel;
import com.zenlanex.netrequest.utils.ActivityStack;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.Map;

import viewbinding.RtbBindActivityBinding;

/**
 * Builds the view model named by VM and the subclass's binding, puts the binding under the title
 * view in the rtb_bind_activity frame and then runs the setup hooks in order. Several hooks have
 * more than one name; each of them is called, so whichever one a subclass overrides runs.
 */
public abstract class BaseMvvmActivity<VM extends BaseViewModel<?>, VB extends ViewBinding> extends AppCompatActivity {

    protected VM viewModel;

    protected VB binding;

    protected VB viewBinding;

    protected VB bodyBinding;

    protected RtbBindActivityBinding rootBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().addActivity(this);
        // The provider is keyed on this activity, so the same instance survives configuration
        // changes and is what fragments receive when they ask through this activity.
        viewModel = new ViewModelProvider(this).get(viewModelClass(getClass(), BaseMvvmActivity.class));
        viewModel.bindLifecycle(this);

        // binding, viewBinding and bodyBinding all hold the same object, so a subclass can use any
        // of the three names.
        binding = createBinding();
        viewBinding = binding;
        bodyBinding = binding;

        RtbBindActivityBinding frame = RtbBindActivityBinding.inflate(getLayoutInflater());
        rootBinding = frame;
        BaseTitleView titleView = createTitleView();
        // The header comes from createTitleView first, then getHeaderView, then getTitleBarView;
        // the first non-null one is used.
        View header = titleView != null ? titleView : getHeaderView();
        if (header == null) {
            header = getTitleBarView();
        }
        if (header != null) {
            frame.titleLayout.addView(header);
        } else {
            // With no header, both the title area and the divider line are hidden.
            frame.titleLayout.setVisibility(View.GONE);
            frame.lineView.setVisibility(View.GONE);
        }
        if (titleView != null) {
            // Only a BaseTitleView gets back-press navigation; views from getHeaderView or
            // getTitleBarView are added without a click handler.
            titleView.setNavigationOnClickListener(v -> onBackPressed());
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.BELOW, frame.lineView.getId());
        frame.bodyLayout.addView(binding.getRoot(), params);
        // The hooks below run after setContentView, so the binding is attached and views can be
        // looked up.
        setContentView(frame.getRoot());

        initView();
        initViews();
        initListener();
        initListeners();
        setupListeners();
        initData();
        loadData();
        loadInitialUrl();
    }

    protected VB createBinding() {
        return createViewBinding();
    }

    protected VB createViewBinding() {
        return inflateBinding();
    }

    /**
     * A subclass must override one of the three creation methods, otherwise onCreate throws here.
     */
    protected VB inflateBinding() {
        throw new IllegalStateException(getClass().getName() + " creates no binding");
    }

    /**
     * The view shown in the title area; null leaves room for getHeaderView or no title at all.
     */
    protected BaseTitleView createTitleView() {
        return null;
    }

    protected View getHeaderView() {
        return null;
    }

    protected View getTitleBarView() {
        return null;
    }

    protected void initView() {
    }

    protected void initViews() {
    }

    protected void initListener() {
    }

    protected void initListeners() {
    }

    protected void setupListeners() {
    }

    protected void initData() {
    }

    protected void loadData() {
    }

    protected void loadInitialUrl() {
    }

    public void showToast(String msg) {
        // Posted to the UI thread, so it can be called from any thread.
        runOnUiThread(() -> Toast.makeText(this, msg, Toast.LENGTH_SHORT).show());
    }

    /**
     * The class given for the first type parameter of base, following the type arguments down
     * from type, e.g. HomeViewModel for HomeActivity through BaseMvvmTitleActivity.
     */
    @SuppressWarnings("unchecked")
    static <T> Class<T> viewModelClass(Class<?> type, Class<?> base) {
        // Maps each type parameter of each superclass to the type its subclass supplies for it.
        Map<TypeVariable<?>, Type> resolved = new HashMap<>();
        // The walk goes from the concrete class up to base and stops before it; a class outside
        // base's hierarchy runs to null and ends in the exception below.
        for (Class<?> c = type; c != null && c != base; c = c.getSuperclass()) {
            Type superType = c.getGenericSuperclass();
            if (!(superType instanceof ParameterizedType)) {
                continue;
            }
            Type[] args = ((ParameterizedType) superType).getActualTypeArguments();
            // The parameters of the superclass line up with args by position, because both
            // describe the same generic declaration.
            TypeVariable<?>[] params = c.getSuperclass().getTypeParameters();
            for (int i = 0; i < args.length; i++) {
                Type arg = args[i];
                // An argument that is a variable already resolved lower down is replaced by its
                // value. For A extends Mid<Foo> and Mid<T> extends BaseMvvmActivity<T, B>, the
                // first step maps T to Foo, and the next maps VM to Foo.
                resolved.put(params[i], resolved.containsKey(arg) ? resolved.get(arg) : arg);
            }
        }
        Type vm = resolved.get(base.getTypeParameters()[0]);
        // A parameterized view model such as Foo<Bar> is reduced to its raw class Foo.
        if (vm instanceof ParameterizedType) {
            vm = ((ParameterizedType) vm).getRawType();
        }
        if (!(vm instanceof Class)) {
            // Reached when VM never receives a concrete class, e.g. a raw subclass or a chain that
            // leaves it as a type variable.
            throw new IllegalStateException(type.getName() + " names no view model class");
        }
        return (Class<T>) vm;
    }
}
