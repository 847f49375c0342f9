/*
 * Binds the oaid_demo_activity layout, a FrameLayout root holding one TextView. It follows the
 * same inflate-then-bind path as the other bindings: create detached, optionally add to a parent,
 * look up the child by ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlanex.ipexplore.R;

public final class OaidDemoActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvOaid;

  private OaidDemoActivityBinding(@NonNull FrameLayout rootView, @NonNull TextView tvOaid) {
    this.rootView = rootView;
    this.tvOaid = tvOaid;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OaidDemoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent needs a non-null parent, because addView is called on it.
   */
  @NonNull
  public static OaidDemoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.oaid_demo_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only one required view there is no labeled block; the missing check throws inline, using
   * the resource name of tv_oaid in the message.
   */
  @NonNull
  public static OaidDemoActivityBinding bind(@NonNull View rootView) {
    int id = R.id.tv_oaid;
    TextView tvOaid = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (tvOaid == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root cast comes after the lookup, so a root that is not a FrameLayout fails with
    // ClassCastException only once tv_oaid has been found.
    return new OaidDemoActivityBinding((FrameLayout) rootView, tvOaid);
  }
}
