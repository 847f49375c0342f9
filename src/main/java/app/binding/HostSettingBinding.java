/*
 * Gives typed access to the host and map-host input fields and their two save buttons in the host
 * settings layout. inflate creates the layout detached, optionally adds it to a parent, and passes
 * the new root to bind. bind fetches each child by ID and returns a binding only when all four are
 * present; otherwise it throws, naming the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlanex.ipexplore.R;

public final class HostSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final EditText host;

  @NonNull
  public final EditText mapHost;

  @NonNull
  public final Button mapSave;

  @NonNull
  public final Button save;

  private HostSettingBinding(@NonNull LinearLayout root, @NonNull EditText host,
      @NonNull EditText mapHost, @NonNull Button mapSave, @NonNull Button save) {
    this.root = root;
    this.host = host;
    this.mapHost = mapHost;
    this.mapSave = mapSave;
    this.save = save;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static HostSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HostSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so a given parent only supplies layout parameters; attaching
    // is done by addView below, and bind works on the inflated root either way.
    View root = inflater.inflate(R.layout.host_setting_activity, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return HostSettingBinding.bind(root);
  }

  @NonNull
  public static HostSettingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by name.
    int id;
    missingId: {
      id = R.id.etMaphost;
      EditText mapHost = ViewBindings.findChildViewById(rootView, id);
      if (mapHost == null) {
        break missingId;
      }

      id = R.id.ethost;
      EditText host = ViewBindings.findChildViewById(rootView, id);
      if (host == null) {
        break missingId;
      }

      id = R.id.tvMapSave;
      Button mapSave = ViewBindings.findChildViewById(rootView, id);
      if (mapSave == null) {
        break missingId;
      }

      id = R.id.tvSave;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // ClassCastException, after all children were already found.
      return new HostSettingBinding((LinearLayout) rootView, host, mapHost, mapSave, save);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
