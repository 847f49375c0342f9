/*
 * Binds the trace_input_activity layout: a LinearLayout root holding a start button, text inputs,
 * back and scan icons, a title bar and two text views. The inflate overloads build the tree and
 * pass its root to bind, which finds nine views by id in a fixed order. The first one that is
 * missing stops the search and causes a NullPointerException naming that resource. The private
 * constructor runs only when all nine were found, and it stores each view unchanged.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zenlanex.ipexplore.R;

public final class TraceInputActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnTraceStart;

  @NonNull
  public final TextInputLayout etInputTrace;

  @NonNull
  public final AppCompatEditText etStartStation;

  @NonNull
  public final TextInputEditText etTraceStr;

  @NonNull
  public final ImageView ivTranceInputBack;

  @NonNull
  public final ImageView ivTranceInputScan;

  @NonNull
  public final RelativeLayout titleView;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvPointError;

  /**
   * Parameters and fields share names one-to-one, unlike the ids, which use snake_case for some
   * views and camelCase for others.
   */
  private TraceInputActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnTraceStart, @NonNull TextInputLayout etInputTrace,
      @NonNull AppCompatEditText etStartStation, @NonNull TextInputEditText etTraceStr,
      @NonNull ImageView ivTranceInputBack, @NonNull ImageView ivTranceInputScan,
      @NonNull RelativeLayout titleView, @NonNull TextView tvNotice,
      @NonNull TextView tvPointError) {
    this.rootView = rootView;
    this.btnTraceStart = btnTraceStart;
    this.etInputTrace = etInputTrace;
    this.etStartStation = etStartStation;
    this.etTraceStr = etTraceStr;
    this.ivTranceInputBack = ivTranceInputBack;
    this.ivTranceInputScan = ivTranceInputScan;
    this.titleView = titleView;
    this.tvNotice = tvNotice;
    this.tvPointError = tvPointError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TraceInputActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TraceInputActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters; attachToRoot stays false so that attaching
    // happens through addView below.
    View root = inflater.inflate(R.layout.trace_input_activity, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches the inflated root, which is a LinearLayout only if the layout's root element
    // is one.
    return bind(root);
  }

  @NonNull
  public static TraceInputActivityBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in this order, so when several ids are missing, the message names
      // btn_trace_start before any later one.
      id = R.id.btn_trace_start;
      AppCompatButton btnTraceStart = ViewBindings.findChildViewById(rootView, id);
      if (btnTraceStart == null) {
        break missingId;
      }

      // etInputTrace is a TextInputLayout, while etTraceStr further down is a TextInputEditText.
      // Each is found by its own id from rootView, whether or not one is nested in the other.
      id = R.id.et_input_trace;
      TextInputLayout etInputTrace = ViewBindings.findChildViewById(rootView, id);
      if (etInputTrace == null) {
        break missingId;
      }

      // The start-station field is a plain AppCompatEditText, a different type from the
      // TextInputEditText below, so the layout must declare each with its matching class.
      id = R.id.et_start_station;
      AppCompatEditText etStartStation = ViewBindings.findChildViewById(rootView, id);
      if (etStartStation == null) {
        break missingId;
      }

      id = R.id.et_trace_str;
      TextInputEditText etTraceStr = ViewBindings.findChildViewById(rootView, id);
      if (etTraceStr == null) {
        break missingId;
      }

      // The ids are spelled ivTranceInputBack and ivTranceInputScan, and the fields keep those
      // spellings.
      id = R.id.ivTranceInputBack;
      ImageView ivTranceInputBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTranceInputBack == null) {
        break missingId;
      }

      id = R.id.ivTranceInputScan;
      ImageView ivTranceInputScan = ViewBindings.findChildViewById(rootView, id);
      if (ivTranceInputScan == null) {
        break missingId;
      }

      // This id comes from com.zenlanex.rtbview.R rather than the app's R. The view must still sit
      // under rootView.
      id = com.zenlanex.rtbview.R.id.titleView;
      RelativeLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_point_error;
      TextView tvPointError = ViewBindings.findChildViewById(rootView, id);
      if (tvPointError == null) {
        break missingId;
      }

      // Casting the root comes last, so a root of the wrong type fails only after every child
      // lookup has passed.
      return new TraceInputActivityBinding((LinearLayout) rootView, btnTraceStart, etInputTrace,
          etStartStation, etTraceStr, ivTranceInputBack, ivTranceInputScan, titleView, tvNotice,
          tvPointError);
    }
    // Reached only by a break, so id is the id of the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
