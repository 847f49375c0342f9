/*
 * Holds typed references to the views of the home_ip_result_view layout, so callers reach them
 * without repeating ID lookups. inflate places the layout's views directly into a caller-supplied
 * parent and then binds against that parent, so the parent itself becomes the root. bind finds
 * each required child by ID and casts it to its expected widget class. It stops at the first
 * absent view with an exception naming that ID. Only a complete set of 24 views reaches the
 * private constructor, so every public field is non-null once an instance exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlanex.ipexplore.R;
import com.zenlanex.ipexplore.ip.view.widget.HomeStatusView;
import com.zenlanex.ipexplore.ip.view.widget.IPLocationTextView;
import com.zenlanex.ipexplore.ip.view.widget.IPV6TextView;

public final class HomeIpResultViewBinding implements ViewBinding {
  /**
   * Either the parent passed to inflate or the view passed to bind. It is typed as plain View
   * because bind never casts the root to any container class.
   */
  @NonNull
  private final View rootView;

  /**
   * Filled from the view with ID ivCollection. collectionDescLayout, actionAddress, address,
   * collectionDesc, companyName, danger, ipAddress and ipv6 are likewise renamed from their tv- or
   * ll-prefixed IDs, so search the layout by the constructor parameter names.
   */
  @NonNull
  public final ImageView collectionIcon;

  @NonNull
  public final LinearLayout collectionDescLayout;

  @NonNull
  public final LinearLayout llCompany;

  @NonNull
  public final LinearLayout llDenger;

  @NonNull
  public final LinearLayout llIpType;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llOurLocation;

  @NonNull
  public final LinearLayout llText;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final HomeStatusView resultLoading;

  /**
   * The cast in bind requires the view at tvActionAddress to be an IPLocationTextView or a
   * subclass, and the same holds for address and danger.
   */
  @NonNull
  public final IPLocationTextView actionAddress;

  @NonNull
  public final TextView tvActionLocation;

  @NonNull
  public final IPLocationTextView address;

  @NonNull
  public final TextView tvCmp;

  @NonNull
  public final TextView collectionDesc;

  @NonNull
  public final AppCompatTextView companyName;

  @NonNull
  public final TextView tvConllectionTag;

  @NonNull
  public final IPLocationTextView danger;

  @NonNull
  public final TextView ipAddress;

  @NonNull
  public final IPV6TextView ipv6;

  @NonNull
  public final TextView tvOutLineType;

  @NonNull
  public final TextView tvPersonalPersent;

  @NonNull
  public final TextView tvTagLocation;

  @NonNull
  public final TextView tvWifType;

  /**
   * Parameters keep the layout ID names and come in the order bind looked them up. Many share a
   * type, so swapping two arguments of the same type would still compile but wire the wrong view
   * into a field.
   */
  private HomeIpResultViewBinding(@NonNull View rootView, @NonNull ImageView ivCollection,
      @NonNull LinearLayout llCollectionDesc, @NonNull LinearLayout llCompany,
      @NonNull LinearLayout llDenger, @NonNull LinearLayout llIpType,
      @NonNull LinearLayout llLocation, @NonNull LinearLayout llOurLocation,
      @NonNull LinearLayout llText, @NonNull ProgressBar loadingProgress,
      @NonNull HomeStatusView resultLoading, @NonNull IPLocationTextView tvActionAddress,
      @NonNull TextView tvActionLocation, @NonNull IPLocationTextView tvAddress,
      @NonNull TextView tvCmp, @NonNull TextView tvCollectionDesc,
      @NonNull AppCompatTextView tvCompanyName, @NonNull TextView tvConllectionTag,
      @NonNull IPLocationTextView tvDenger, @NonNull TextView tvIpAddress,
      @NonNull IPV6TextView tvIpv6, @NonNull TextView tvOutLineType,
      @NonNull TextView tvPersonalPersent, @NonNull TextView tvTagLocation,
      @NonNull TextView tvWifType) {
    this.rootView = rootView;
    this.collectionIcon = ivCollection;
    this.collectionDescLayout = llCollectionDesc;
    this.llCompany = llCompany;
    this.llDenger = llDenger;
    this.llIpType = llIpType;
    this.llLocation = llLocation;
    this.llOurLocation = llOurLocation;
    this.llText = llText;
    this.loadingProgress = loadingProgress;
    this.resultLoading = resultLoading;
    this.actionAddress = tvActionAddress;
    this.tvActionLocation = tvActionLocation;
    this.address = tvAddress;
    this.tvCmp = tvCmp;
    this.collectionDesc = tvCollectionDesc;
    this.companyName = tvCompanyName;
    this.tvConllectionTag = tvConllectionTag;
    this.danger = tvDenger;
    this.ipAddress = tvIpAddress;
    this.ipv6 = tvIpv6;
    this.tvOutLineType = tvOutLineType;
    this.tvPersonalPersent = tvPersonalPersent;
    this.tvTagLocation = tvTagLocation;
    this.tvWifType = tvWifType;
  }

  /**
   * Returns the parent given to inflate, or whatever view bind received, rather than a view built
   * from the layout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent is mandatory and there is no attach flag or one-argument overload, because the
   * inflated children go straight into the parent.
   */
  @NonNull
  public static HomeIpResultViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This check makes a null parent fail here with the message "parent" rather than later inside
    // the inflater or the lookups.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the new views to parent, which is why
    // bind searches parent rather than the returned view.
    inflater.inflate(R.layout.home_ip_result_view, parent);
    return bind(parent);
  }

  /**
   * Lookups run in field order, and only the first absent view is reported. For example, if
   * llCompany and tvWifType are both missing, the block breaks at llCompany and the message names
   * that ID. A view that exists but has the wrong class fails its cast with ClassCastException
   * instead.
   */
  @NonNull
  public static HomeIpResultViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    // id is assigned before each lookup, so after a break it still holds the ID that failed; the
    // message below depends on that order.
    missingId: {
      id = R.id.ivCollection;
      // A null result becomes a break rather than an immediate throw, so every missing view goes
      // through the single message path after the block.
      ImageView ivCollection = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCollection == null) {
        break missingId;
      }

      id = R.id.llCollectionDesc;
      LinearLayout llCollectionDesc = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCollectionDesc == null) {
        break missingId;
      }

      id = R.id.llCompany;
      LinearLayout llCompany = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCompany == null) {
        break missingId;
      }

      id = R.id.llDenger;
      LinearLayout llDenger = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDenger == null) {
        break missingId;
      }

      id = R.id.llIpType;
      LinearLayout llIpType = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llIpType == null) {
        break missingId;
      }

      id = R.id.llLocation;
      LinearLayout llLocation = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.llOurLocation;
      LinearLayout llOurLocation = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llOurLocation == null) {
        break missingId;
      }

      id = R.id.llText;
      LinearLayout llText = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llText == null) {
        break missingId;
      }

      id = R.id.loadingProgress;
      ProgressBar loadingProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.resultLoading;
      // The view at resultLoading must be a HomeStatusView or a subclass for this cast to succeed.
      HomeStatusView resultLoading = (HomeStatusView) ViewBindings.findChildViewById(rootView, id);
      if (resultLoading == null) {
        break missingId;
      }

      id = R.id.tvActionAddress;
      IPLocationTextView tvActionAddress = (IPLocationTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvActionAddress == null) {
        break missingId;
      }

      id = R.id.tvActionLocation;
      TextView tvActionLocation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvActionLocation == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      IPLocationTextView tvAddress = (IPLocationTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvCmp;
      TextView tvCmp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCmp == null) {
        break missingId;
      }

      id = R.id.tvCollectionDesc;
      TextView tvCollectionDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionDesc == null) {
        break missingId;
      }

      id = R.id.tvCompanyName;
      AppCompatTextView tvCompanyName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tvConllectionTag;
      TextView tvConllectionTag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConllectionTag == null) {
        break missingId;
      }

      id = R.id.tvDenger;
      IPLocationTextView tvDenger = (IPLocationTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDenger == null) {
        break missingId;
      }

      id = R.id.tvIpAddress;
      TextView tvIpAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIpAddress == null) {
        break missingId;
      }

      id = R.id.tvIpv6;
      IPV6TextView tvIpv6 = (IPV6TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIpv6 == null) {
        break missingId;
      }

      id = R.id.tvOutLineType;
      TextView tvOutLineType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOutLineType == null) {
        break missingId;
      }

      id = R.id.tvPersonalPersent;
      TextView tvPersonalPersent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalPersent == null) {
        break missingId;
      }

      id = R.id.tvTagLocation;
      TextView tvTagLocation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTagLocation == null) {
        break missingId;
      }

      id = R.id.tvWifType;
      TextView tvWifType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWifType == null) {
        break missingId;
      }

      // Reached only when all 24 lookups returned a view.
      return new HomeIpResultViewBinding(rootView, ivCollection, llCollectionDesc, llCompany,
          llDenger, llIpType, llLocation, llOurLocation, llText, loadingProgress, resultLoading,
          tvActionAddress, tvActionLocation, tvAddress, tvCmp, tvCollectionDesc, tvCompanyName,
          tvConllectionTag, tvDenger, tvIpAddress, tvIpv6, tvOutLineType, tvPersonalPersent,
          tvTagLocation, tvWifType);
    }
    // getResourceName gives the full name, for example "com.zenlanex.ipexplore:id/tvWifType" when
    // only tvWifType is absent. That lets the message show which layout entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Because the failure is a NullPointerException, a caller can tell it from other null failures
    // only by its message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
