/*
 * Binds the ip_collection_activity layout: a LinearLayout root with an EditText, an ImageView, a
 * submit TextView and an IPV6InputView. inflate creates the root detached, adds it to a parent
 * only on request, and hands it to bind. bind resolves each child by ID and throws with the first
 * ID that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlanex.ipexplore.R;
import com.zenlanex.ipexplore.ip.view.widget.IPV6InputView;

public final class IpCollectionActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the etDesc ID; ipInput likewise comes from viewIpInput.
   */
  @NonNull
  public final EditText descInput;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final IPV6InputView ipInput;

  private IpCollectionActivityBinding(@NonNull LinearLayout rootView, @NonNull EditText etDesc,
      @NonNull ImageView ivBack, @NonNull LinearLayout llContainer, @NonNull TextView tvSubmit,
      @NonNull IPV6InputView viewIpInput) {
    this.rootView = rootView;
    this.descInput = etDesc;
    this.ivBack = ivBack;
    this.llContainer = llContainer;
    this.tvSubmit = tvSubmit;
    this.ipInput = viewIpInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpCollectionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent requires a non-null parent, because addView is called on it.
   */
  @NonNull
  public static IpCollectionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ip_collection_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpCollectionActivityBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    missingId: {
      id = R.id.etDesc;
      // Lookup order etDesc, ivBack, tvSubmit, viewIpInput decides which ID the error names when
      // more than one is absent.
      EditText etDesc = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etDesc == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // No ID is involved, since the root itself serves as llContainer. It can never be reported
      // missing, and a root that is not a LinearLayout throws ClassCastException at this cast.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.tvSubmit;
      TextView tvSubmit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.viewIpInput;
      // The view at viewIpInput must be an IPV6InputView or a subclass for this cast to succeed.
      IPV6InputView viewIpInput = (IPV6InputView) ViewBindings.findChildViewById(rootView, id);
      if (viewIpInput == null) {
        break missingId;
      }

      return new IpCollectionActivityBinding((LinearLayout) rootView, etDesc, ivBack, llContainer,
          tvSubmit, viewIpInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
