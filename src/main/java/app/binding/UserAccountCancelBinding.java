/*
 * Binds the account cancellation layout: a LinearLayout root with a submit text, a verification
 * code input, a phone text and a resend text. inflate builds it detached, attaches it to a parent
 * when asked, and passes the root to bind. bind looks the four children up in order and returns a
 * binding only when all exist, otherwise throwing with the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlanex.ipexplore.R;
import com.zenlanex.ipexplore.login.view.widget.VerificationCodeEditText;

public final class UserAccountCancelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final VerificationCodeEditText etCode;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView btnResend;

  /**
   * Parameter names follow the lookup variables in bind and are stored under different field
   * names: btnSubmit in btnConfirm, smsCode in etCode, phoneName in tvPhone and resetCode in
   * btnResend.
   */
  private UserAccountCancelBinding(@NonNull LinearLayout root, @NonNull TextView btnSubmit,
      @NonNull VerificationCodeEditText smsCode, @NonNull TextView phoneName,
      @NonNull TextView resetCode) {
    this.root = root;
    this.btnConfirm = btnSubmit;
    this.etCode = smsCode;
    this.tvPhone = phoneName;
    this.btnResend = resetCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static UserAccountCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserAccountCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only provides layout parameters; the addView below does
    // the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.user_account_cancel_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return UserAccountCancelBinding.bind(root);
  }

  @NonNull
  public static UserAccountCancelBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by name.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etSmscode;
      VerificationCodeEditText smsCode = ViewBindings.findChildViewById(rootView, id);
      if (smsCode == null) {
        break missingId;
      }

      id = R.id.tvPhoneName;
      TextView phoneName = ViewBindings.findChildViewById(rootView, id);
      if (phoneName == null) {
        break missingId;
      }

      id = R.id.tvResetCode;
      TextView resetCode = ViewBindings.findChildViewById(rootView, id);
      if (resetCode == null) {
        break missingId;
      }

      // The LinearLayout cast fails with ClassCastException if bind is given a root of another
      // type.
      return new UserAccountCancelBinding((LinearLayout) rootView, btnSubmit, smsCode, phoneName,
          resetCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
