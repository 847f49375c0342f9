/*
 * Holds typed references to the six views of the home toolbar layout so callers can reach them
 * without repeated lookups. The layout is inflated straight into a caller-supplied parent. bind
 * then searches that parent for each child by ID, so the parent itself becomes the binding's root.
 * bind either returns a binding with every field set or throws, naming the first ID it could not
 * find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlanex.ipexplore.R;
import com.zenlanex.ipexplore.ip.view.widget.HomeLocalHistoryView;

public final class HomeToolbarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final EditText ipInput;

  @NonNull
  public final ImageView iconIp;

  @NonNull
  public final HomeLocalHistoryView history;

  @NonNull
  public final ImageView scan;

  private HomeToolbarBinding(@NonNull View rootView, @NonNull AppCompatImageView avatar,
      @NonNull ImageView clearButton, @NonNull EditText ipInput, @NonNull ImageView iconIp,
      @NonNull HomeLocalHistoryView history, @NonNull ImageView scan) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.clearButton = clearButton;
    this.ipInput = ipInput;
    this.iconIp = iconIp;
    this.history = history;
    this.scan = scan;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because @NonNull is only an annotation and does not reject null at run
    // time; failing here gives a clear message instead of a failure inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why bind is run on
    // parent rather than on the inflater's return value.
    inflater.inflate(R.layout.home_toolbar_view, parent);
    return bind(parent);
  }

  @NonNull
  public static HomeToolbarBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by name.
    int id;
    missingId: {
      // Lookup order, not field order, decides which ID is reported: if both ivClear and ivScan
      // are absent, the error names ivClear.
      id = R.id.etIpInput;
      EditText ipInput = ViewBindings.findChildViewById(rootView, id);
      if (ipInput == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.ivIconIP;
      ImageView iconIp = ViewBindings.findChildViewById(rootView, id);
      if (iconIp == null) {
        break missingId;
      }

      id = R.id.ivScan;
      ImageView scan = ViewBindings.findChildViewById(rootView, id);
      if (scan == null) {
        break missingId;
      }

      id = R.id.ivUserAvater;
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.toolbar_history;
      HomeLocalHistoryView history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      return new HomeToolbarBinding(rootView, avatar, clearButton, ipInput, iconIp, history, scan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
