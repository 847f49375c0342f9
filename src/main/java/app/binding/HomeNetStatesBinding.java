/*
 * Binds a panel whose views are inflated straight into an existing container rather than under a
 * root of their own. inflate adds the content of R.layout.home_net_states_view to the given parent
 * and then binds against that parent. As a result, getRoot returns the caller's ViewGroup, not a
 * new view. bind looks up ten children by ID and throws if any is absent. Because the root is
 * typed as a plain View, no cast is made, and bind works on any view that already holds these
 * children.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlanex.ipexplore.R;

public final class HomeNetStatesBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView ipv6Tag;

  @NonNull
  public final ImageView copyIpButton;

  @NonNull
  public final ImageView copyIpv6Button;

  @NonNull
  public final LinearLayout ipv6Layout;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final RelativeLayout ipv6Row;

  @NonNull
  public final TextView ipv6TypeText;

  @NonNull
  public final TextView ipv6V4Text;

  @NonNull
  public final TextView ipv6V6Text;

  @NonNull
  public final TextView netTagText;

  private HomeNetStatesBinding(@NonNull View rootView, @NonNull TextView ipv6Tag,
      @NonNull ImageView copyIpButton, @NonNull ImageView copyIpv6Button,
      @NonNull LinearLayout ipv6Layout, @NonNull ProgressBar loadingProgress,
      @NonNull RelativeLayout ipv6Row, @NonNull TextView ipv6TypeText,
      @NonNull TextView ipv6V4Text, @NonNull TextView ipv6V6Text,
      @NonNull TextView netTagText) {
    this.rootView = rootView;
    this.ipv6Tag = ipv6Tag;
    this.copyIpButton = copyIpButton;
    this.copyIpv6Button = copyIpv6Button;
    this.ipv6Layout = ipv6Layout;
    this.loadingProgress = loadingProgress;
    this.ipv6Row = ipv6Row;
    this.ipv6TypeText = ipv6TypeText;
    this.ipv6V4Text = ipv6V4Text;
    this.ipv6V6Text = ipv6V6Text;
    this.netTagText = netTagText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeNetStatesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so a null parent is rejected here with a named
    // exception before the inflater is reached.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, because attachToRoot defaults to true when a
    // root is given. The layout's views become parent's children, and the returned view is
    // ignored.
    inflater.inflate(R.layout.home_net_states_view, parent);
    // Binding against parent is what lets the lookups below find the views just added. If parent
    // already held views with these IDs, the lookups may return those earlier views instead.
    return bind(parent);
  }

  @NonNull
  public static HomeNetStatesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // id tracks the current lookup, so on a break it names the first missing child. For example, a
    // missing llIPV6 exits with id = R.id.llIPV6 after the three earlier lookups succeed.
    missingId: {
      id = R.id.ipvvtag;
      TextView ipv6Tag = ViewBindings.findChildViewById(rootView, id);
      if (ipv6Tag == null) {
        break missingId;
      }

      id = R.id.ivCopyIp;
      ImageView copyIpButton = ViewBindings.findChildViewById(rootView, id);
      if (copyIpButton == null) {
        break missingId;
      }

      id = R.id.ivCopyIpv;
      ImageView copyIpv6Button = ViewBindings.findChildViewById(rootView, id);
      if (copyIpv6Button == null) {
        break missingId;
      }

      id = R.id.llIPV6;
      LinearLayout ipv6Layout = ViewBindings.findChildViewById(rootView, id);
      if (ipv6Layout == null) {
        break missingId;
      }

      id = R.id.loadingProgress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.rlIPV6;
      RelativeLayout ipv6Row = ViewBindings.findChildViewById(rootView, id);
      if (ipv6Row == null) {
        break missingId;
      }

      id = R.id.tvIpv6type;
      TextView ipv6TypeText = ViewBindings.findChildViewById(rootView, id);
      if (ipv6TypeText == null) {
        break missingId;
      }

      id = R.id.tvIpv6v4;
      TextView ipv6V4Text = ViewBindings.findChildViewById(rootView, id);
      if (ipv6V4Text == null) {
        break missingId;
      }

      id = R.id.tvIpv6v6;
      TextView ipv6V6Text = ViewBindings.findChildViewById(rootView, id);
      if (ipv6V6Text == null) {
        break missingId;
      }

      id = R.id.tvNetTag;
      TextView netTagText = ViewBindings.findChildViewById(rootView, id);
      if (netTagText == null) {
        break missingId;
      }

      // rootView is stored as given, with no cast, since the field type is View.
      return new HomeNetStatesBinding(rootView, ipv6Tag, copyIpButton, copyIpv6Button, ipv6Layout,
          loadingProgress, ipv6Row, ipv6TypeText, ipv6V4Text, ipv6V6Text, netTagText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
