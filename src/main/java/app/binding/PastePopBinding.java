/*
 * Binds the paste_pop layout, a FrameLayout with a single paste text, either from a fresh
 * inflation or from an existing view. Every path ends in bind, which requires the tvPaste child
 * and throws a NullPointerException naming it if it is absent.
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

/**
 * PastePop binding
 */
public final class PastePopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView pasteText;

  private PastePopBinding(@NonNull FrameLayout rootView, @NonNull TextView pasteText) {
    this.rootView = rootView;
    this.pasteText = pasteText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PastePopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PastePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters here. Attaching happens below on
    // request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.paste_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PastePopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvPaste;
      TextView pasteText = ViewBindings.findChildViewById(rootView, id);
      if (pasteText == null) {
        break missingId;
      }

      // The cast requires the bound root to be a FrameLayout, the type getRoot returns.
      return new PastePopBinding((FrameLayout) rootView, pasteText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
