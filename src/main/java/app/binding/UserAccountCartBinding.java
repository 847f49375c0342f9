/*
 * Holds typed references to the avatar image and seven text views of the user account card layout.
 * The layout is inflated directly into the parent given to inflate. bind searches that parent for
 * the eight child IDs, so the parent serves as the binding's root. bind returns a binding only
 * after all eight lookups succeed and otherwise throws a NullPointerException naming the first ID
 * that was missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlanex.ipexplore.R;

public final class UserAccountCartBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView accountMore;

  @NonNull
  public final TextView accountTime;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final TextView permissionName;

  @NonNull
  public final TextView permissionTag;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userTime;

  private UserAccountCartBinding(@NonNull View rootView, @NonNull ImageView avatar,
      @NonNull TextView accountMore, @NonNull TextView accountTime, @NonNull TextView createTime,
      @NonNull TextView permissionName, @NonNull TextView permissionTag,
      @NonNull TextView userName, @NonNull TextView userTime) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.accountMore = accountMore;
    this.accountTime = accountTime;
    this.createTime = createTime;
    this.permissionName = permissionName;
    this.permissionTag = permissionTag;
    this.userName = userName;
    this.userTime = userTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UserAccountCartBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check, since @NonNull is only an annotation and does not reject null at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent, which is why bind is given parent
    // and not the inflater's return value.
    inflater.inflate(R.layout.user_account_cart, parent);
    return bind(parent);
  }

  @NonNull
  public static UserAccountCartBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by name.
    int id;
    missingId: {
      // The avatar is typed as a plain ImageView, so any ImageView subclass carrying ivUserAvater
      // in this layout satisfies the lookup.
      id = R.id.ivUserAvater;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.tvAccountMore;
      TextView accountMore = ViewBindings.findChildViewById(rootView, id);
      if (accountMore == null) {
        break missingId;
      }

      id = R.id.tvAccountTime;
      TextView accountTime = ViewBindings.findChildViewById(rootView, id);
      if (accountTime == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView createTime = ViewBindings.findChildViewById(rootView, id);
      if (createTime == null) {
        break missingId;
      }

      id = R.id.tvPermissionName;
      TextView permissionName = ViewBindings.findChildViewById(rootView, id);
      if (permissionName == null) {
        break missingId;
      }

      id = R.id.tvPermissionTag;
      TextView permissionTag = ViewBindings.findChildViewById(rootView, id);
      if (permissionTag == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.tvUserTime;
      TextView userTime = ViewBindings.findChildViewById(rootView, id);
      if (userTime == null) {
        break missingId;
      }

      return new UserAccountCartBinding(rootView, avatar, accountMore, accountTime, createTime,
          permissionName, permissionTag, userName, userTime);
    }
    // id still holds the ID tried last, so a missing tvUserTime with all earlier IDs present
    // yields its full resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
