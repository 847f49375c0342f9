/*
 * Binds the ip_input_body layout, a LinearLayout root with four InputEditText fields and an
 * ImageView, to typed final fields. Either inflate overload builds the view tree and passes its
 * root to bind. bind checks etIPF, etIPL, etIPS, etIPT and viewDelete in that order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlanex.ipexplore.R;
import com.zenlanex.ipexplore.home.view.widget.InputEditText;

public final class IpInputBodyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InputEditText etIPF;

  @NonNull
  public final InputEditText etIPL;

  @NonNull
  public final InputEditText etIPS;

  @NonNull
  public final InputEditText etIPT;

  @NonNull
  public final ImageView viewDelete;

  /**
   * Private, so instances only come from bind, which makes sure every argument was found in the
   * tree.
   */
  private IpInputBodyBinding(@NonNull LinearLayout rootView, @NonNull InputEditText etIPF,
      @NonNull InputEditText etIPL, @NonNull InputEditText etIPS, @NonNull InputEditText etIPT,
      @NonNull ImageView viewDelete) {
    this.rootView = rootView;
    this.etIPF = etIPF;
    this.etIPL = etIPL;
    this.etIPS = etIPS;
    this.etIPT = etIPT;
    this.viewDelete = viewDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpInputBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpInputBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the addView below attaches it only on request and needs a non-null parent
    // in that case.
    View root = inflater.inflate(R.layout.ip_input_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpInputBodyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      // Lookup order decides the error: if etIPS and viewDelete were both absent, the block breaks
      // at etIPS with id holding R.id.etIPS, and viewDelete is never searched.
      id = R.id.etIPF;
      InputEditText etIPF = ViewBindings.findChildViewById(rootView, id);
      if (etIPF == null) {
        break missingId;
      }

      id = R.id.etIPL;
      InputEditText etIPL = ViewBindings.findChildViewById(rootView, id);
      if (etIPL == null) {
        break missingId;
      }

      id = R.id.etIPS;
      InputEditText etIPS = ViewBindings.findChildViewById(rootView, id);
      if (etIPS == null) {
        break missingId;
      }

      id = R.id.etIPT;
      InputEditText etIPT = ViewBindings.findChildViewById(rootView, id);
      if (etIPT == null) {
        break missingId;
      }

      id = R.id.viewDelete;
      ImageView viewDelete = ViewBindings.findChildViewById(rootView, id);
      if (viewDelete == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null; the cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new IpInputBodyBinding((LinearLayout) rootView, etIPF, etIPL, etIPS, etIPT,
          viewDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
