/*
 * Binds the ip_copy_notice layout, a FrameLayout with a parse text, a title text and a description
 * text, and exposes those views as final fields. Callers inflate it with or without a parent, or
 * bind an existing view. Either way bind looks up all three texts in order and throws on the first
 * one that is absent, so a constructed binding always has every field set.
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
 * IpCopyNotice binding
 */
public final class IpCopyNoticeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView parseText;

  @NonNull
  public final TextView snackDescText;

  @NonNull
  public final TextView snackTitleText;

  private IpCopyNoticeBinding(@NonNull FrameLayout rootView, @NonNull TextView parseText,
      @NonNull TextView snackDescText, @NonNull TextView snackTitleText) {
    this.rootView = rootView;
    this.parseText = parseText;
    this.snackDescText = snackDescText;
    this.snackTitleText = snackTitleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpCopyNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpCopyNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even with a parent, so the returned view is always the notice's
    // own root. When attachToParent is true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.ip_copy_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpCopyNoticeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_parse;
      TextView parseText = ViewBindings.findChildViewById(rootView, id);
      if (parseText == null) {
        break missingId;
      }

      id = R.id.tv_snack_desc;
      TextView snackDescText = ViewBindings.findChildViewById(rootView, id);
      if (snackDescText == null) {
        break missingId;
      }

      id = R.id.tv_snack_title;
      TextView snackTitleText = ViewBindings.findChildViewById(rootView, id);
      if (snackTitleText == null) {
        break missingId;
      }

      // Every lookup has succeeded at this point; the cast fails if bind was given a root that is
      // not a FrameLayout.
      return new IpCopyNoticeBinding((FrameLayout) rootView, parseText, snackDescText,
          snackTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
