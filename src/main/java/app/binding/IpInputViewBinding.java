/*
 * Binds the ip_input_view layout, which is inflated straight into a caller-given parent so that
 * the parent becomes the root. bind finds the four InputEditText fields and the viewDelete
 * ImageView by id under that parent, and throws if any is absent. The only inflate method takes a
 * parent; there is no detached inflation.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlanex.ipexplore.R;
import com.zenlanex.ipexplore.home.view.widget.InputEditText;

/**
 * Use the static factory methods {@link #inflate(LayoutInflater, ViewGroup)} or
 * {@link #bind(View)} instead.
 */
public final class IpInputViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final InputEditText etIpf;

  @NonNull
  public final InputEditText etIpl;

  @NonNull
  public final InputEditText etIps;

  @NonNull
  public final InputEditText etIpt;

  @NonNull
  public final ImageView viewDelete;

  private IpInputViewBinding(@NonNull View rootView, @NonNull InputEditText etIpf,
      @NonNull InputEditText etIpl, @NonNull InputEditText etIps, @NonNull InputEditText etIpt,
      @NonNull ImageView viewDelete) {
    this.rootView = rootView;
    this.etIpf = etIpf;
    this.etIpl = etIpl;
    this.etIps = etIps;
    this.etIpt = etIpt;
    this.viewDelete = viewDelete;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IpInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before any inflation is attempted, with a message naming the
    // argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent, so the ids searched by bind are present under it
    // afterwards.
    inflater.inflate(R.layout.ip_input_view, parent);
    return bind(parent);
  }

  @NonNull
  public static IpInputViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go etIPF, etIPL, etIPS, etIPT, then viewDelete. id tracks the one being searched, so
    // the exception names the first missing view.
    missingId: {
      id = R.id.etIPF;
      InputEditText etIpf = ViewBindings.findChildViewById(rootView, id);
      if (etIpf == null) {
        break missingId;
      }

      id = R.id.etIPL;
      InputEditText etIpl = ViewBindings.findChildViewById(rootView, id);
      if (etIpl == null) {
        break missingId;
      }

      id = R.id.etIPS;
      InputEditText etIps = ViewBindings.findChildViewById(rootView, id);
      if (etIps == null) {
        break missingId;
      }

      id = R.id.etIPT;
      InputEditText etIpt = ViewBindings.findChildViewById(rootView, id);
      if (etIpt == null) {
        break missingId;
      }

      id = R.id.viewDelete;
      ImageView viewDelete = ViewBindings.findChildViewById(rootView, id);
      if (viewDelete == null) {
        break missingId;
      }

      // The root is stored without a cast, so any ViewGroup able to hold the inflated views can
      // serve as the parent.
      return new IpInputViewBinding(rootView, etIpf, etIpl, etIps, etIpt, viewDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
