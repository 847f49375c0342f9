/*
 * Wraps a layout whose RelativeLayout root is exposed as bodyLayout and holds a title container
 * and a divider view. inflate with no parent inflates detached, while the three-argument form can
 * add the view to a parent. Both end in bind, which requires both children and names the first
 * missing one in its exception.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlanex.rtbmvplib.R;

public final class RtbBindActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bodyLayout;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final View lineView;

  private RtbBindActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bodyLayout, @NonNull FrameLayout titleLayout,
      @NonNull View lineView) {
    this.rootView = rootView;
    this.bodyLayout = bodyLayout;
    this.titleLayout = titleLayout;
    this.lineView = lineView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RtbBindActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RtbBindActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rtb_bind_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RtbBindActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // bodyLayout is the root view itself, so it cannot be missing and needs no id; a
      // non-RelativeLayout root fails the cast.
      RelativeLayout bodyLayout = (RelativeLayout) rootView;

      id = R.id.titleview;
      FrameLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.vLine;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      return new RtbBindActivityBinding((RelativeLayout) rootView, bodyLayout, titleLayout, lineView);
    }
    // Reached only via break, with id set to the failed lookup: titleview is checked before vLine,
    // so if both are missing the message names titleview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
