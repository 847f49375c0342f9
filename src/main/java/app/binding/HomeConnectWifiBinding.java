/*
 * Gives typed access to the home_connect_wifi layout: a LinearLayout root with two icons and two
 * text views. inflate produces the view tree and delegates to bind, which resolves the four
 * children and builds the binding. bind can also be called directly on a view inflated elsewhere.
 * Fields are final and assigned only in the private constructor, so the binding is a fixed
 * snapshot of one view tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlanex.ipexplore.R;

public final class HomeConnectWifiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView discText;

  @NonNull
  public final ImageView ssidIcon;

  @NonNull
  public final TextView ssidText;

  @NonNull
  public final ImageView wifiIcon;

  private HomeConnectWifiBinding(@NonNull LinearLayout rootView, @NonNull TextView discText,
      @NonNull ImageView ssidIcon, @NonNull TextView ssidText, @NonNull ImageView wifiIcon) {
    this.rootView = rootView;
    this.discText = discText;
    this.ssidIcon = ssidIcon;
    this.ssidText = ssidText;
    this.wifiIcon = wifiIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeConnectWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeConnectWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false, so the inflater does not attach the new root itself. When
    // attachToParent is set, addView attaches it once, and a null parent in that case throws.
    View root = inflater.inflate(R.layout.home_connect_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeConnectWifiBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // Children are checked in the order wifi icon, SSID icon, description text, SSID text. The id
    // variable is overwritten before each check, so on a break it names the view that failed.
    missingId: {
      id = R.id.icWifi;
      ImageView wifiIcon = ViewBindings.findChildViewById(rootView, id);
      if (wifiIcon == null) {
        break missingId;
      }

      id = R.id.ivShowSsid;
      ImageView ssidIcon = ViewBindings.findChildViewById(rootView, id);
      if (ssidIcon == null) {
        break missingId;
      }

      id = R.id.tvDisc;
      TextView discText = ViewBindings.findChildViewById(rootView, id);
      if (discText == null) {
        break missingId;
      }

      id = R.id.tvSsid;
      TextView ssidText = ViewBindings.findChildViewById(rootView, id);
      if (ssidText == null) {
        break missingId;
      }

      // The arguments follow the constructor's order (description, SSID icon, SSID text, wifi
      // icon), not the lookup order.
      return new HomeConnectWifiBinding((LinearLayout) rootView, discText, ssidIcon, ssidText,
          wifiIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
