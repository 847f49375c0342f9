/*
 * Binds the login screen layout, which is rooted at a ConstraintLayout. It covers phone entry, a
 * country code, a rules checkbox, a login button area with its text and loading bar, and app name,
 * slogan and hint texts. inflate builds the tree from login_activity and passes the root to bind.
 * bind resolves fourteen children by ID in the order the fields are declared and stops at the
 * first absent one with a NullPointerException naming it. The root is exposed twice, through
 * getRoot and as contentLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlanex.ipexplore.R;

public final class LoginActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final CheckBox ruleCheckBox;

  /**
   * Holds the root view itself, the same object getRoot returns, not a separately found child.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final AppCompatImageView codeIcon;

  /**
   * lineInput and viewBar are plain View fields. bind only checks that a view with each ID exists,
   * not what subclass it is.
   */
  @NonNull
  public final View lineInput;

  @NonNull
  public final LinearLayout loginButtonLayout;

  @NonNull
  public final LinearLayout ruleLayout;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final AppCompatTextView appNameText;

  @NonNull
  public final AppCompatTextView buttonText;

  @NonNull
  public final AppCompatTextView countryCodeText;

  @NonNull
  public final TextView hintsText;

  @NonNull
  public final AppCompatTextView sloganText;

  @NonNull
  public final View viewBar;

  /**
   * The constructor takes the views in field order. bind passes the root first and contentLayout
   * fourth, and both are the same object.
   */
  private LoginActivityBinding(@NonNull ConstraintLayout rootView, @NonNull Button loginButton,
      @NonNull CheckBox ruleCheckBox, @NonNull ConstraintLayout contentLayout,
      @NonNull EditText phoneInput, @NonNull AppCompatImageView codeIcon, @NonNull View lineInput,
      @NonNull LinearLayout loginButtonLayout, @NonNull LinearLayout ruleLayout,
      @NonNull ProgressBar loadingBar, @NonNull AppCompatTextView appNameText,
      @NonNull AppCompatTextView buttonText, @NonNull AppCompatTextView countryCodeText,
      @NonNull TextView hintsText, @NonNull AppCompatTextView sloganText, @NonNull View viewBar) {
    this.rootView = rootView;
    this.loginButton = loginButton;
    this.ruleCheckBox = ruleCheckBox;
    this.contentLayout = contentLayout;
    this.phoneInput = phoneInput;
    this.codeIcon = codeIcon;
    this.lineInput = lineInput;
    this.loginButtonLayout = loginButtonLayout;
    this.ruleLayout = ruleLayout;
    this.loadingBar = loadingBar;
    this.appNameText = appNameText;
    this.buttonText = buttonText;
    this.countryCodeText = countryCodeText;
    this.hintsText = hintsText;
    this.sloganText = sloganText;
    this.viewBar = viewBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If parent is non-null it supplies layout params only. The view is added to it below only
    // when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.login_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource ID for the error message.
    int id;
    // For example, a layout that lacks tvHints passes the first eleven lookups and then leaves the
    // block with id equal to R.id.tvHints. The exception names tvHints, and tv_slogan_getcode and
    // viewBar are never looked up.
    missingId: {
      id = R.id.btnHost;
      // Assigning to a Button casts the found view, so a view with this ID of an unrelated type
      // throws a ClassCastException instead of being reported as missing.
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.cbRule;
      CheckBox ruleCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (ruleCheckBox == null) {
        break missingId;
      }

      // The root is cast instead of looked up, because the child search skips the root. A root of
      // another type fails here with a ClassCastException, after btnHost and cbRule have already
      // been found.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.etPhoneNumber;
      EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.iv_icon_getcode;
      AppCompatImageView codeIcon = ViewBindings.findChildViewById(rootView, id);
      if (codeIcon == null) {
        break missingId;
      }

      id = R.id.line_input;
      View lineInput = ViewBindings.findChildViewById(rootView, id);
      if (lineInput == null) {
        break missingId;
      }

      id = R.id.llLoginBtn;
      LinearLayout loginButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginButtonLayout == null) {
        break missingId;
      }

      id = R.id.llRule;
      LinearLayout ruleLayout = ViewBindings.findChildViewById(rootView, id);
      if (ruleLayout == null) {
        break missingId;
      }

      id = R.id.loginLoading;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.tv_app_name_getcode;
      AppCompatTextView appNameText = ViewBindings.findChildViewById(rootView, id);
      if (appNameText == null) {
        break missingId;
      }

      id = R.id.tvBtnStr;
      AppCompatTextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.tvCountryCode;
      AppCompatTextView countryCodeText = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeText == null) {
        break missingId;
      }

      id = R.id.tvHints;
      TextView hintsText = ViewBindings.findChildViewById(rootView, id);
      if (hintsText == null) {
        break missingId;
      }

      id = R.id.tv_slogan_getcode;
      AppCompatTextView sloganText = ViewBindings.findChildViewById(rootView, id);
      if (sloganText == null) {
        break missingId;
      }

      id = R.id.viewBar;
      View viewBar = ViewBindings.findChildViewById(rootView, id);
      if (viewBar == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument; the earlier cast has already shown it is
      // a ConstraintLayout.
      return new LoginActivityBinding((ConstraintLayout) rootView, loginButton, ruleCheckBox,
          contentLayout, phoneInput, codeIcon, lineInput, loginButtonLayout, ruleLayout,
          loadingBar, appNameText, buttonText, countryCodeText, hintsText, sloganText, viewBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
