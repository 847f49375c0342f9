/*
 * Binds an IP text field and its clear icon from the ip_input_v6 layout, which is inflated
 * directly into a caller-given parent. bind then looks both views up under that parent, so the
 * parent doubles as the binding's root and must contain both IDs.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlanex.ipexplore.R;

public final class IpInputV6Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView clear;

  @NonNull
  public final AppCompatEditText ip;

  private IpInputV6Binding(@NonNull View rootView, @NonNull AppCompatImageView clear,
      @NonNull AppCompatEditText ip) {
    this.rootView = rootView;
    this.clear = clear;
    this.ip = ip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IpInputV6Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The null check runs even though parent is marked @NonNull, since the annotation does not
    // stop a null at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.ip_input_v6, parent);
    // bind receives parent, not the inflated layout, because the two-argument inflate call has
    // already added the layout's views to parent.
    return bind(parent);
  }

  @NonNull
  public static IpInputV6Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by name.
    int id;
    missingId: {
      // etIp is checked before iv_clear, so when both are absent only etIp appears in the
      // exception.
      id = R.id.etIp;
      AppCompatEditText ip = ViewBindings.findChildViewById(rootView, id);
      if (ip == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      AppCompatImageView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      return new IpInputV6Binding(rootView, clear, ip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
