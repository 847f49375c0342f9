/*
 * Wraps a screen layout whose root is a RelativeLayout holding a view stub for the body, a title
 * container and a divider view. Both inflate overloads go through bind, which checks the children
 * in the order stub, title, line and fails on the first one missing. The root serves both as
 * getRoot and as contentLayout, so those are the same object.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlanex.rtbmvplib.R;

public final class RtbBaseActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewStub bodyStub;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final View lineView;

  private RtbBaseActivityBinding(@NonNull RelativeLayout rootView, @NonNull ViewStub bodyStub,
      @NonNull RelativeLayout contentLayout, @NonNull FrameLayout titleLayout,
      @NonNull View lineView) {
    this.rootView = rootView;
    this.bodyStub = bodyStub;
    this.contentLayout = contentLayout;
    this.titleLayout = titleLayout;
    this.lineView = lineView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RtbBaseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RtbBaseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from it without
    // attaching; attaching is done by hand next, and requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.rtb_base_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RtbBaseActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bodyView;
      ViewStub bodyStub = rootView.findViewById(id);
      if (bodyStub == null) {
        break missingId;
      }

      // Cast of the root itself, with no lookup; a root that is not a RelativeLayout throws
      // ClassCastException instead of the missing-view error.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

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

      return new RtbBaseActivityBinding((RelativeLayout) rootView, bodyStub, contentLayout,
          titleLayout, lineView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
