package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import b.h0_2;
import b0.c_2;
import b0.d_2;

import com.zenlanex.ipexplore.R;
import com.zenlanex.ipexplore.ip.view.widget.HomeStatusView;
import com.zenlanex.ipexplore.ip.view.widget.IPLocationTextView;
import com.zenlanex.ipexplore.ip.view.widget.IPV6TextView;

/**
 * Holds the views of home_ip_result_view. Its root is the parent passed to inflate, so getRoot
 * returns the caller's container rather than a view created by the layout.
 */
public final class HomeIpResultViewBinding implements c_2 {
  @h0_2
  private final View rootView;

  @h0_2
  public final ImageView ivCollection;

  @h0_2
  public final LinearLayout llCollectionDesc;

  @h0_2
  public final LinearLayout llCompany;

  @h0_2
  public final LinearLayout llDenger;

  @h0_2
  public final LinearLayout llIpType;

  @h0_2
  public final LinearLayout llLocation;

  @h0_2
  public final LinearLayout llOurLocation;

  @h0_2
  public final LinearLayout llText;

  @h0_2
  public final ProgressBar loadingProgress;

  @h0_2
  public final HomeStatusView resultLoading;

  @h0_2
  public final IPLocationTextView tvActionAddress;

  @h0_2
  public final TextView tvActionLocation;

  @h0_2
  public final IPLocationTextView tvAddress;

  @h0_2
  public final TextView tvCmp;

  @h0_2
  public final TextView tvCollectionDesc;

  @h0_2
  public final AppCompatTextView tvCompanyName;

  @h0_2
  public final TextView tvConllectionTag;

  @h0_2
  public final IPLocationTextView tvDenger;

  @h0_2
  public final TextView tvIpAddress;

  @h0_2
  public final IPV6TextView tvIpv6;

  @h0_2
  public final TextView tvOutLineType;

  @h0_2
  public final TextView tvPersonalPersent;

  @h0_2
  public final TextView tvTagLocation;

  @h0_2
  public final TextView tvWifType;

  /**
   * Private, so instances come only from bind, which has already checked each of the 24 views for
   * null.
   */
  private HomeIpResultViewBinding(@h0_2 View rootView, @h0_2 ImageView ivCollection,
      @h0_2 LinearLayout llCollectionDesc, @h0_2 LinearLayout llCompany,
      @h0_2 LinearLayout llDenger, @h0_2 LinearLayout llIpType,
      @h0_2 LinearLayout llLocation, @h0_2 LinearLayout llOurLocation,
      @h0_2 LinearLayout llText, @h0_2 ProgressBar loadingProgress,
      @h0_2 HomeStatusView resultLoading, @h0_2 IPLocationTextView tvActionAddress,
      @h0_2 TextView tvActionLocation, @h0_2 IPLocationTextView tvAddress,
      @h0_2 TextView tvCmp, @h0_2 TextView tvCollectionDesc,
      @h0_2 AppCompatTextView tvCompanyName, @h0_2 TextView tvConllectionTag,
      @h0_2 IPLocationTextView tvDenger, @h0_2 TextView tvIpAddress,
      @h0_2 IPV6TextView tvIpv6, @h0_2 TextView tvOutLineType,
      @h0_2 TextView tvPersonalPersent, @h0_2 TextView tvTagLocation,
      @h0_2 TextView tvWifType) {
    this.rootView = rootView;
    this.ivCollection = ivCollection;
    this.llCollectionDesc = llCollectionDesc;
    this.llCompany = llCompany;
    this.llDenger = llDenger;
    this.llIpType = llIpType;
    this.llLocation = llLocation;
    this.llOurLocation = llOurLocation;
    this.llText = llText;
    this.loadingProgress = loadingProgress;
    this.resultLoading = resultLoading;
    this.tvActionAddress = tvActionAddress;
    this.tvActionLocation = tvActionLocation;
    this.tvAddress = tvAddress;
    this.tvCmp = tvCmp;
    this.tvCollectionDesc = tvCollectionDesc;
    this.tvCompanyName = tvCompanyName;
    this.tvConllectionTag = tvConllectionTag;
    this.tvDenger = tvDenger;
    this.tvIpAddress = tvIpAddress;
    this.tvIpv6 = tvIpv6;
    this.tvOutLineType = tvOutLineType;
    this.tvPersonalPersent = tvPersonalPersent;
    this.tvTagLocation = tvTagLocation;
    this.tvWifType = tvWifType;
  }

  /**
   * Returns exactly the view given to bind, which is the parent when built through inflate.
   */
  @Override
  @h0_2
  public View getRoot() {
    return rootView;
  }

  /**
   * A parent is required. The layout is inflated straight into it, and the binding is then built
   * on that parent, so every lookup starts from the parent.
   */
  @h0_2
  public static HomeIpResultViewBinding inflate(@h0_2 LayoutInflater inflater,
      @h0_2 ViewGroup parent) {
    // Checked first so that nothing is inflated when the parent is null. The exception message
    // names the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to the non-null parent. That is why bind
    // receives the parent and not the return value.
    inflater.inflate(R.layout.home_ip_result_view, parent);
    return bind(parent);
  }

  /**
   * Every view is required. The first one missing, in the order below, raises a
   * NullPointerException naming its resource. A view of the wrong type instead fails its cast with
   * ClassCastException.
   */
  @h0_2
  public static HomeIpResultViewBinding bind(@h0_2 View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    // id is set before each lookup, so after a break it still holds the ID that was not found.
    // Reordering the lookups changes which missing view gets reported first.
    missingId: {
      id = R.id.ivCollection;
      ImageView ivCollection = (ImageView) d_2.a(rootView, id);
      if (ivCollection == null) {
        break missingId;
      }

      id = R.id.llCollectionDesc;
      LinearLayout llCollectionDesc = (LinearLayout) d_2.a(rootView, id);
      if (llCollectionDesc == null) {
        break missingId;
      }

      id = R.id.llCompany;
      LinearLayout llCompany = (LinearLayout) d_2.a(rootView, id);
      if (llCompany == null) {
        break missingId;
      }

      id = R.id.llDenger;
      LinearLayout llDenger = (LinearLayout) d_2.a(rootView, id);
      if (llDenger == null) {
        break missingId;
      }

      id = R.id.llIpType;
      LinearLayout llIpType = (LinearLayout) d_2.a(rootView, id);
      if (llIpType == null) {
        break missingId;
      }

      id = R.id.llLocation;
      LinearLayout llLocation = (LinearLayout) d_2.a(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.llOurLocation;
      LinearLayout llOurLocation = (LinearLayout) d_2.a(rootView, id);
      if (llOurLocation == null) {
        break missingId;
      }

      id = R.id.llText;
      LinearLayout llText = (LinearLayout) d_2.a(rootView, id);
      if (llText == null) {
        break missingId;
      }

      id = R.id.loadingProgress;
      ProgressBar loadingProgress = (ProgressBar) d_2.a(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.resultLoading;
      HomeStatusView resultLoading = (HomeStatusView) d_2.a(rootView, id);
      if (resultLoading == null) {
        break missingId;
      }

      id = R.id.tvActionAddress;
      IPLocationTextView tvActionAddress = (IPLocationTextView) d_2.a(rootView, id);
      if (tvActionAddress == null) {
        break missingId;
      }

      id = R.id.tvActionLocation;
      TextView tvActionLocation = (TextView) d_2.a(rootView, id);
      if (tvActionLocation == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      IPLocationTextView tvAddress = (IPLocationTextView) d_2.a(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvCmp;
      TextView tvCmp = (TextView) d_2.a(rootView, id);
      if (tvCmp == null) {
        break missingId;
      }

      id = R.id.tvCollectionDesc;
      TextView tvCollectionDesc = (TextView) d_2.a(rootView, id);
      if (tvCollectionDesc == null) {
        break missingId;
      }

      id = R.id.tvCompanyName;
      AppCompatTextView tvCompanyName = (AppCompatTextView) d_2.a(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tvConllectionTag;
      TextView tvConllectionTag = (TextView) d_2.a(rootView, id);
      if (tvConllectionTag == null) {
        break missingId;
      }

      id = R.id.tvDenger;
      IPLocationTextView tvDenger = (IPLocationTextView) d_2.a(rootView, id);
      if (tvDenger == null) {
        break missingId;
      }

      id = R.id.tvIpAddress;
      TextView tvIpAddress = (TextView) d_2.a(rootView, id);
      if (tvIpAddress == null) {
        break missingId;
      }

      id = R.id.tvIpv6;
      IPV6TextView tvIpv6 = (IPV6TextView) d_2.a(rootView, id);
      if (tvIpv6 == null) {
        break missingId;
      }

      id = R.id.tvOutLineType;
      TextView tvOutLineType = (TextView) d_2.a(rootView, id);
      if (tvOutLineType == null) {
        break missingId;
      }

      id = R.id.tvPersonalPersent;
      TextView tvPersonalPersent = (TextView) d_2.a(rootView, id);
      if (tvPersonalPersent == null) {
        break missingId;
      }

      id = R.id.tvTagLocation;
      TextView tvTagLocation = (TextView) d_2.a(rootView, id);
      if (tvTagLocation == null) {
        break missingId;
      }

      id = R.id.tvWifType;
      TextView tvWifType = (TextView) d_2.a(rootView, id);
      if (tvWifType == null) {
        break missingId;
      }

      // Reached only when all 24 lookups returned non-null. The argument order must match the
      // constructor's parameter order.
      return new HomeIpResultViewBinding(rootView, ivCollection, llCollectionDesc, llCompany,
          llDenger, llIpType, llLocation, llOurLocation, llText, loadingProgress, resultLoading,
          tvActionAddress, tvActionLocation, tvAddress, tvCmp, tvCollectionDesc, tvCompanyName,
          tvConllectionTag, tvDenger, tvIpAddress, tvIpv6, tvOutLineType, tvPersonalPersent,
          tvTagLocation, tvWifType);
    }
    // getResourceName gives the full name, for example "com.zenlanex.ipexplore:id/tvWifType" when
    // only tvWifType is absent. That lets the message show which layout entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
