package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import b.h0_2;
import b.i0_2;
import b0.c_2;
import b0.d_2;

import com.zenlanex.ipexplore.R;
import com.zenlanex.ipexplore.ip.view.widget.IPV6InputView;

/**
 * Holds the views of ip_collection_activity. The root must be a LinearLayout, and it also serves
 * as llContainer.
 */
public final class IpCollectionActivityBinding implements c_2 {
  @h0_2
  private final LinearLayout rootView;

  @h0_2
  public final EditText etDesc;

  @h0_2
  public final ImageView ivBack;

  @h0_2
  public final LinearLayout llContainer;

  @h0_2
  public final TextView tvSubmit;

  @h0_2
  public final IPV6InputView viewIpInput;

  private IpCollectionActivityBinding(@h0_2 LinearLayout rootView, @h0_2 EditText etDesc,
      @h0_2 ImageView ivBack, @h0_2 LinearLayout llContainer, @h0_2 TextView tvSubmit,
      @h0_2 IPV6InputView viewIpInput) {
    this.rootView = rootView;
    this.etDesc = etDesc;
    this.ivBack = ivBack;
    this.llContainer = llContainer;
    this.tvSubmit = tvSubmit;
    this.viewIpInput = viewIpInput;
  }

  @Override
  @h0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @h0_2
  public static IpCollectionActivityBinding inflate(@h0_2 LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @h0_2
  public static IpCollectionActivityBinding inflate(@h0_2 LayoutInflater inflater,
      @i0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so the parent only supplies layout params. Attaching is
    // done by hand below, which makes the returned root the view that gets bound.
    View root = inflater.inflate(R.layout.ip_collection_activity, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @h0_2
  public static IpCollectionActivityBinding bind(@h0_2 View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    missingId: {
      id = R.id.etDesc;
      EditText etDesc = (EditText) d_2.a(rootView, id);
      if (etDesc == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = (ImageView) d_2.a(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // llContainer is the root itself, so it needs no ID lookup and is never reported missing. A
      // root of another type throws ClassCastException here.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.tvSubmit;
      TextView tvSubmit = (TextView) d_2.a(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.viewIpInput;
      IPV6InputView viewIpInput = (IPV6InputView) d_2.a(rootView, id);
      if (viewIpInput == null) {
        break missingId;
      }

      return new IpCollectionActivityBinding((LinearLayout) rootView, etDesc, ivBack, llContainer,
          tvSubmit, viewIpInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
