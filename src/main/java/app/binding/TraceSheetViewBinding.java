/*
 * Binds the trace_sheet_view layout, whose root is a NestedScrollView, without looking up any
 * children, so the binding exposes only its root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.zenlanex.ipexplore.R;

/**
 * TraceSheetView binding
 */
public final class TraceSheetViewBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  private TraceSheetViewBinding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TraceSheetViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TraceSheetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the scroll view itself; addView then attaches
    // it only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.trace_sheet_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TraceSheetViewBinding bind(@NonNull View rootView) {
    // With no children to look up, the only checks are this null test and the cast below, which
    // fails if the root is not a NestedScrollView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TraceSheetViewBinding((NestedScrollView) rootView);
  }
}
