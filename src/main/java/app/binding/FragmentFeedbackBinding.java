/*
 * Binds the feedback screen layout. inflate builds the view tree from fragment_feedback and hands
 * its root to bind, which finds each required child by ID, checks each for null in a fixed order,
 * and stores them in final public fields. The root must be a ScrollView. The child with ID view is
 * bound a second time through FragmentFeedbackSuccessBinding, so the success panel is reached as a
 * nested binding. A missing child stops construction with an exception naming its resource, so a
 * returned binding never holds a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlanex.ipexplore.R;

public final class FragmentFeedbackBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout viewFeed;

  @NonNull
  public final EditText descInput;

  @NonNull
  public final RecyclerView feedTypeList;

  @NonNull
  public final RecyclerView imageSelectList;

  @NonNull
  public final RelativeLayout descLayout;

  @NonNull
  public final RelativeLayout descTextLayout;

  @NonNull
  public final RelativeLayout typeLayout;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView imageSelectNum;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final TextView typeText;

  /**
   * Built from the child with ID view rather than stored as a plain widget, so that section's icon
   * and texts are reached through this nested binding's own fields.
   */
  @NonNull
  public final FragmentFeedbackSuccessBinding successLayout;

  /**
   * Private, so instances come only from bind, and only after every lookup has succeeded; it
   * stores the references as given.
   */
  private FragmentFeedbackBinding(@NonNull ScrollView rootView, @NonNull LinearLayout viewFeed,
      @NonNull EditText descInput, @NonNull RecyclerView feedTypeList,
      @NonNull RecyclerView imageSelectList, @NonNull RelativeLayout descLayout,
      @NonNull RelativeLayout descTextLayout, @NonNull RelativeLayout typeLayout,
      @NonNull TextView descText, @NonNull TextView imageSelectNum, @NonNull TextView submitText,
      @NonNull TextView typeText, @NonNull FragmentFeedbackSuccessBinding successLayout) {
    this.rootView = rootView;
    this.viewFeed = viewFeed;
    this.descInput = descInput;
    this.feedTypeList = feedTypeList;
    this.imageSelectList = imageSelectList;
    this.descLayout = descLayout;
    this.descTextLayout = descTextLayout;
    this.typeLayout = typeLayout;
    this.descText = descText;
    this.imageSelectNum = imageSelectNum;
    this.submitText = submitText;
    this.typeText = typeText;
    this.successLayout = successLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root by hand afterwards; parent is still passed so
    // the root's layout params are generated for it. When attachToParent is true, parent must be
    // non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.ViewFeed;
      LinearLayout viewFeed = ViewBindings.findChildViewById(rootView, id);
      if (viewFeed == null) {
        break missingId;
      }

      id = R.id.et_desc_feedback;
      EditText descInput = ViewBindings.findChildViewById(rootView, id);
      if (descInput == null) {
        break missingId;
      }

      id = R.id.feedTypeList;
      RecyclerView feedTypeList = ViewBindings.findChildViewById(rootView, id);
      if (feedTypeList == null) {
        break missingId;
      }

      id = R.id.imageSelectList;
      RecyclerView imageSelectList = ViewBindings.findChildViewById(rootView, id);
      if (imageSelectList == null) {
        break missingId;
      }

      id = R.id.rl_desc_feedback;
      RelativeLayout descLayout = ViewBindings.findChildViewById(rootView, id);
      if (descLayout == null) {
        break missingId;
      }

      id = R.id.rl_desc_text_feedback;
      RelativeLayout descTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (descTextLayout == null) {
        break missingId;
      }

      id = R.id.rl_type_feedback;
      RelativeLayout typeLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeLayout == null) {
        break missingId;
      }

      id = R.id.tv_desc_text_feedback;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tvImageSelectNum;
      TextView imageSelectNum = ViewBindings.findChildViewById(rootView, id);
      if (imageSelectNum == null) {
        break missingId;
      }

      id = R.id.tv_submit_feedback;
      TextView submitText = ViewBindings.findChildViewById(rootView, id);
      if (submitText == null) {
        break missingId;
      }

      id = R.id.tv_type_text_feedback;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }
      // The nested bind can throw on its own, and its message then names one of the success
      // panel's children instead of an ID from this layout.
      FragmentFeedbackSuccessBinding successLayout = FragmentFeedbackSuccessBinding.bind(view);

      // Throws ClassCastException, not the missing-view exception, if the view passed to bind is
      // not a ScrollView.
      return new FragmentFeedbackBinding((ScrollView) rootView, viewFeed, descInput, feedTypeList,
          imageSelectList, descLayout, descTextLayout, typeLayout, descText, imageSelectNum,
          submitText, typeText, successLayout);
    }
    // Turns the numeric ID into its resource name so the message is readable; the failure is
    // reported as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
