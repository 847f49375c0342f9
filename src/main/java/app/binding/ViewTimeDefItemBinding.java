/*
 * Wraps the view_time_def_item layout, whose root is itself a TextView. bind does no lookup; it
 * casts the root and stores the same object as both rootView and textView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlanex.ipexplore.R;

public final class ViewTimeDefItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textView;

  private ViewTimeDefItemBinding(@NonNull TextView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTimeDefItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTimeDefItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_time_def_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTimeDefItemBinding bind(@NonNull View rootView) {
    // This is the only validation. A cast of null succeeds in Java, so without this check a null
    // root would be stored without any error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // textView is the root object itself. A root that is not a TextView throws ClassCastException.
    TextView textView = (TextView) rootView;

    return new ViewTimeDefItemBinding((TextView) rootView, textView);
  }
}
