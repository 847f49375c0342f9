/*
 * Binds the home_ip_header layout, which is inflated straight into a caller-supplied parent,
 * making that parent the binding's root. bind finds five views by id in a fixed order: a
 * LinearLayout, two CardViews, a TextView and a RecyclerView. If any one is missing, it throws a
 * NullPointerException naming the resource. The views are handed to the private constructor only
 * when all five lookups succeed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlanex.ipexplore.R;

public final class HomeIpHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout llPager;

  @NonNull
  public final CardView pageDown;

  @NonNull
  public final TextView pageSize;

  @NonNull
  public final CardView pageUp;

  @NonNull
  public final RecyclerView rlList;

  private HomeIpHeaderBinding(@NonNull View rootView, @NonNull LinearLayout llPager,
      @NonNull CardView pageDown, @NonNull TextView pageSize, @NonNull CardView pageUp,
      @NonNull RecyclerView rlList) {
    this.rootView = rootView;
    this.llPager = llPager;
    this.pageDown = pageDown;
    this.pageSize = pageSize;
    this.pageUp = pageUp;
    this.rlList = rlList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeIpHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull does not stop a null at run time, so this check makes that case fail here with the
    // message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching to parent happens inside inflate, so bind must search parent rather than a
    // separate inflated root.
    inflater.inflate(R.layout.home_ip_header, parent);
    return bind(parent);
  }

  @NonNull
  public static HomeIpHeaderBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ll_pager;
      LinearLayout llPager = ViewBindings.findChildViewById(rootView, id);
      if (llPager == null) {
        break missingId;
      }

      // The ids pagedown, pagesize and pageup are all lower case, while the fields are camel case,
      // so searches by field name will not match the layout ids.
      id = R.id.pagedown;
      CardView pageDown = ViewBindings.findChildViewById(rootView, id);
      if (pageDown == null) {
        break missingId;
      }

      id = R.id.pagesize;
      TextView pageSize = ViewBindings.findChildViewById(rootView, id);
      if (pageSize == null) {
        break missingId;
      }

      id = R.id.pageup;
      CardView pageUp = ViewBindings.findChildViewById(rootView, id);
      if (pageUp == null) {
        break missingId;
      }

      id = R.id.rl_list;
      RecyclerView rlList = ViewBindings.findChildViewById(rootView, id);
      if (rlList == null) {
        break missingId;
      }

      // A RecyclerView found here only gets a reference; setting an adapter or layout manager is
      // left to callers.
      return new HomeIpHeaderBinding(rootView, llPager, pageDown, pageSize, pageUp, rlList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
