/*
 * Acts as the ViewModel for the account screen, forwarding SMS-code and account-cancellation
 * requests to the presenter and turning their keyed results into LiveData the UI observes. Results
 * come back through onRequestSuccess and onRequestError, where the request key picks the target
 * LiveData. It also caches and shows one update dialog per context.
 */
package com.zenlanex.ipexplore.user.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import callback.Callback
import com.zenlanex.ipexplore.app.request.BaseViewModel
import com.zenlanex.ipexplore.app.view.UpdateDialog
import com.zenlanex.ipexplore.home.model.ConnectDialogBean
import com.zenlanex.ipexplore.home.model.VersionBean
import com.zenlanex.ipexplore.user.responesty.AccountViewModel
import com.zenlanex.netrequest.http.exception.RTBRequestException
import java.lang.ref.WeakReference

class UserViewModel(
    application: Application
) : BaseViewModel<AccountViewModel>(application) {

    /**
     * Confirm callback for the update dialog, which does nothing.
     */
    class VersionDialogListener: Callback<String> {
        override fun onConfirm(item: String?) {
            // nothing to do when the update dialog is confirmed
        }
    }
    private var versionDialog: UpdateDialog? = null
    /**
     * Kept weakly; a collected context reads as null, fails the identity check, and forces a
     * rebuild.
     */
    private var versionDialogContext: WeakReference<Context>? = null

    val versionLiveData = MutableLiveData<VersionBean>()
    val contactUsLiveData = MutableLiveData<ConnectDialogBean>()
    val smsCodeLiveData = MutableLiveData<String>()
    val cancelUser = MutableLiveData<String>()

    /**
     * For the two cancel keys the error text goes to the same LiveData as success, so observers
     * tell them apart by comparing with "true"; a null message becomes the text "null".
     */
    override fun onRequestError(key: String, e: RTBRequestException) {
        val message = e.message
        if (key == "user/cancelUser") {
            cancelUser.setValue(message.toString())
        } else if (key == "account_cancel") {
            smsCodeLiveData.setValue(message.toString())
        } else {
            saveKeyValue(key, message)
        }
    }

    /**
     * Keys are checked independently; a VersionBean cast fails for any other response type.
     */
    override fun onRequestSuccess(key: String, response: Any) {
        if (key == "key_version_check") {
            versionLiveData.setValue(response as VersionBean)
        }
        if (key == "account_cancel") {
            smsCodeLiveData.setValue("true")
        }
        if (key == "user/cancelUser") {
            cancelUser.setValue("true")
        }
    }

    fun sendCode(phoneNumber: String) {
        presenter.requestCancelCode(phoneNumber)
    }

    fun cancelAccount(smsCode: String) {
        presenter.cancelUser(smsCode)
    }

    fun showVersionDialog(
        context: Context,
        versionBean: VersionBean
    ) {
        // Any value other than "0", null included, makes the update forced.
        val force = "0" != versionBean.force_update
        // The dialog is built once per context and reused, so later calls with the same context
        // keep the first bean's name, description and URL.
        if (versionDialog == null || versionDialogContext?.get() !== context) {
            versionDialogContext = WeakReference(context)
            versionDialog = UpdateDialog.create(
                context,
                versionBean.ver_name,
                versionBean.description,
                versionBean.ver_url,
                force,
                VersionDialogListener()
            )
        }
        // Guards against showing the reused dialog twice.
        if (!versionDialog!!.isShowing) {
            versionDialog!!.show()
        }
    }

    fun logout() {
        presenter.checkVersion()
    }
}
