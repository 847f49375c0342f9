/*
 * Binds one notice list entry: a LinearLayout root holding four text views for content, a second
 * text, time and title. inflate builds the layout detached, adds it to the parent only when asked,
 * and passes the new root to bind. bind looks up the four texts in order, throws naming the first
 * missing id, and otherwise casts the root to LinearLayout and returns the binding.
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

/**
 * A view binding for {@linkplain R.layout.notice_item "R.layout.notice_item"}.
 */
public final class NoticeItemBinding implements ViewBinding {
    /**
     * Typed as LinearLayout, so getRoot returns it without a cast; bind ensures this by casting
     * the view it receives.
     */
    @NonNull
    private final LinearLayout rootView;
    
    /**
     * {@code tv_notice_content}.
     */
    @NonNull
    public final TextView tvNoticeContent;
    
    /**
     * {@code tv_notice_red}.
     */
    @NonNull
    public final TextView tvNoticeRed;
    
    /**
     * {@code tv_notice_time}.
     */
    @NonNull
    public final TextView tvNoticeTime;
    
    /**
     * {@code tv_notice_title}.
     */
    @NonNull
    public final TextView tvNoticeTitle;

    private NoticeItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNoticeContent,
            @NonNull TextView tvNoticeRed, @NonNull TextView tvNoticeTime,
            @NonNull TextView tvNoticeTitle) {
        this.rootView = rootView;
        this.tvNoticeContent = tvNoticeContent;
        this.tvNoticeRed = tvNoticeRed;
        this.tvNoticeTime = tvNoticeTime;
        this.tvNoticeTitle = tvNoticeTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NoticeItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): no parent supplies layout parameters and nothing
        // is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NoticeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching; parent, if given, only supplies layout
        // parameters, and addView below attaches when attachToParent is true, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.notice_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NoticeItemBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup; the labeled block is left by break on the first
        // null, which skips the remaining lookups.
        int id;
        missingId: {
            id = R.id.tv_notice_content;
            TextView tvNoticeContent = ViewBindings.findChildViewById(rootView, id);
            if (tvNoticeContent == null) {
                break missingId;
            }

            id = R.id.tv_notice_red;
            TextView tvNoticeRed = ViewBindings.findChildViewById(rootView, id);
            if (tvNoticeRed == null) {
                break missingId;
            }

            id = R.id.tv_notice_time;
            TextView tvNoticeTime = ViewBindings.findChildViewById(rootView, id);
            if (tvNoticeTime == null) {
                break missingId;
            }

            id = R.id.tv_notice_title;
            TextView tvNoticeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNoticeTitle == null) {
                break missingId;
            }

            return new NoticeItemBinding((LinearLayout) rootView, tvNoticeContent, tvNoticeRed,
                    tvNoticeTime, tvNoticeTitle);
        }
        // Example: with tv_notice_content and tv_notice_red found but tv_notice_time missing, id
        // is R.id.tv_notice_time here and tv_notice_title is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
