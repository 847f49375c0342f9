/*
 * A card that renders the current IP lookup held by the activity-scoped HomeViewModel: the
 * address, IPv6, network and behaviour locations, score, line type, ISP, company, risk list and
 * collection remark. Every constructor reads the two text colors and then calls init, which
 * inflates the binding and calls bindViewModel to attach LiveData observers to the hosting
 * AppCompatActivity. onGeoInfoChanged is the main path: it blanks each field to its placeholder
 * and then fills the fields from the current entry's map. Long presses copy field text to the
 * clipboard. Taps open a SelectDialog, the collection screen or the risk detail page, and
 * infoDialog tracks the one dialog that is open.
 */
package com.zenlanex.ipexplore.ip.view.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.zenlanex.ipexplore.R;
import com.zenlanex.ipexplore.app.model.OptionItem;
import com.zenlanex.ipexplore.app.utils.AppPrefs;
import com.zenlanex.ipexplore.home.model.IPCollectionEntity;
import com.zenlanex.ipexplore.home.model.IPGeoInfoBean;
import com.zenlanex.ipexplore.home.model.IpLocationEntity;
import com.zenlanex.ipexplore.home.model.IpLocationMap;
import com.zenlanex.ipexplore.home.utils.ClipboardUtils;
import com.zenlanex.ipexplore.home.utils.ActivityNavigatorKt;
import com.zenlanex.ipexplore.home.utils.IpUtils;
import com.zenlanex.ipexplore.home.view.widget.SelectDialog;
import com.zenlanex.ipexplore.home.viewmodel.HomeViewModel;
import com.zenlanex.netrequest.mvvm.model.KeyValueHolder;
import com.zenlanex.netrequest.utils.StringUtils;
import com.zenlanex.netrequest.utils.UiUtil;

import java.util.ArrayList;
import java.util.List;

import app.binding.HomeIpResultViewBinding;

import skin.support.content.res.SkinCompatResources;
import skin.support.widget.SkinCompatSupportable;

public class HomeIpResultView extends CardView implements SkinCompatSupportable {
    /**
     * Skin-dependent color for real values; applySkin re-reads it, so any text painted with it
     * follows a skin change.
     */
    private int primaryTextColor;
    /**
     * Gray used for placeholder text; it is read once and applySkin does not refresh it.
     */
    private int secondaryTextColor;
    private HomeIpResultViewBinding binding;
    private HomeViewModel viewModel;
    /**
     * Single dialog shared by the location list and the risk list; each opener dismisses a visible
     * one before creating its replacement.
     */
    private SelectDialog infoDialog;

    public HomeIpResultView(@NonNull Context context) {
        super(context);
        // The colors are loaded before init because the observers that init registers paint text
        // with them.
        this.primaryTextColor = SkinCompatResources.getColor(getContext(), R.color.home_black);
        this.secondaryTextColor = ContextCompat.getColor(getContext(), R.color.text_B5B4B4);
        init();
    }

    public HomeIpResultView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        this.primaryTextColor = SkinCompatResources.getColor(getContext(), R.color.home_black);
        this.secondaryTextColor = ContextCompat.getColor(getContext(), R.color.text_B5B4B4);
        init();
    }

    public HomeIpResultView(@NonNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.primaryTextColor = SkinCompatResources.getColor(getContext(), R.color.home_black);
        this.secondaryTextColor = ContextCompat.getColor(getContext(), R.color.text_B5B4B4);
        init();
    }

    /**
     * apiResponse values are cast to OptionItem without a check. The key "ip/ip_geo_info" with a
     * checked item turns the loading overlay on. Any item whose text parses as an integer is then
     * treated as a progress percentage, so "50" moves the bar to 50. Non-numeric text is caught
     * and printed.
     */
    private void onApiResponse(KeyValueHolder keyValueHolder) {
        OptionItem option = (OptionItem) keyValueHolder.getValue();

        if ("ip/ip_geo_info".equals(keyValueHolder.getKey())) {
            if (option.isChecked()) {
                this.binding.resultLoading.showLoading();
            }
        }

        String text = option.getText();
        // An empty text leaves the progress bar as it is.
        if(!StringUtils.isNotEmpty(text)) return;
        try {
            int pro = Integer.parseInt(text);
            updateProgress(pro);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the IPv6 text only when IpUtils accepts it, so the "无" placeholder is never copied.
     * Returning false leaves the long press unconsumed.
     */
    private boolean lc(View view) {
        String ip6 = this.binding.ipv6.getText().toString().trim();
        if (IpUtils.isValidIp(ip6)) {
            ClipboardUtils.copyIps(getContext(), ip6, false);
        }
        return false;
    }

    /**
     * Same as lc for the main address field; both branches return false.
     */
    private boolean kc2(View view) {
        String ip = this.binding.ipAddress.getText().toString().trim();
        if (IpUtils.isValidIp(ip)) {
            ClipboardUtils.copyIps(getContext(), ip, false);
            return false;
        }
        return false;
    }

    /**
     * Copies the network location text with no IP validation.
     */
    private boolean kc4(View view) {
        String ip = this.binding.address.getText().toString().trim();
        ClipboardUtils.copyIps(getContext(), ip, false);
        return false;
    }

    /**
     * Copies the behaviour location text with no IP validation.
     */
    private boolean kc3(View view) {
        String ip = this.binding.actionAddress.getText().toString().trim();
        ClipboardUtils.copyIps(getContext(), ip, false);
        return false;
    }

    /**
     * Static package-level bridge to the private setActionLocations, taking the target view
     * explicitly.
     */
    static void openLocationDialog(HomeIpResultView view, String str) {
        view.setActionLocations(str);
    }

    /**
     * Replaces any visible dialog with a fresh SelectDialog built from the JSON text str. The
     * isShowing test on the new dialog is always false, so it is always shown.
     */
    private void setActionLocations(String str) {
        if (this.infoDialog != null && this.infoDialog.isShowing()) {
            this.infoDialog.dismiss();
            this.infoDialog = null;
        }
        this.infoDialog = new SelectDialog(getContext());
        this.infoDialog.setJsonData(str, "行为位置");
        if (!this.infoDialog.isShowing()) {
            this.infoDialog.show();
        }
    }

    /**
     * Only values from 2 to 98 show the bar. For example, 45 shows 45%, while 0, 1, 99 and 100
     * reset the bar to 0 and hide it, so both start and completion leave no bar.
     */
    private void updateProgress(int i) {
        if (i <= 1 || i >= 99) {
            this.binding.loadingProgress.setProgress(0);
            this.binding.loadingProgress.setVisibility(View.GONE);
            return ;
        }
        binding.loadingProgress.setProgress(i);
        binding.loadingProgress.setVisibility(View.VISIBLE);
    }

    /**
     * The icon changes only if the card still shows the given IP, so a result that arrives late
     * for another address does not alter it. Collected shows the gray drawable.
     */
    private void updateCollectionIcon(boolean bool, String ip) {
        if (this.binding.ipAddress.getText().toString().equals(ip)) {
            if (bool) {
                this.binding.collectionIcon.setImageResource(R.drawable.ic_collection_gray);
            } else {
                this.binding.collectionIcon.setImageResource(R.drawable.ic_collection);
            }
        }
    }

    /**
     * str is the IP, str2 the network district, str3 the behaviour district and str4 a JSON array
     * of behaviour locations. An empty str leaves the previous IP text in place. A non-IPv4 value
     * is treated as IPv6: it is also written to the IPv6 field and drawn at the smaller size.
     */
    private void showIpInfo(String str, String str2, String str3, String str4) {
        if (StringUtils.isNotEmpty(str)) {
            if (IpUtils.isIpv4(str)) {
                // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the size scales with the user's font
                // setting.
                this.binding.ipAddress.setTextSize(2, 16.0f);
            } else {
                setIpv6(str);
                this.binding.ipAddress.setTextSize(2, 12.0f);
            }
            this.binding.ipAddress.setText(str);
        }
        this.binding.address.setAddressInfo(str2, "", UiUtil.dpToPxInt(11));
        this.binding.address.postInvalidateDelayed(400L);
        String str5 = "";
        // The count suffix appears only for more than one entry: a 3-entry array gives a suffix
        // with 3, and a 1-entry array gives none. Malformed JSON throws from parseArray. An empty
        // str4 closes any open dialog instead, since its list no longer matches.
        if (StringUtils.isNotEmpty(str4)) {
            JSONArray geoArray = JSON.parseArray(str4);
            if (geoArray.size() > 1) {
                str5 = String.format("共计%s个位置", geoArray.size() + "");
            }
        } else if (this.infoDialog != null && this.infoDialog.isShowing()) {
            this.infoDialog.dismiss();
        }
        this.binding.actionAddress.setSmallColor(R.color.c_1600ff);
        // A new listener is attached on every call, capturing this call's str4.
        this.binding.actionAddress.setSmallClickLienser(new IpLocationCallback(this, str4));
        this.binding.actionAddress.setAddressInfo(str3, str5, UiUtil.dpToPxInt(11));
        this.binding.actionAddress.invalidate();
    }

    /**
     * An empty argument shows "未知"; a score such as "87" is shown as "87%".
     */
    private void showScoreInfo(String str, String str2, String str3) {
        String str4;
        if (StringUtils.isNotEmpty(str)) {
            str4 = str + "%";
        } else {
            str4 = "未知";
        }
        this.binding.tvPersonalPersent.setText(str4);
        String str5 = "未知";
        if (StringUtils.isNotEmpty(str2)) {
            str5 = str2;
        }
        this.binding.tvOutLineType.setText(str5);
        if (!StringUtils.isNotEmpty(str3)) {
            str3 = "未知";
        }
        this.binding.tvWifType.setText(str3);
    }

    /**
     * ViewModelProvider keyed on the activity returns the same HomeViewModel to every widget in
     * that activity. The observers follow the activity's lifecycle, not this view's attachment.
     */
    private void bindViewModel() {
        final AppCompatActivity appCompatActivity = (AppCompatActivity) getContext();
        this.viewModel = new ViewModelProvider(appCompatActivity).get(HomeViewModel.class);
        this.binding.collectionIcon.setOnClickListener(view -> bindViewModel2(appCompatActivity, view));
        this.viewModel.ipv6Ip.observe(appCompatActivity, s -> setIpv6(s));
        this.viewModel.geoInfo.observe(appCompatActivity, ipGeoInfoBean -> onGeoInfoChanged(ipGeoInfoBean));
        this.viewModel.collectionResult.observe(appCompatActivity, ipCollectionEntity -> onCollectionChanged(appCompatActivity, ipCollectionEntity));
        this.viewModel.hideState.observe(appCompatActivity, aBoolean -> onHideChanged(aBoolean));
        this.viewModel.apiResponse.observe(appCompatActivity, stringOptionItemMap -> onApiResponse(stringOptionItemMap));
        this.binding.collectionDesc.setOnClickListener(view-> onRemarkClick(appCompatActivity, view));
    }

    private void init() {
        this.binding = HomeIpResultViewBinding.inflate(LayoutInflater.from(getContext()), this);
        setCardBackgroundColor(SkinCompatResources.getColor(getContext(),R.color.home_card_color));
        setRadius(UiUtil.dpToPxInt(4));
        bindViewModel();
        this.binding.llText.setOnLongClickListener(view-> lc(view));
        this.binding.ipAddress.setOnLongClickListener(view-> kc2(view));
        this.binding.address.setOnLongClickListener(view-> kc4(view));
        this.binding.actionAddress.setOnLongClickListener(view-> kc3(view));
    }

    /**
     * An empty value shows the gray placeholder "无"; applySkin compares against that same string
     * to choose the color.
     */
    private void setIpv6(String ip) {
        if (StringUtils.isNotEmpty(ip)) {
            this.binding.ipv6.setIpv6(ip);
            this.binding.ipv6.setTextColor(SkinCompatResources.getColor(getContext(), R.color.home_black));
            return;
        }
        this.binding.ipv6.setTextColor(ContextCompat.getColor(getContext(), R.color.text_B5B4B4));
        this.binding.ipv6.setIpv6("无");
    }

    /**
     * The first risk is the main text, and more than one adds a count suffix, so 4 risks show the
     * first plus a count of 4. A null or empty list shows the no-risk text.
     */
    private void setProxy(final List<String> list) {
        String str = "";
        if (list != null && list.size() > 0) {
            if (list.size() > 1) {
                str = str + String.format("共计%s个风险", list.size() + "");
            }
            this.binding.danger.setSmallColor(R.color.c_1600ff);
            this.binding.danger.setTextColor(R.color.red);
            this.binding.danger.setAddressInfo(list.get(0), str, UiUtil.dpToPxInt(10));
        }else {
            str = "暂未发现风险";
            this.binding.danger.setTextColor(R.color.text_B5B4B4);
            this.binding.danger.setAddressInfo(str, "", UiUtil.dpToPxInt(10));
        }
        this.binding.danger.invalidate();
        this.binding.danger.setSmallClickLienser(new IPLocationTextView.SmallClickListener() {
            @Override
            public void onSubTextClick() {
                // A null list opens nothing, but an empty list still opens a dialog with no items.
                if (list != null) {
                    if (HomeIpResultView.this.infoDialog != null && HomeIpResultView.this.infoDialog.isShowing()) {
                        HomeIpResultView.this.infoDialog.dismiss();
                        HomeIpResultView.this.infoDialog = null;
                    }
                    HomeIpResultView.this.infoDialog = new SelectDialog(HomeIpResultView.this.getContext());
                    HomeIpResultView.this.infoDialog.setItems(list, "风险识别", HomeIpResultView.this.viewModel.getCurrentIp());
                    if (!HomeIpResultView.this.infoDialog.isShowing()) {
                        HomeIpResultView.this.infoDialog.show();
                    }
                }
            }

            @Override
            public void onDetailClick() {
                ActivityNavigatorKt.openRiskDetail(HomeIpResultView.this.getContext(), HomeIpResultView.this.viewModel.getCurrentIp());
            }
        });
    }

    /**
     * Tapping the collection icon does nothing without a current entry and its map. An already
     * collected IP is passed to toggleCollection. Otherwise the collection screen opens with an
     * empty remark and request code 201.
     */
    private void bindViewModel2(AppCompatActivity appCompatActivity, View view) {
        IpLocationMap map;
        IPGeoInfoBean value = this.viewModel.geoInfo.getValue();
        if (value == null || value.getCurrent() == null) {
            return;
        }
        IpLocationEntity current = value.getCurrent();
        if (current == null || (map = current.getMap()) == null) {
            return;
        }
        if (map.isCollection()) {
            this.viewModel.toggleCollection(current.getIp());
        }else {
            ActivityNavigatorKt.openIpCollection(appCompatActivity, current.getIp(), "", 201);
        }
    }

    /**
     * Opens the same screen as the icon, pre-filled with the shown IP and the current remark text,
     * using the same request code 201.
     */
    private void onRemarkClick(AppCompatActivity appCompatActivity, View view) {
        String s = binding.collectionDesc.getText().toString();
        ActivityNavigatorKt.openIpCollection(appCompatActivity, binding.ipAddress.getText().toString(), s, 201);
    }

    /**
     * Publishes the card's measured height, as a double, to the view model from whatever thread
     * runs it.
     */
    private void reportHeight() {
        Rect rect = new Rect();
        getGlobalVisibleRect(rect);
        this.viewModel.measuredHeight.postValue((double) getMeasuredHeight());
    }

    /**
     * The loading overlay is hidden on every emission, even a null one. When the user is not
     * logged in, the method returns before making the card visible.
     */
    private void onGeoInfoChanged(IPGeoInfoBean iPGeoInfoBean) {
        this.binding.resultLoading.hide();
        if (iPGeoInfoBean == null) {
            return;
        }
        if (!AppPrefs.isLogin()) {
            return;
        }
        setVisibility(View.VISIBLE);
        if (iPGeoInfoBean.getCurrent() == null) {
            return;
        }
        // The risk row is shown only when the logged-in user's detail flag allows it.
        binding.llDenger.setVisibility(AppPrefs.getUserDetail().isResk()?View.VISIBLE: View.GONE);
        // Blanking every field first clears values from the previous lookup; the IP text itself
        // stays, because showIpInfo ignores an empty IP.
        showScoreInfo("", "", "");
        setProxy(new ArrayList<>());
        showIpInfo("", "", "", "");
        this.viewModel.resetGeoState();
        IpLocationEntity current = iPGeoInfoBean.getCurrent();
        if (current.getMap() != null) {
            IpLocationMap map = current.getMap();
            showIpInfo(current.getIp(), map.getNetDistrictName(), map.getActionDistrictName(), map.getActionGeoList());
            showScoreInfo(map.getScore(), map.getType(), map.getIsp());
            setProxy(map.getRiskList());
            boolean isProxyStr = StringUtils.isNotEmpty(map.getCompany());
            this.binding.companyName.setText(isProxyStr ? map.getCompany() : "暂时未知");
            this.binding.companyName.setTextColor(isProxyStr ? this.primaryTextColor : this.secondaryTextColor);
            // When the entry has a remark, the row shows it. A collected entry with no remark
            // shows an empty row. An entry that is not collected hides the row.
            if (StringUtils.isNotEmpty(map.getDesc())) {
                this.binding.collectionDescLayout.setVisibility(View.VISIBLE);
                this.binding.collectionDesc.setText(map.getDesc()+"");
                this.binding.collectionDesc.setTextColor(this.primaryTextColor);
            }else {
                if (map.isCollection()) {
                    binding.collectionDesc.setTextColor(secondaryTextColor);
                    binding.collectionDesc.setText("");
                    this.binding.collectionDescLayout.setVisibility(View.VISIBLE);
                }else {
                    this.binding.collectionDescLayout.setVisibility(View.GONE);
                }
            }
            updateCollectionIcon(map.isCollection(), current.getIp());
        }
        // The height is reported after a delay so that it reflects the layout after the text
        // changes; it also runs when the map is null.
        postDelayed(() -> reportHeight(), 1000);
    }

    /**
     * Shows a toast for either outcome. A collected result shows the remark row with its
     * description or an empty text, and an uncollected result hides the row. The icon updates only
     * when the current entry's IP is the one still displayed.
     */
    private void onCollectionChanged(AppCompatActivity appCompatActivity, IPCollectionEntity iPCollectionEntity) {
        Toast.makeText(appCompatActivity, iPCollectionEntity.isCollection ? "收藏成功" : "取消收藏成功", Toast.LENGTH_SHORT).show();
        if (iPCollectionEntity.isCollection) {
            this.binding.collectionDescLayout.setVisibility(View.VISIBLE);
            binding.collectionDesc.setTextColor(primaryTextColor);
            if (StringUtils.isNotEmpty(iPCollectionEntity.desc)) {
                this.binding.collectionDesc.setText(iPCollectionEntity.desc+"");
            }else {
                this.binding.collectionDesc.setText("");
            }
        }else {
            this.binding.collectionDescLayout.setVisibility(View.GONE);
        }
        IPGeoInfoBean value = this.viewModel.geoInfo.getValue();
        if (value == null || value.getCurrent() == null) {
            return;
        }
        updateCollectionIcon(iPCollectionEntity.isCollection, value.getCurrent().getIp());
    }

    /**
     * A true hideState removes the whole card from layout.
     */
    private void onHideChanged(Boolean bool) {
        setVisibility(bool ? GONE : VISIBLE);
    }

    /**
     * True only while updateProgress last received a value from 2 to 98.
     */
    public boolean isProgressVisible() {
        return this.binding.loadingProgress.getVisibility() == View.VISIBLE;
    }

    /**
     * Re-reads the primary color and repaints IPv6 and company by comparing their text with the
     * placeholders "无" and "暂时未知", which get the gray color.
     */
    @Override
    public void applySkin() {
        String ip6 = this.binding.ipv6.getText();
        this.primaryTextColor = SkinCompatResources.getColor(getContext(), R.color.home_black);
        this.binding.ipv6.setTextColor(StringUtils.isNotEmpty(ip6) && !"无".equals(ip6) ? this.primaryTextColor : this.secondaryTextColor);
        String trim = this.binding.companyName.getText().toString();
        this.binding.companyName.setTextColor(StringUtils.isNotEmpty(trim) && !"暂时未知".equals(trim) ? this.primaryTextColor : this.secondaryTextColor);
        setCardBackgroundColor(SkinCompatResources.getColor(getContext(), R.color.home_card_color));
    }
}
