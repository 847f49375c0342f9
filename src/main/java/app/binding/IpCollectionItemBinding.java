/*
 * Binds the ip_collection_item layout: a ConstraintLayout root with three TextViews. inflate
 * creates the root detached and adds it to a parent only when asked. bind then looks up each
 * TextView by ID and throws with the resource name of the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlanex.ipexplore.R;

public final class IpCollectionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCollectionTime;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvIP;

  private IpCollectionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCollectionTime, @NonNull TextView tvDesc, @NonNull TextView tvIP) {
    this.rootView = rootView;
    this.tvCollectionTime = tvCollectionTime;
    this.tvDesc = tvDesc;
    this.tvIP = tvIP;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpCollectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent and attachToParent false, the root takes layout parameters from that parent but
   * is not added to it. Passing true adds it, and then parent must be non-null.
   */
  @NonNull
  public static IpCollectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ip_collection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpCollectionItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    missingId: {
      // The order tvCollectionTime, tvDesc, tvIP decides which ID the error names when several are
      // absent.
      id = R.id.tvCollectionTime;
      TextView tvCollectionTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionTime == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvIP;
      TextView tvIP = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIP == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed. A root of another class therefore
      // fails here with ClassCastException, after the children are already confirmed.
      return new IpCollectionItemBinding((ConstraintLayout) rootView, tvCollectionTime, tvDesc,
          tvIP);
    }
    // id still holds the ID set just before the failed lookup. getResourceName turns it into the
    // full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
