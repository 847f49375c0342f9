/*
 * Factory of small fluent builders, one per dialog type. Each builder wraps a single dialog
 * instance, and every setter forwards to it and returns the builder for chaining. create(context)
 * must be called before any setter, because setters dereference the dialog field that only create
 * assigns. The getter then returns the configured dialog for the caller to show.
 */
package com.zenlanex.ipexplore.app.utils;

import android.content.Context;

import com.zenlanex.ipexplore.R;
import com.zenlanex.ipexplore.app.view.BottomChoiceDialog;
import com.zenlanex.ipexplore.app.view.ConfirmDialog;
import com.zenlanex.ipexplore.app.view.LoadingDialog;
import com.zenlanex.ipexplore.app.view.TwoButtonDialog;
import com.zenlanex.ipexplore.login.view.dialog.LoginDialog;

import callback.Callback;

public class DialogFactory {

    /**
     * Every factory method returns a fresh builder, so builders from separate calls share no
     * dialog.
     */
    public static DialogBuilder newDialogBuilder() {
        return new DialogBuilder();
    }

    public static LoginDialogBuilder newLoginDialogBuilder() {
        return new LoginDialogBuilder();
    }


    public static ToastBuilder newToastBuilder() {
        return new ToastBuilder();
    }

    public static LoadingBuilder newLoadingBuilder() {
        return new LoadingBuilder();
    }

    public static PopupBuilder newPopupBuilder() {
        return new PopupBuilder();
    }

    /**
     * Builds a BottomChoiceDialog; setListener and setMessage write to the popup, so create must
     * run first.
     */
    public static class PopupBuilder {
        private BottomChoiceDialog popup;

        /**
         * Null until create has run.
         */
        public BottomChoiceDialog getPopup() {
            return popup;
        }

        public PopupBuilder setListener(BottomChoiceDialog.ChoiceListener listener) {
            popup.setListener(listener);
            return this;
        }

        public PopupBuilder setMessage(String string) {
            popup.setMessage(string);
            return this;
        }


        public PopupBuilder create(Context context) {
            popup = new BottomChoiceDialog(context);
            return this;
        }
    }

    /**
     * Has no setters; any further setup is done on the LoadingDialog returned by getLoading.
     */
    public static class LoadingBuilder {
        private LoadingDialog loading;

        public LoadingDialog getLoading() {
            return loading;
        }

        public LoadingBuilder create(Context context) {
            loading = new LoadingDialog(context);
            return this;
        }
    }

    /**
     * Builds a TwoButtonDialog rather than an android.widget.Toast.
     */
    public static class ToastBuilder {

        private TwoButtonDialog toast;


        public TwoButtonDialog getToast() {
            return toast;
        }


        public ToastBuilder setListener(TwoButtonDialog.ButtonListener listener) {
            toast.setListener(listener);
            return this;
        }

        public ToastBuilder setDismissible(boolean dismissible) {
            toast.setDismissible(dismissible);
            return this;
        }

        /**
         * The int and String overloads forward unchanged to the matching setMessageText overload
         * of TwoButtonDialog.
         */
        public ToastBuilder setMessageText(int tips) {
            toast.setMessageText(tips);
            return this;
        }

        public ToastBuilder setMessageText(String tips) {
            toast.setMessageText(tips);
            return this;
        }

        /**
         * A second create replaces the previous TwoButtonDialog without dismissing it.
         */
        public ToastBuilder create(Context context) {
            toast = new TwoButtonDialog(context);
            return this;
        }
    }

    /**
     * Builds a LoginDialog; each int setter and its String twin forward their value unchanged to
     * the dialog's matching method.
     */
    public static class LoginDialogBuilder {

        private LoginDialog dialog;

        public LoginDialogBuilder setTitleRes(int title) {
            dialog.setTitleRes(title);
            return this;
        }

        public LoginDialogBuilder setTitle(String title) {
            dialog.setTitle(title);
            return this;
        }

        public LoginDialog getDialog() {
            return dialog;
        }

        public LoginDialogBuilder setCallback(Callback<Boolean> callback) {
            dialog.setCallback(callback);
            return this;
        }

        public LoginDialogBuilder setHintRes(int hint) {
            dialog.setHintRes(hint);
            return this;
        }

        public LoginDialogBuilder setHint(String hint) {
            dialog.setHint(hint);
            return this;
        }

        public LoginDialogBuilder setButtonRes(int button) {
            dialog.setButtonRes(button);
            return this;
        }

        public LoginDialogBuilder setButtonText(String button) {
            dialog.setButtonText(button);
            return this;
        }

        public LoginDialogBuilder create(Context context) {
            // Like the other builders except DialogBuilder, this replaces any earlier dialog
            // without dismissing it.
            dialog = new LoginDialog(context);
            return this;
        }
    }

    /**
     * Builds a ConfirmDialog with the Theme_AppCompat_Dialog style.
     */
    public static class DialogBuilder {

        private ConfirmDialog dialog;

        public ConfirmDialog getDialog() {
            return dialog;
        }

        public DialogBuilder setCallback(Callback<Boolean> callback) {
            dialog.setCallback(callback);
            return this;
        }

        public DialogBuilder setMessage(int message) {
            dialog.setMessage(message);
            return this;
        }

        public DialogBuilder setMessageHtml(CharSequence messageHtml) {
            dialog.setMessageHtml(messageHtml);
            return this;
        }

        public DialogBuilder applyButtonStyle() {
            dialog.applyButtonStyle();
            return this;
        }


        public DialogBuilder setOutsideCancelable(boolean cancel) {
            dialog.setOutsideCancelable(cancel);
            return this;
        }

        /**
         * Sets the text color and then the background, both on the dialog's confirm-button
         * setters.
         */
        public DialogBuilder setConfirmStyle(int background, int color) {
            dialog.setConfirmTextColor(color);
            dialog.setConfirmBackground(background);
            return this;
        }

        public DialogBuilder setButtonsVisible(boolean visible) {
            dialog.setButtonsVisible(visible);
            return this;
        }


        public DialogBuilder setHeaderText(int headerRes) {
            dialog.setHeaderText(headerRes);
            return this;
        }

        public DialogBuilder setHeaderText(String headerRes) {
            dialog.setHeaderText(headerRes);
            return this;
        }


        public DialogBuilder setCancelText(String cancelRes) {
            dialog.setCancelText(cancelRes);
            return this;
        }

        public DialogBuilder setConfirmText(int confirmRes) {
            dialog.setConfirmText(confirmRes);
            return this;
        }

        public DialogBuilder setConfirmText(String confirmRes) {
            dialog.setConfirmText(confirmRes);
            return this;
        }

        public DialogBuilder create(Context context) {
            // A builder reused for another create dismisses its previous dialog first, but only if
            // that dialog is still showing; a hidden one is simply replaced.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }
            dialog = new ConfirmDialog(context, R.style.Theme_AppCompat_Dialog);
            return this;
        }
    }

}
