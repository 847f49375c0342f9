/*
 * Runs the invoice application form. The company rows go into invoiceLayout. Row 0 doubles as the
 * invoice-type selector and opens the company PickerDialog. A type name arriving on
 * viewModel.uploadResult marks which company rows are required and rebuilds the address rows as a
 * postal or email form. Typing six or more characters in the tax-number row starts a search; the
 * matches appear in a popup, and picking one fills the company name, while a companyDetail result
 * fills name, tax id and address. Submit validates both layouts, merges their key/value pairs and
 * sends them. The activity finishes when anything is posted to the RxBus key "invoice_close_all".
 */
package com.zenlanex.ipexplore.user.view.activity;

import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import app.binding.InvoiceInputBinding;

import com.zenlanex.ipexplore.R;
import com.zenlanex.ipexplore.app.model.SettingData;
import com.zenlanex.ipexplore.app.view.BaseMvvmTitleActivity;
import com.zenlanex.ipexplore.app.view.BeeToolBar;
import com.zenlanex.ipexplore.user.model.CompanyDetailEntity;
import com.zenlanex.ipexplore.user.model.CompanyNameEntity;
import com.zenlanex.ipexplore.user.model.InvoiceInputEntity;
import com.zenlanex.ipexplore.user.utils.InvoiceFormFactory;
import com.zenlanex.ipexplore.user.utils.InvoiceTypes;
import com.zenlanex.ipexplore.user.utils.PageNavigator;
import com.zenlanex.ipexplore.user.view.widget.InputNoticeView;
import com.zenlanex.ipexplore.user.view.widget.InvoiceInputItemView;
import com.zenlanex.ipexplore.user.view.widget.PickerDialog;
import com.zenlanex.ipexplore.user.viewmodel.InvoiceViewModel;
import com.zenlanex.netrequest.mvvm.model.KeyValueHolder;
import com.zenlanex.netrequest.utils.RxBus;
import com.zenlanex.netrequest.utils.StringUtils;
import com.zenlanex.netrequest.utils.UiUtil;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class InvoiceInputActivity extends BaseMvvmTitleActivity<InvoiceViewModel, InvoiceInputBinding> {
    /**
     * Created lazily by the first non-empty tax search result and then reused; noticeView is
     * created together with it.
     */
    private PopupWindow popupWindow;
    private InputNoticeView noticeView;
    /**
     * Obtained in the constructor, subscribed in initView and unregistered in onDestroy.
     */
    private Observable<String> closeAllSignal;
    private PickerDialog companyDialog;
    /**
     * Row 0 of invoiceLayout, taken after loadInputItems has built the rows.
     */
    private InvoiceInputItemView firstItemView;
    /**
     * Registered in initData on the root's tree observer, so adjustForKeyboard runs after every
     * layout pass.
     */
    ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public InvoiceInputActivity() {
        closeAllSignal = RxBus.getDefault().observeKey("invoice_close_all");
        layoutListener = () -> adjustForKeyboard();
    }

    private void loadInputItems() {
        List<InvoiceInputEntity> items;
        items = InvoiceFormFactory.buildCompanyForm(this);
        addInputItems(binding.invoiceLayout, items);
    }

    /**
     * Each row is full width and 50dp high. For the row flagged inputNotice, selectedIndex is its
     * index within the given parent, but showNoticePopup looks that index up in invoiceLayout.
     */
    private void addInputItems(LinearLayout parent, List<InvoiceInputEntity> items) {
        for (int i = 0; i < items.size(); i++) {
            InvoiceInputEntity entity = items.get(i);
            InvoiceInputItemView inputItemView = new InvoiceInputItemView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UiUtil.dpToPxInt(50));
            inputItemView.setLayoutParams(params);
            inputItemView.setInputEntity(entity);
            if (entity.inputNotice) {
                viewModel.selectedIndex = i;
                // The observer is bound to this activity's lifecycle, so each row's text changes
                // reach onTaxNumberInput only while the activity is active.
                inputItemView.textLiveData.observe(this, this::onTaxNumberInput);
            }
            parent.addView(inputItemView);
        }
    }

    /**
     * Every child must be an InvoiceInputItemView or the cast throws. The loop stops at the first
     * row whose validate() returns a message, focuses that row and shows the message, so only one
     * error shows at a time. An empty layout returns true.
     */
    private boolean checkAllFilled(ViewGroup root) {
        boolean allFilled = true;
        for (int i = 0; i < root.getChildCount(); i++) {
            InvoiceInputItemView inputItemView = (InvoiceInputItemView) root.getChildAt(i);
            // 检验所有输入
            String valid = inputItemView.validate();
            if (StringUtils.isNotEmpty(valid)) {
                inputItemView.requestInputFocus();
                allFilled = false;
                showSnackBar(valid);
                break;
            }
        }
        return allFilled;
    }


    private void onTaxNumberInput(String input) {
        // For example, "91310" (five characters) clears the chosen company, while "913101" starts
        // a search; a null input would throw.
        if (input.length() >= 6) {
            viewModel.searchTaxInfo(input);
        } else {
            viewModel.selectedCompany = null;
        }
    }

    private void adjustForKeyboard() {
        //get decor view
        View rootView = getWindow().getDecorView();

        //create a new buffer for our window size calculation
        Rect screenSize = new Rect();
        //here we get the size of our window (without decorations like status bar etc)
        rootView.getWindowVisibleDisplayFrame(screenSize);
        int screenHeight = screenSize.bottom - screenSize.top;
        // heightDiff is the part of the decor view not visible, mostly the soft keyboard. For
        // example, with a decor height of 2000 and a visible height of 1200, the ratio is 0.6,
        // below 0.7, so heightDiff = 800.
        int heightDiff = rootView.getHeight() - screenHeight;
        //check if the visible part of the window is less than 70% of its height
        boolean value = (double) screenHeight / rootView.getHeight() < 0.7;

        FrameLayout.LayoutParams formLayout = (FrameLayout.LayoutParams) binding.scrollForm.getLayoutParams();
        if (value) {
            // With the 800 from that example, the bottom card moves up by 700px (-800 + 100) at
            // once, and the form's bottom margin becomes 800 plus the card height, so the rows can
            // still scroll above the card.
            binding.bottomCard.animate().translationY(-heightDiff + 100).setDuration(0).start();
            formLayout.bottomMargin = heightDiff + binding.bottomCard.getHeight();
        } else {
            // With no keyboard, the card returns to its place and the margin only reserves room
            // for the card.
            binding.bottomCard.animate().translationY(0).start();
            formLayout.bottomMargin = binding.bottomCard.getHeight();
        }
        // The margin change on the scroll form only takes effect after a new layout pass.
        binding.contentFrame.requestLayout();
    }

    /**
     * 选择发票类型发生变化
     */
    private void onInvoiceTypeChanged(String invoiceType) {
        // Shows the chosen type name in the selector row.
        firstItemView.setInputText(invoiceType);
        // 标记必须输入的
        int[] mustItems = null;
        // Types are matched by name, and a later match overrides an earlier one. An unknown name
        // leaves mustItems null, so the required flags stay as they were.
        for (int i = 0; i < InvoiceTypes.TYPE_NAMES.length; i++) {
            if (InvoiceTypes.TYPE_NAMES[i].equals(invoiceType)) {
                mustItems = InvoiceTypes.getTypeItems(i);
            }
        }
        if (mustItems != null) {
            for (int i = 0; i < binding.invoiceLayout.getChildCount(); i++) {
                InvoiceInputItemView inputItemView = (InvoiceInputItemView) binding.invoiceLayout.getChildAt(i);
                InvoiceInputEntity entity = inputItemView.getInputEntity();
                // 先设置非必须输入
                entity.mustInput = false;
                // mustItems holds child indexes of invoiceLayout. Every row is first reset to
                // optional, and only the rows listed become required.
                for (int index : mustItems) {
                    // 判断当前元素是否为必须输入
                    if (index == i) {
                        entity.mustInput = true;
                        break;
                    }
                }
                // Setting the entity again refreshes the row so its required state is shown.
                inputItemView.setInputEntity(entity);
            }
        }

        // 收件地址
        binding.addressLayout.removeAllViews();
        List<InvoiceInputEntity> addressItems;
        // Category 0 gets the receipt (postal) form and any other category gets the email form.
        // The address rows are rebuilt on every type change, so text typed in them is lost.
        if (InvoiceTypes.getTypeCategory(invoiceType) == 0) {
            addressItems = InvoiceFormFactory.buildReceiptForm(this);
        } else {
            addressItems = InvoiceFormFactory.buildEmailForm(this);
        }
        addInputItems(binding.addressLayout, addressItems);
    }

    private void onSelectCompanyClick(View view) {
        showCompanyDialog();
    }

    private void onSubmitClick(View view) {
        submitInvoice();
    }

    /**
     * Only the upload key with the value "success" opens the result page. Any other key or value
     * on successLiveData is shown as a snack bar, and the value must be a SettingData for any key.
     */
    private void onUploadResult(KeyValueHolder result) {
        SettingData data = (SettingData) result.getValue();
        if ("key_invoice_upload".equals(result.getKey())) {
            if ("success".equals(data.getValue())) {
                // 提交成功跳转开票结果页
                PageNavigator.startPage(this, PageNavigator.Page.INVOICE_REUSLT);
                return;
            }
        }
        showSnackBar(data.getValue());
    }

    private void showNoticePopup(List<?> items) {
        // An empty result does nothing here; it does not dismiss a popup that is already open.
        if (items.size() > 0) {
            // The popup is anchored to the tax-number row, found through selectedIndex set in
            // addInputItems.
            View locationView = binding.invoiceLayout.getChildAt(viewModel.selectedIndex);
            if (popupWindow == null) {
                popupWindow = createNoticePopup(locationView);
            } else {
                if (popupWindow.isShowing()) {
                    noticeView.setPostion(locationView);
                } else {
                    // A popup that was dismissed, for example by an outside touch, is moved to the
                    // row and shown again.
                    noticeView.setPostion(locationView);
                    popupWindow.showAsDropDown(locationView);
                }
            }
        }
    }

    /**
     * 填充公司名称、纳税人识别号、注册地址
     */
    private void fillCompanyDetail(CompanyDetailEntity entity) {
        // 填充
        for (int i = 0; i < binding.invoiceLayout.getChildCount(); i++) {
            // Rows are matched by tagName against string resources. The name and address are only
            // overwritten when the detail has a value, but the tax id is always written, even when
            // it is empty.
            InvoiceInputItemView inputItemView = (InvoiceInputItemView) binding.invoiceLayout.getChildAt(i);
            InvoiceInputEntity inputEntity = inputItemView.getInputEntity();
            // 公司名称
            if (StringUtils.isNotEmpty(entity.getENTNAME())) {
                if (getString(R.string.invoice_company).equals(inputEntity.tagName)) {
                    inputItemView.setInputText(entity.getENTNAME());
                }
            }
            // 纳税人识别号
            if (getString(R.string.invoice_company_tax).equals(inputEntity.tagName)) {
                inputItemView.setInputText(entity.getUNCID());
            }
            //注册地址
            if (StringUtils.isNotEmpty(entity.getOPLOC())) {
                if (getString(R.string.invoice_address).equals(inputEntity.tagName)) {
                    inputItemView.setInputText(entity.getOPLOC());
                }
            }
        }
    }

    /**
     * 填写公司名称
     */
    private void fillCompanyName(CompanyNameEntity obj) {
        // Called by noticeView when a match is picked. It fills the name and clears the tax id and
        // address, so stale values from an earlier company do not remain until companyDetail fills
        // them. popupWindow is never null here because noticeView is only created together with
        // it.
        for (int i = 0; i < binding.invoiceLayout.getChildCount(); i++) {
            InvoiceInputItemView inputItemView = (InvoiceInputItemView) binding.invoiceLayout.getChildAt(i);
            InvoiceInputEntity inputEntity = inputItemView.getInputEntity();
            // 公司名称
            if (getString(R.string.invoice_company).equals(inputEntity.tagName)) {
                inputItemView.setInputText(obj.getCompanyName());
            }
            // 纳税人识别号
            if (getString(R.string.invoice_company_tax).equals(inputEntity.tagName)) {
                inputItemView.setInputText("");
            }
            //注册地址
            if (getString(R.string.invoice_address).equals(inputEntity.tagName)) {
                inputItemView.setInputText("");
            }
        }
        viewModel.selectCompany(obj);
        popupWindow.dismiss();
    }

    private void collectInputs(Map<String, Object> forms, ViewGroup layout) {
        // Each row's key/value is written into the map, so a later row replaces an earlier one
        // that has the same key.
        for (int i = 0; i < layout.getChildCount(); i++) {
            InvoiceInputItemView inputItemView = (InvoiceInputItemView) layout.getChildAt(i);
            forms.put(inputItemView.getKey(), inputItemView.getValue());
        }
    }

    private void showCompanyDialog() {
        // One dialog is created and bound to the view model, and is reused for every later click.
        if (companyDialog == null) {
            companyDialog = new PickerDialog(this);
            companyDialog.bindViewModel(viewModel);
        }
        if (!companyDialog.isShowing()) {
            companyDialog.show();
        }
    }

    private void submitInvoice() {
        // The company rows are checked before the address rows, and the submit stops at the first
        // failure.
        boolean filled = checkAllFilled(binding.invoiceLayout);
        if (!filled) return;
        boolean filledAddress = checkAllFilled(binding.addressLayout);
        if (!filledAddress) return;
        WeakHashMap<String, Object> forms = new WeakHashMap<>();
        collectInputs(forms, binding.invoiceLayout);
        // The address rows are collected second, so they win on any key they share with the
        // company rows.
        collectInputs(forms, binding.addressLayout);
        viewModel.submitInvoiceOrders(forms);
    }

    @Override
    protected InvoiceInputBinding createViewBinding() {
        return InvoiceInputBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // The rows must exist before row 0 is read as firstItemView.
        loadInputItems();
        firstItemView = (InvoiceInputItemView) binding.invoiceLayout.getChildAt(0);
        // uploadResult carries the selected invoice-type name into onInvoiceTypeChanged.
        viewModel.uploadResult.observe(this, this::onInvoiceTypeChanged);

        firstItemView.setOnClickListener(this::onSelectCompanyClick);
        binding.startButton.setOnClickListener(this::onSubmitClick);
        viewModel.successLiveData.observe(this, this::onUploadResult);

        // Any post to the key closes this form. The Disposable is not kept; the key is released
        // through RxBus in onDestroy.
        closeAllSignal.subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(@NotNull Disposable d) {

            }

            @Override
            public void onNext(@NotNull String data) {
                finish();
            }

            @Override
            public void onError(@NotNull Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
        // The popup and the company fields are driven by view-model data, not directly by the text
        // input.
        viewModel.taxInfoList.observe(this, this::showNoticePopup);
        viewModel.companyDetail.observe(this, this::fillCompanyDetail);
    }

    @Override
    protected void initData() {
        // Selecting the default type goes through the observer registered in initView, which is
        // also what builds the first address rows.
        viewModel.uploadResult.setValue(InvoiceTypes.TYPE_NAMES[2]);
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

        // The "data" extra must be a PageNavigator.Params. When it is missing, the amount row is
        // left unchanged; otherwise it shows the label after "¥ ".
        viewModel.orderSelector = (PageNavigator.Params) getIntent().getSerializableExtra("data");
        if (viewModel.orderSelector != null) {
            binding.moneyInput.setInputText(String.format("¥ %s", viewModel.orderSelector.getLabel()));
        }
    }

    @Override
    public boolean shouldShowToolBar(@NotNull BeeToolBar toolBar) {
        toolBar.setTitle("开具发票");
        return true;
    }

    @Override
    protected void onDestroy() {
        // Done before super so the bus no longer holds this activity's signal once it is
        // destroyed.
        RxBus.getDefault().unregisterKey("invoice_close_all", closeAllSignal);
        super.onDestroy();
    }

    /**
     * 创建公司名称弹出框
     */
    public PopupWindow createNoticePopup(View view) {
        // Picking an item in the notice view calls fillCompanyName.
        noticeView = new InputNoticeView(this);
        noticeView.bindData(this, viewModel.taxInfoList, this::fillCompanyName);
        // The popup fills the screen below its anchor. It also sets the popupWindow field itself,
        // not only through the return value.
        popupWindow = new PopupWindow(noticeView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
        // A background drawable is needed for outside touches to dismiss the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        // A non-focusable popup does not take input focus, so the tax-number field keeps the
        // keyboard while the user types.
        popupWindow.setFocusable(false);
        noticeView.setPostion(view);
        popupWindow.showAsDropDown(view);
        return popupWindow;
    }
}
