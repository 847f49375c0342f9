/*
 * Binds the ip_domin_view layout, which is inflated straight into a parent, to a RecyclerView, a
 * title text and a HomeStatusView. inflate attaches the layout's children to the parent and binds
 * the parent, so getRoot returns the caller's parent rather than a new view. bind on its own
 * accepts any view that already contains the three children.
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
import com.zenlanex.ipexplore.ip.view.widget.HomeStatusView;

/**
 * IpDomainView binding
 */
public final class IpDomainViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView domainList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final HomeStatusView statusView;

  private IpDomainViewBinding(@NonNull View rootView, @NonNull RecyclerView domainList,
      @NonNull TextView titleText, @NonNull HomeStatusView statusView) {
    this.rootView = rootView;
    this.domainList = domainList;
    this.titleText = titleText;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IpDomainViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front because there is no other view to attach the children to
    // or to use as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.ip_domin_view, parent);
    return bind(parent);
  }

  @NonNull
  public static IpDomainViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.domainListView;
      RecyclerView domainList = ViewBindings.findChildViewById(rootView, id);
      if (domainList == null) {
        break missingId;
      }

      // The title id is looked up from another package's R class, so the layout must use that same
      // id.
      id = com.zenlanex.album.R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.viewStatus;
      HomeStatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      return new IpDomainViewBinding(rootView, domainList, titleText, statusView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
