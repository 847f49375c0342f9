/*
 * Gives typed access to the settings screen's eight FrameLayout rows and two TextViews, with a
 * LinearLayout as root. inflate creates the layout without attaching it, adds it to parent only
 * when asked, and binds the new root. bind can also wrap a view that already holds the layout.
 * Lookups run in a fixed order, and the first id that cannot be found ends binding with a
 * NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlanex.ipexplore.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UserSettingActivityBinding implements ViewBinding {
  /**
   * This is the same object as the view passed to bind, typed as LinearLayout by the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout accountCancel;

  @NonNull
  public final FrameLayout callUs;

  @NonNull
  public final FrameLayout clearCache;

  @NonNull
  public final FrameLayout feedback;

  @NonNull
  public final FrameLayout payRules;

  @NonNull
  public final FrameLayout privacy;

  @NonNull
  public final FrameLayout userRule;

  @NonNull
  public final FrameLayout version;

  @NonNull
  public final TextView clearText;

  @NonNull
  public final TextView versionText;

  private UserSettingActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout accountCancel, @NonNull FrameLayout callUs,
      @NonNull FrameLayout clearCache, @NonNull FrameLayout feedback,
      @NonNull FrameLayout payRules, @NonNull FrameLayout privacy,
      @NonNull FrameLayout userRule, @NonNull FrameLayout version, @NonNull TextView clearText,
      @NonNull TextView versionText) {
    this.rootView = rootView;
    this.accountCancel = accountCancel;
    this.callUs = callUs;
    this.clearCache = clearCache;
    this.feedback = feedback;
    this.payRules = payRules;
    this.privacy = privacy;
    this.userRule = userRule;
    this.version = version;
    this.clearText = clearText;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root's layout attributes are not turned into container
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params for that parent without attaching it.
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.user_setting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserSettingActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be named in the error.
    int id;
    // The constructor is reached only when all ten lookups succeed; each failure breaks out with
    // id naming the missing view.
    missingId: {
      id = R.id.flAccoutCancel;
      FrameLayout accountCancel = ViewBindings.findChildViewById(rootView, id);
      if (accountCancel == null) {
        break missingId;
      }

      id = R.id.flCallUs;
      FrameLayout callUs = ViewBindings.findChildViewById(rootView, id);
      if (callUs == null) {
        break missingId;
      }

      id = R.id.flClear;
      FrameLayout clearCache = ViewBindings.findChildViewById(rootView, id);
      if (clearCache == null) {
        break missingId;
      }

      id = R.id.flFeedBack;
      FrameLayout feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.flPayRules;
      FrameLayout payRules = ViewBindings.findChildViewById(rootView, id);
      if (payRules == null) {
        break missingId;
      }

      id = R.id.flPrivacy;
      FrameLayout privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.flUserRule;
      FrameLayout userRule = ViewBindings.findChildViewById(rootView, id);
      if (userRule == null) {
        break missingId;
      }

      id = R.id.flVersion;
      FrameLayout version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      id = R.id.tvClear;
      TextView clearText = ViewBindings.findChildViewById(rootView, id);
      if (clearText == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; otherwise the cast throws a ClassCastException even
      // though every child was found.
      return new UserSettingActivityBinding((LinearLayout) rootView, accountCancel, callUs,
          clearCache, feedback, payRules, privacy, userRule, version, clearText, versionText);
    }
    // getResourceName turns the recorded id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
