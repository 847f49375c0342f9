package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import b.h0_2;
import b.i0_2;
import b0.c_2;
import b0.d_2;

import com.zenlanex.ipexplore.R;

/**
 * Holds the views of ip_collection_item. The root must be a ConstraintLayout holding three
 * required TextViews.
 */
public final class IpCollectionItemBinding implements c_2 {
  @h0_2
  private final ConstraintLayout rootView;

  @h0_2
  public final TextView tvCollectionTime;

  @h0_2
  public final TextView tvDesc;

  @h0_2
  public final TextView tvIP;

  private IpCollectionItemBinding(@h0_2 ConstraintLayout rootView,
      @h0_2 TextView tvCollectionTime, @h0_2 TextView tvDesc, @h0_2 TextView tvIP) {
    this.rootView = rootView;
    this.tvCollectionTime = tvCollectionTime;
    this.tvDesc = tvDesc;
    this.tvIP = tvIP;
  }

  @Override
  @h0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @h0_2
  public static IpCollectionItemBinding inflate(@h0_2 LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @h0_2
  public static IpCollectionItemBinding inflate(@h0_2 LayoutInflater inflater,
      @i0_2 ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below, only when asked, and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.ip_collection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @h0_2
  public static IpCollectionItemBinding bind(@h0_2 View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    // Lookups run in field order. The first missing ID stops the rest and is the one named in the
    // error.
    missingId: {
      id = R.id.tvCollectionTime;
      TextView tvCollectionTime = (TextView) d_2.a(rootView, id);
      if (tvCollectionTime == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = (TextView) d_2.a(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvIP;
      TextView tvIP = (TextView) d_2.a(rootView, id);
      if (tvIP == null) {
        break missingId;
      }

      // The root's type is not checked by the lookups. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new IpCollectionItemBinding((ConstraintLayout) rootView, tvCollectionTime, tvDesc,
          tvIP);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
