/*
 * Binds the notice detail screen, whose root must be a RelativeLayout holding a content text and a
 * title text. The inflate overloads create the layout without attaching it, optionally add it to a
 * parent afterwards, and hand the new root to bind, which checks both children before casting the
 * root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlanex.ipexplore.R;

/**
 * A view binding for {@linkplain R.layout.notice_detail_activity "R.layout.notice_detail_activity"}.
 */
public final class NoticeDetailBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    
    /**
     * {@code tv_content}.
     */
    @NonNull
    public final AppCompatTextView tvContent;
    
    /**
     * {@code tv_title}.
     */
    @NonNull
    public final TextView tvTitle;

    private NoticeDetailBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatTextView tvContent,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NoticeDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the layout is inflated standalone, so its root gets no layout parameters
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout parameters for parent without
        // adding the view; attaching is left to addView so attachToParent decides it, and true
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.notice_detail_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NoticeDetailBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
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

            // The cast comes after both lookups, so a missing child is reported below before a
            // root of the wrong type could fail here with ClassCastException.
            return new NoticeDetailBinding((RelativeLayout) rootView, tvContent, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
