/*
 * Binds the ip_info_item layout, a LinearLayout root holding an IPV6TextView and a TextView, to
 * typed fields. bind treats the root itself as actionLayout, then looks up tvActionAddress and
 * tvActionLocation in that order. It constructs the binding only if both exist, and otherwise
 * throws a NullPointerException that names the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlanex.ipexplore.R;
import com.zenlanex.ipexplore.ip.view.widget.IPV6TextView;

public final class IpInfoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView, since bind fills both from the root.
   */
  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final IPV6TextView tvActionAddress;

  @NonNull
  public final TextView tvActionLocation;

  private IpInfoItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout actionLayout,
      @NonNull IPV6TextView tvActionAddress, @NonNull TextView tvActionLocation) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.tvActionAddress = tvActionAddress;
    this.tvActionLocation = tvActionLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent only provides layout parameters and the returned binding's
    // root stays detached.
    View root = inflater.inflate(R.layout.ip_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpInfoItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      // Taken from the root by cast before any lookup, so a root of another type fails with
      // ClassCastException and never reaches the missing-id report.
      LinearLayout actionLayout = (LinearLayout) rootView;

      id = R.id.tvActionAddress;
      IPV6TextView tvActionAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvActionAddress == null) {
        break missingId;
      }

      id = R.id.tvActionLocation;
      TextView tvActionLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvActionLocation == null) {
        break missingId;
      }

      return new IpInfoItemBinding((LinearLayout) rootView, actionLayout, tvActionAddress,
          tvActionLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
