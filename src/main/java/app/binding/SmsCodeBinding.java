/*
 * Binds the smscode_activity layout, rooted in a ConstraintLayout, to six typed child views, among
 * them a VerificationCodeEditText and a plain View. inflate builds the tree detached, adds it to
 * parent only on request, and passes the root to bind. bind resolves the children one by one by
 * id. It either returns a binding holding all six or throws a NullPointerException naming the
 * first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlanex.ipexplore.R;
import com.zenlanex.ipexplore.login.view.widget.VerificationCodeEditText;

public final class SmsCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VerificationCodeEditText etSmscode;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatTextView tvGetSmsCode;

  @NonNull
  public final AppCompatTextView tvPhoneName;

  @NonNull
  public final AppCompatTextView tvSmscodeTextSmscode;

  @NonNull
  public final View viewbarCode;

  private SmsCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull VerificationCodeEditText etSmscode, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatTextView tvGetSmsCode, @NonNull AppCompatTextView tvPhoneName,
      @NonNull AppCompatTextView tvSmscodeTextSmscode, @NonNull View viewbarCode) {
    this.rootView = rootView;
    this.etSmscode = etSmscode;
    this.ivBack = ivBack;
    this.tvGetSmsCode = tvGetSmsCode;
    this.tvPhoneName = tvPhoneName;
    this.tvSmscodeTextSmscode = tvSmscodeTextSmscode;
    this.viewbarCode = viewbarCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmsCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the layout root are not turned into layout params, and
    // the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmsCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the ConstraintLayout root; parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.smscode_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmsCodeBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.etSmscode;
      // The type comes only from the assignment's generic cast; if the view with this id is not a
      // VerificationCodeEditText, ClassCastException escapes instead of the missing-id error.
      VerificationCodeEditText etSmscode = ViewBindings.findChildViewById(rootView, id);
      if (etSmscode == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvGetSmsCode;
      AppCompatTextView tvGetSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetSmsCode == null) {
        break missingId;
      }

      id = R.id.tvPhoneName;
      AppCompatTextView tvPhoneName = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneName == null) {
        break missingId;
      }

      id = R.id.tv_smscode_text_smscode;
      AppCompatTextView tvSmscodeTextSmscode = ViewBindings.findChildViewById(rootView, id);
      if (tvSmscodeTextSmscode == null) {
        break missingId;
      }

      id = R.id.viewbarCode;
      // Typed as View, so any widget carrying this id satisfies the lookup.
      View viewbarCode = ViewBindings.findChildViewById(rootView, id);
      if (viewbarCode == null) {
        break missingId;
      }

      return new SmsCodeBinding((ConstraintLayout) rootView, etSmscode, ivBack, tvGetSmsCode,
          tvPhoneName, tvSmscodeTextSmscode, viewbarCode);
    }
    // id holds the last id tried; for example, when etSmscode, ivBack and tvGetSmsCode were found
    // but tvPhoneName was not, the message names tvPhoneName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
