/*
 * Wraps the discount dialog layout, a FrameLayout root with eight required child views, in an
 * object holding a final typed reference to each. inflate builds the view tree from the layout and
 * passes its root to bind, and bind can also be called on a tree that already exists. bind looks
 * the children up by id in a fixed order and stops at the first one it cannot find. The
 * constructor is private and is only called once all eight lookups have succeeded, and the
 * references never change afterwards.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlanex.ipexplore.R;

public final class DiscountDialogBinding implements ViewBinding {
  /**
   * Kept private and handed out by getRoot typed as FrameLayout, which narrows the View return
   * type of the ViewBinding interface.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnKnow;

  @NonNull
  public final FrameLayout flImage;

  @NonNull
  public final FrameLayout flTxt;

  @NonNull
  public final ImageView ivDisImage;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private DiscountDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnClose,
      @NonNull TextView btnKnow, @NonNull FrameLayout flImage, @NonNull FrameLayout flTxt,
      @NonNull ImageView ivDisImage, @NonNull ProgressBar pbLoading,
      @NonNull AppCompatTextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnKnow = btnKnow;
    this.flImage = flImage;
    this.flTxt = flTxt;
    this.ivDisImage = ivDisImage;
    this.pbLoading = pbLoading;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscountDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscountDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root instead of the parent, which
    // bind needs as the tree to search and cast.
    View root = inflater.inflate(R.layout.discount_dialog, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscountDialogBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // A null lookup breaks out of this block with id still naming that view. If btn_close is found
    // but btn_know is not, the exception names btn_know and the remaining six views are never
    // searched.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_know;
      TextView btnKnow = ViewBindings.findChildViewById(rootView, id);
      if (btnKnow == null) {
        break missingId;
      }

      id = R.id.fl_image;
      FrameLayout flImage = ViewBindings.findChildViewById(rootView, id);
      if (flImage == null) {
        break missingId;
      }

      id = R.id.fl_txt;
      FrameLayout flTxt = ViewBindings.findChildViewById(rootView, id);
      if (flTxt == null) {
        break missingId;
      }

      id = R.id.iv_dis_image;
      ImageView ivDisImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDisImage == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DiscountDialogBinding((FrameLayout) rootView, btnClose, btnKnow, flImage, flTxt,
          ivDisImage, pbLoading, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
