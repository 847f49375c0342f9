/*
 * Confirms that an invoice request was submitted and offers three exits: close, open the history,
 * or open the invoice page. Each exit posts to the RxBus key "invoice_close_all", which makes an
 * open invoice form finish, and then finishes this page too, so back navigation does not return to
 * the form.
 */
package com.zenlanex.ipexplore.user.view.activity;

import android.view.View;

import app.binding.InvoiceResultActivityBinding;

import com.zenlanex.ipexplore.R;
import com.zenlanex.ipexplore.app.view.BaseMvvmTitleActivity;
import com.zenlanex.ipexplore.app.view.BeeToolBar;
import com.zenlanex.ipexplore.user.utils.PageNavigator;
import com.zenlanex.ipexplore.user.viewmodel.InvoiceViewModel;
import com.zenlanex.netrequest.utils.RxBus;

import org.jetbrains.annotations.NotNull;

/**
 * 开票结果
 */
public class InvoiceResultActivity extends BaseMvvmTitleActivity<InvoiceViewModel, InvoiceResultActivityBinding> {


    private void onCloseClick(View view) {
        // The empty payload is enough, because subscribers only react to the key.
        RxBus.getDefault().postToKey("invoice_close_all", "");
        finish();
    }

    private void onHistoryClick(View view) {
        // The next page is started before the signal and the finish, so it replaces this flow on
        // the back stack.
        PageNavigator.startPage(this, PageNavigator.Page.INVOICE_HISTORY);
        RxBus.getDefault().postToKey("invoice_close_all", "");
        finish();
    }

    private void onInvoiceClick(View view) {
        // Bound to the preview button in initView.
        PageNavigator.startPage(this, PageNavigator.Page.INVOICE);
        RxBus.getDefault().postToKey("invoice_close_all", "");
        finish();
    }

    @Override
    protected InvoiceResultActivityBinding createViewBinding() {
        return InvoiceResultActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // The close icon set in shouldShowToolBar leads here, so the toolbar close also shuts the
        // form.
        getToolBar().setNavigationOnClickListener(this::onCloseClick);
        binding.btnInvoiceHistory.setOnClickListener(this::onHistoryClick);
        binding.btnPreview.setOnClickListener(this::onInvoiceClick);
    }

    /**
     * There is nothing to load; the page only reacts to its buttons.
     */
    @Override
    protected void initData() {

    }

    @Override
    public boolean shouldShowToolBar(@NotNull BeeToolBar toolBar) {
        // Replaces the default back arrow with a close icon.
        toolBar.setNavigationIcon(R.mipmap.ic_invoice_success_close);
        toolBar.setTitle("开具发票");
        return true;
    }

}
