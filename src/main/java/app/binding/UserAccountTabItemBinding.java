/*
 * Binds a tab item whose root LinearLayout holds an image and a business text, and exposes that
 * root both privately and as tabLayout. inflate builds user_account_tabitem. bind casts the root
 * first and then finds the two children, failing with the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlanex.ipexplore.R;

public final class UserAccountTabItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final ImageView tabImage;

  @NonNull
  public final TextView businessText;

  private UserAccountTabItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout tabLayout, @NonNull ImageView tabImage,
      @NonNull TextView businessText) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.tabImage = tabImage;
    this.businessText = businessText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserAccountTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserAccountTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root by hand when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.user_account_tabitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserAccountTabItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child that is missing.
    int id;
    missingId: {
      // The root itself is the tab layout, so it is cast instead of looked up; a root of another
      // type throws ClassCastException before any ID check.
      LinearLayout tabLayout = (LinearLayout) rootView;

      id = R.id.tabImage;
      ImageView tabImage = ViewBindings.findChildViewById(rootView, id);
      if (tabImage == null) {
        break missingId;
      }

      // Checked after the image, so if both are missing only tabImage is named.
      id = R.id.tv_business;
      TextView businessText = ViewBindings.findChildViewById(rootView, id);
      if (businessText == null) {
        break missingId;
      }

      // tabLayout and getRoot refer to the same object, so changes through either affect one view.
      return new UserAccountTabItemBinding((LinearLayout) rootView, tabLayout, tabImage,
          businessText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
