/*
 * Binds the input_notice_item layout, whose root is itself a TextView with no children to search.
 * The binding's root and its one public field are therefore the same view.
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

/**
 * Use the static factory methods {@link #inflate(LayoutInflater)}, {@link
 * #inflate(LayoutInflater, ViewGroup, boolean)} or {@link #bind(View)} instead.
 */
public final class InputNoticeItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textView;

  private InputNoticeItemBinding(@NonNull TextView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static InputNoticeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputNoticeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.input_notice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputNoticeItemBinding bind(@NonNull View rootView) {
    // bind does no id lookup at all. Its only check is for a null root, which throws
    // NullPointerException with the argument name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast expects the root to be a TextView; any other view type throws ClassCastException.
    TextView textView = (TextView) rootView;

    // The same instance is passed for both parameters, so getRoot() and textView refer to one view
    // and changes through either affect both.
    return new InputNoticeItemBinding(textView, textView);
  }
}
