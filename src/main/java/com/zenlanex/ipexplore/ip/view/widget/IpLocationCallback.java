/*
 * Bridges IPLocationTextView.SmallClickListener to HomeIpResultView. A sub-text click calls
 * HomeIpResultView.openLocationDialog with the view and string captured at construction. A detail
 * click goes to LocationCallbackUtils.doNothing and has no effect.
 */
package com.zenlanex.ipexplore.ip.view.widget;

public final /* synthetic */ class IpLocationCallback implements IPLocationTextView.SmallClickListener {
    public final /* synthetic */ HomeIpResultView f$0;
    public final /* synthetic */ String f$1;

    @Override
    public /* synthetic */ void onDetailClick() {
        LocationCallbackUtils.doNothing(this);
    }

    public /* synthetic */ IpLocationCallback(HomeIpResultView homeIpResultView, String str) {
        this.f$0 = homeIpResultView;
        this.f$1 = str;
    }

    @Override
    public final void onSubTextClick() {
        HomeIpResultView.openLocationDialog(this.f$0, this.f$1);
    }
}
