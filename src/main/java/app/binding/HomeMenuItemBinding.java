/*
 * Binds the home_menu_item layout, a LinearLayout holding two images and a title text. inflate
 * produces the view and bind fetches the three children by id, throwing a NullPointerException
 * that names the first missing id. The title id is taken from another package's R class.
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

/**
 * HomeMenuItem binding
 */
public final class HomeMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView newBadge;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final TextView titleText;

  private HomeMenuItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView newBadge,
      @NonNull ImageView menuIcon, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.newBadge = newBadge;
    this.menuIcon = menuIcon;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMenuItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the shared error path, and id
    // always holds the last id tried, which is the missing one.
    missingId: {
      id = R.id.account_new;
      ImageView newBadge = ViewBindings.findChildViewById(rootView, id);
      if (newBadge == null) {
        break missingId;
      }

      id = R.id.ivMenuIcon;
      ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = com.zenlanex.album.R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new HomeMenuItemBinding((LinearLayout) rootView, newBadge, menuIcon, titleText);
    }
    // getResourceName turns the numeric id into its package, type and entry name for the message,
    // and itself throws Resources.NotFoundException if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
