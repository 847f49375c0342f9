/*
 * Binds a card listing permissions, with a title, a web-address text, a RecyclerView and a status
 * view used for loading. inflate adds user_account_permission_card into the given parent and binds
 * parent itself, so getRoot is that container. bind then requires all four children and reports
 * the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlanex.ipexplore.R;
import com.zenlanex.ipexplore.app.view.AppStatusView;

public final class UserAccountPermissionCardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView permissionList;

  @NonNull
  public final TextView permissionTitle;

  @NonNull
  public final TextView webAddress;

  @NonNull
  public final AppStatusView loadingView;

  private UserAccountPermissionCardBinding(@NonNull View rootView,
      @NonNull RecyclerView permissionList, @NonNull TextView permissionTitle,
      @NonNull TextView webAddress, @NonNull AppStatusView loadingView) {
    this.rootView = rootView;
    this.permissionList = permissionList;
    this.permissionTitle = permissionTitle;
    this.webAddress = webAddress;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UserAccountPermissionCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails fast with the message "parent", because both the inflate and the bind
    // below use it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument form attaches the inflated views to parent, so bind can find them by
    // searching parent.
    inflater.inflate(R.layout.user_account_permission_card, parent);
    return bind(parent);
  }

  @NonNull
  public static UserAccountPermissionCardBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child that is missing.
    int id;
    missingId: {
      // The lookup returns whatever view carries this ID. If that view is not a RecyclerView, the
      // assignment throws ClassCastException rather than breaking out to the missing-view message.
      id = R.id.llPermissionList;
      RecyclerView permissionList = ViewBindings.findChildViewById(rootView, id);
      if (permissionList == null) {
        break missingId;
      }

      id = R.id.tvPermissionTitle;
      TextView permissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (permissionTitle == null) {
        break missingId;
      }

      id = R.id.tvWebAddress;
      TextView webAddress = ViewBindings.findChildViewById(rootView, id);
      if (webAddress == null) {
        break missingId;
      }

      // Checked last, so when several IDs are absent this one is reported only if the other three
      // were found.
      id = R.id.viewLoading;
      AppStatusView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // rootView is the caller's parent, stored without a cast.
      return new UserAccountPermissionCardBinding(rootView, permissionList, permissionTitle,
          webAddress, loadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
