/*
 * Read-only invoice detail screen built from an InvoiceHistoryEntity passed as the serializable
 * "data" extra. initData reads the extra and bindData fills the type name, status text and order
 * count. It then adds two lists of input rows built by InvoiceDetailFactory and prefilled from the
 * same history. If the extra is missing, none of the fields are filled. The order-count and photo
 * clicks navigate using fields of that same history object.
 */
package com.zenlanex.ipexplore.user.view.activity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import app.binding.InvoiceDetailBinding;

import com.zenlanex.ipexplore.R;
import com.zenlanex.ipexplore.app.view.BaseMvvmTitleActivity;
import com.zenlanex.ipexplore.app.view.BeeToolBar;
import com.zenlanex.ipexplore.user.model.InvoiceHistoryEntity;
import com.zenlanex.ipexplore.user.model.InvoiceInputEntity;
import com.zenlanex.ipexplore.user.utils.InvoiceDetailFactory;
import com.zenlanex.ipexplore.user.utils.InvoiceStatusUtil;
import com.zenlanex.ipexplore.user.utils.InvoiceTypes;
import com.zenlanex.ipexplore.user.utils.PageNavigator;
import com.zenlanex.ipexplore.user.view.widget.InvoiceInputItemView;
import com.zenlanex.ipexplore.user.viewmodel.InvoiceViewModel;
import com.zenlanex.netrequest.utils.StringUtils;
import com.zenlanex.netrequest.utils.UiUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class InvoiceDetailActivity extends BaseMvvmTitleActivity<InvoiceViewModel, InvoiceDetailBinding> {
    /**
     * Set once in initData. bindData, addInputItems and both click handlers all read it.
     */
    InvoiceHistoryEntity history;

    /**
     * Adds one full-width, 50dp-tall InvoiceInputItemView per entity, in list order. Each row gets
     * its entity first and is then filled from history, so the entity decides which history value
     * appears.
     */
    private void addInputItems(LinearLayout container, List<InvoiceInputEntity> list) {
        InvoiceInputItemView inputItem;
        InvoiceInputEntity item;

        for (int i = 0; i < list.size(); i++) {
            item = list.get(i);

            inputItem = new InvoiceInputItemView(this);
            inputItem.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UiUtil.dpToPxInt(50)));
            inputItem.setInputEntity(item);
            inputItem.fillFromHistory(history);
            container.addView(inputItem);
        }

    }

    @Override
    protected void initView() {
        viewBinding.tvOrderSize.setOnClickListener(this::onOrderClick);
        viewBinding.flInvoice.setOnClickListener(this::onPhotoClick);
    }

    @Override
    protected void initData() {
        history = (InvoiceHistoryEntity) getIntent().getSerializableExtra("data");
        bindData();
    }

    private void bindData() {
        if (this.history != null) {
            //发票类型
            int invoiceType = history.getType();
            String strInvoiceType;
            // Types below the length of TYPE_NAMES are shown by name. Larger values show "未知"
            // instead of indexing past the array.
            if (invoiceType < InvoiceTypes.TYPE_NAMES.length) {
                strInvoiceType = InvoiceTypes.TYPE_NAMES[invoiceType];
            } else {
                strInvoiceType = "未知";
            }
            viewBinding.tvTypeName.setText(strInvoiceType);


            //开票状态
            String invoiceStatus = InvoiceStatusUtil.getStatusText(String.valueOf(history.getStatus()));
            Drawable rightDrawable = null;
            viewBinding.tvInvoiceStatus.setText(invoiceStatus);
            // Only status 2 enables the photo row and shows a trailing arrow. The arrow's bounds
            // are set to its minimum size because setCompoundDrawables draws nothing without
            // bounds. Other statuses disable the row and pass null, which clears any icon.
            if(history.getStatus()==2) {
                viewBinding.flInvoice.setEnabled(true);
                rightDrawable = ContextCompat.getDrawable(this, R.mipmap.ic_invoice_more);
                if(rightDrawable!=null)
                    rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
            }else{
                viewBinding.flInvoice.setEnabled(false);
            }
            //订单数量
            int orderSize = history.getOrderCount();
            viewBinding.tvOrderSize.setText(String.format("含 %s 个订单", orderSize));

            viewBinding.tvInvoiceStatus.setCompoundDrawablePadding(UiUtil.dpToPxInt(10));
            viewBinding.tvInvoiceStatus.setCompoundDrawables(null, null, rightDrawable, null);

            this.addInputItems(viewBinding.llCompany, InvoiceDetailFactory.buildCompanyInputs(this));
            // The company rows are the same for every invoice. The receipt rows depend on the
            // invoice type.
            this.addInputItems(viewBinding.llInvoice, InvoiceDetailFactory.buildReceiptInputs(this, invoiceType));
        }
    }

    private void onOrderClick(View v) {
        PageNavigator.Page page=PageNavigator.Page.INVOICED_ORDER;
        // The invoiced-orders page receives this history entry's id as its argument.
        page.setArgument(history.getId());

        PageNavigator.startPage(this, page);
    }

    private void onPhotoClick(View v) {
        // The preview opens only when a photo string is present. Because the row is enabled only
        // for status 2, both conditions must hold.
        if(StringUtils.isNotEmpty(history.getPhoto())) {
            PageNavigator.Page page = PageNavigator.Page.INVICE_PRIVIEW;
            page.setArgument(history.getPhoto());
            PageNavigator.startPage(this, page);
        }
    }

    @Override
    protected InvoiceDetailBinding createBinding() {
        return InvoiceDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean shouldShowToolBar(@NotNull BeeToolBar toolBar) {
        toolBar.setTitle("发票详情");
        return true;
    }
}
