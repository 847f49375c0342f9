/*
 * Wraps the user_modify_info_activity layout, rooted in a LinearLayout, and exposes a button, two
 * EditTexts, an ImageView, a FrameLayout and two TextViews. Inflation always passes through bind.
 * Bind resolves the seven children in a fixed sequence and constructs the binding only when every
 * one is found, so no public field is null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlanex.ipexplore.R;

public final class UserModifyInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final EditText nickInput;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final FrameLayout avatarContainer;

  @NonNull
  public final TextView nikeTag;

  @NonNull
  public final TextView phoneTag;

  private UserModifyInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton submitButton, @NonNull EditText nickInput,
      @NonNull EditText phoneInput, @NonNull ImageView userAvatar,
      @NonNull FrameLayout avatarContainer, @NonNull TextView nikeTag,
      @NonNull TextView phoneTag) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.nickInput = nickInput;
    this.phoneInput = phoneInput;
    this.userAvatar = userAvatar;
    this.avatarContainer = avatarContainer;
    this.nikeTag = nikeTag;
    this.phoneTag = phoneTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserModifyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserModifyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params are taken from parent when it is non-null. The view is attached only when
    // attachToParent is true, which also requires parent to be non-null.
    View root = inflater.inflate(R.layout.user_modify_info_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserModifyInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // Each step sets id before its lookup, so after any break the throw reports exactly the id
    // that failed. If btnSubmit is missing, the remaining six ids are never checked.
    missingId: {
      id = R.id.btnSubmit;
      // The generic lookup casts to the declared local type, so a view with this id that is not an
      // AppCompatButton throws ClassCastException instead of breaking out.
      AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.etNick;
      EditText nickInput = ViewBindings.findChildViewById(rootView, id);
      if (nickInput == null) {
        break missingId;
      }

      id = R.id.etPhoneNumber;
      EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.ivImageUser;
      ImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.llImageUser;
      // The view behind llImageUser is typed as FrameLayout here, so the layout must declare that
      // id on a FrameLayout or a subclass for bind to succeed.
      FrameLayout avatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (avatarContainer == null) {
        break missingId;
      }

      id = R.id.tvNikeTag;
      TextView nikeTag = ViewBindings.findChildViewById(rootView, id);
      if (nikeTag == null) {
        break missingId;
      }

      id = R.id.tvPhoneTag;
      TextView phoneTag = ViewBindings.findChildViewById(rootView, id);
      if (phoneTag == null) {
        break missingId;
      }

      // Constructor arguments follow the field order, which matches the lookup order above. The
      // root must be a LinearLayout for the cast to pass.
      return new UserModifyInfoBinding((LinearLayout) rootView, submitButton, nickInput, phoneInput,
          userAvatar, avatarContainer, nikeTag, phoneTag);
    }
    // The resource name of the failing id forms the message, so a maintainer can see which of the
    // seven views the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
