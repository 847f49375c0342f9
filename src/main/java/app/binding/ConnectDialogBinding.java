/*
 * Binds the dailog_connect layout, whose root is a FrameLayout, to a title, a content text, two
 * action texts and a bottom line view. Callers either inflate a fresh copy, optionally attaching
 * it to a parent, or call bind on a view they already inflated. Both paths end in bind, which
 * looks up each child by id and fails on the first one that is absent.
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
 * ConnectDialog binding
 */
public final class ConnectDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView knownText;

  @NonNull
  public final TextView titleText;

  private ConnectDialogBinding(@NonNull FrameLayout rootView, @NonNull View bottomLine,
      @NonNull TextView cancelText, @NonNull TextView contentText, @NonNull TextView knownText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.cancelText = cancelText;
    this.contentText = contentText;
    this.knownText = knownText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout parameters, while the
    // returned view is the layout's own root. That root is added by hand only when asked, and with
    // attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.dailog_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnectDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lineBottom;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tvKown;
      TextView knownText = ViewBindings.findChildViewById(rootView, id);
      if (knownText == null) {
        break missingId;
      }

      // The title id comes from another package's R class, so the layout must use that shared id
      // for this lookup to succeed.
      id = com.zenlanex.album.R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast assumes the root is a FrameLayout; a view of another type passed to bind raises
      // ClassCastException.
      return new ConnectDialogBinding((FrameLayout) rootView, bottomLine, cancelText, contentText,
          knownText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
