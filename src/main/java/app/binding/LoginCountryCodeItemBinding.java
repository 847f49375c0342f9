/*
 * Binds one row of a country-code list: a RelativeLayout root with a selection-mark image and a
 * code text. inflate creates login_country_code_item, unattached by default, and bind fetches both
 * children by ID before it builds the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlanex.ipexplore.R;

public final class LoginCountryCodeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView selectTag;

  @NonNull
  public final TextView countryCode;

  private LoginCountryCodeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView selectTag, @NonNull TextView countryCode) {
    this.rootView = rootView;
    this.selectTag = selectTag;
    this.countryCode = countryCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginCountryCodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginCountryCodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root only on request; attachToParent true needs a non-null
    // parent, or addView throws.
    View root = inflater.inflate(R.layout.login_country_code_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginCountryCodeItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child that is missing.
    int id;
    missingId: {
      // Checked before the code text, so if both are missing the error names ivSelectTag.
      id = R.id.ivSelectTag;
      ImageView selectTag = ViewBindings.findChildViewById(rootView, id);
      if (selectTag == null) {
        break missingId;
      }

      id = R.id.tvCountryCode;
      TextView countryCode = ViewBindings.findChildViewById(rootView, id);
      if (countryCode == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a RelativeLayout, for example
      // when bind is called on a child instead of the row root.
      return new LoginCountryCodeItemBinding((RelativeLayout) rootView, selectTag, countryCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
