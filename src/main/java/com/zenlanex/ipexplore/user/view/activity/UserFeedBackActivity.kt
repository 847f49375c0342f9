/*
 * Shows a feedback form. When the view model reports an error state, the screen either swaps the
 * form for the embedded success panel or shows the message in a snackbar. initData first sets
 * loading to false, then hands the feedback-type list, image list and image counter views to the
 * view model and starts loading. Submit trims the input, rejects empty text, and only then calls
 * submitFeedback.
 */
package com.zenlanex.ipexplore.user.view.activity

import android.view.View
import com.zenlanex.ipexplore.R
import com.zenlanex.ipexplore.app.model.ErrorStates
import com.zenlanex.ipexplore.app.view.BaseMvvmTitleActivity
import com.zenlanex.ipexplore.app.view.BeeToolBar
import com.zenlanex.ipexplore.user.viewmodel.UserFeedBackViewModel
import com.zenlanex.netrequest.utils.StringUtils
import app.binding.FragmentFeedbackBinding
import app.binding.FragmentFeedbackSuccessBinding

class UserFeedBackActivity : BaseMvvmTitleActivity<UserFeedBackViewModel,FragmentFeedbackBinding>() {
    /**
     * This is the success panel included in the body layout. It is assigned in initListeners and
     * stays null until that runs.
     */
    private var successBinding:FragmentFeedbackSuccessBinding?=null

    override fun initListeners() {
        successBinding=bodyBinding.successLayout
        // Each emission carries an ErrorStates. A msg equal to the literal "success" counts as
        // success and any other msg is shown as an error. Any visible snackbar is hidden first so
        // an old message does not stay on screen.
        viewModel.errorState.observe(this) {
            hideSnackBar()
            var result=it.value as ErrorStates
            if("success"==result.msg){
                successBinding?.root?.visibility=View.VISIBLE
                bodyBinding.viewFeed.visibility=View.GONE
            }else{
                showSnackBar(result.msg)
            }

        }
        viewModel.loadingState().observe(this,{
            // Only true acts here, so a later false emission does not hide the loading indicator
            // in this observer.
            if(it){
                showLoading()
            }
        })
        bodyBinding.descText.setOnClickListener { finish() }
        bodyBinding.submitText.setOnClickListener {
            // The trim lambda strips every character up to space at both ends, so input like "
            // \n" becomes empty and is rejected below.
            var advice=bodyBinding.descInput.text.toString().trim { it <= ' ' }
            if(!StringUtils.isNotEmpty(advice)){
                showSnackBarRes(R.string.feedback_advice_empty)
                return@setOnClickListener
            }
            viewModel.submitFeedback(advice)

        }
        bodyBinding.successLayout.backText.setOnClickListener {
            finish()
        }
    }

    override fun initData() {
        // Loading is forced to false before the lists are set up and data is requested.
        viewModel.loadingState().setValue(false)
        viewModel.initFeedTypeList(bodyBinding.feedTypeList)
        viewModel.initImageSelectList(bodyBinding.imageSelectList,bodyBinding.imageSelectNum)
        viewModel.loadData()
    }

    override fun inflateBinding(): FragmentFeedbackBinding {
        return FragmentFeedbackBinding.inflate(layoutInflater)
    }

    override fun shouldShowToolBar(toolBar: BeeToolBar): Boolean {
        toolBar.setTitle(R.string.feedback_title)
        return true
    }
}
