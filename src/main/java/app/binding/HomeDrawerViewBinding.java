/*
 * Binds the home_drawer_view layout, whose content is inflated straight into a caller-supplied
 * parent rather than under a root of its own. inflate adds the layout's children to parent and
 * then binds against parent, so getRoot returns that parent and the six child views are found
 * beneath it. bind requires every child: a button, a menu list, an avatar image, a user row, a
 * user name text and a card. It throws naming the first one that is absent. There is no
 * single-argument inflate, so a parent is always needed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlanex.ipexplore.R;

public final class HomeDrawerViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView modifyUserButton;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final RecyclerView homeMenuList;

  @NonNull
  public final LinearLayout userLayout;

  @NonNull
  public final TextView userNameText;

  @NonNull
  public final CardView userCard;

  private HomeDrawerViewBinding(@NonNull View rootView, @NonNull AppCompatTextView modifyUserButton,
      @NonNull RecyclerView homeMenuList, @NonNull ImageView avatarImage,
      @NonNull LinearLayout userLayout, @NonNull TextView userNameText,
      @NonNull CardView userCard) {
    this.rootView = rootView;
    this.modifyUserButton = modifyUserButton;
    this.homeMenuList = homeMenuList;
    this.avatarImage = avatarImage;
    this.userLayout = userLayout;
    this.userNameText = userNameText;
    this.userCard = userCard;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Unlike the inflate overloads of the other bindings, the parent here is mandatory and the
   * layout is always attached to it. A null parent is rejected explicitly before inflation.
   */
  @NonNull
  public static HomeDrawerViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent. The returned view is
    // therefore ignored, and parent itself becomes the root passed to bind.
    inflater.inflate(R.layout.home_drawer_view, parent);
    return bind(parent);
  }

  @NonNull
  public static HomeDrawerViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // The lookup order is button, menu list, avatar, user layout, user name, card. The first one
    // that is null decides which id appears in the exception.
    missingId: {
      id = R.id.btnModifyUser;
      AppCompatTextView modifyUserButton = ViewBindings.findChildViewById(rootView, id);
      if (modifyUserButton == null) {
        break missingId;
      }

      id = R.id.homeMenuList;
      RecyclerView homeMenuList = ViewBindings.findChildViewById(rootView, id);
      if (homeMenuList == null) {
        break missingId;
      }

      id = R.id.ivUserAvater;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.llUser;
      LinearLayout userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      id = R.id.userCard;
      CardView userCard = ViewBindings.findChildViewById(rootView, id);
      if (userCard == null) {
        break missingId;
      }

      // rootView is stored as a plain View with no cast, so a root of any View type is accepted.
      return new HomeDrawerViewBinding(rootView, modifyUserButton, homeMenuList, avatarImage,
          userLayout, userNameText, userCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
