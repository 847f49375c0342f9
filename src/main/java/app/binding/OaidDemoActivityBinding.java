package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import b.h0_2;
import b.i0_2;
import b0.c_2;
import b0.d_2;

import com.zenlanex.ipexplore.R;

/**
 * Holds the single view of oaid_demo_activity. The root must be a FrameLayout.
 */
public final class OaidDemoActivityBinding implements c_2 {
  @h0_2
  private final FrameLayout rootView;

  @h0_2
  public final TextView tvOaid;

  private OaidDemoActivityBinding(@h0_2 FrameLayout rootView, @h0_2 TextView tvOaid) {
    this.rootView = rootView;
    this.tvOaid = tvOaid;
  }

  @Override
  @h0_2
  public FrameLayout getRoot() {
    return rootView;
  }

  @h0_2
  public static OaidDemoActivityBinding inflate(@h0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @h0_2
  public static OaidDemoActivityBinding inflate(@h0_2 LayoutInflater inflater,
      @i0_2 ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. attachToParent set to true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.oaid_demo_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @h0_2
  public static OaidDemoActivityBinding bind(@h0_2 View rootView) {
    // With only one required view, no labeled block is needed. The failure message matches the
    // other bindings.
    int id = R.id.tv_oaid;
    TextView tvOaid = (TextView) d_2.a(rootView, id);
    if (tvOaid == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Reached only with tv_oaid present. A root that is not a FrameLayout throws
    // ClassCastException here.
    return new OaidDemoActivityBinding((FrameLayout) rootView, tvOaid);
  }
}
