/*
 * Binds a row layout that holds an icon and two text views, giving callers typed references
 * instead of their own lookups. Both inflate overloads build the view tree from domian_item_view
 * and hand its root to bind. bind looks up each child by ID and returns a binding, or throws a
 * NullPointerException naming the first absent child. The root must be a LinearLayout, because
 * bind casts it when building the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlanex.ipexplore.R;

public final class DomainItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final TextView domain;

  private DomainItemBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView icon,
      @NonNull TextView companyName, @NonNull TextView domain) {
    this.rootView = rootView;
    this.icon = icon;
    this.companyName = companyName;
    this.domain = domain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DomainItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DomainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params from parent
    // without adding the view; adding is left to the attachToParent branch below.
    View root = inflater.inflate(R.layout.domian_item_view, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DomainItemBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource ID for the error message.
    int id;
    // Lookups run in a fixed order, so only the first absent child is reported. For example, if
    // ivIcomDomain is found but tvCompanyName is not, id holds R.id.tvCompanyName when the block
    // exits, and tvDomin is never checked.
    missingId: {
      id = R.id.ivIcomDomain;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tvCompanyName;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.tvDomin;
      TextView domain = ViewBindings.findChildViewById(rootView, id);
      if (domain == null) {
        break missingId;
      }

      return new DomainItemBinding((LinearLayout) rootView, icon, companyName, domain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
