/*
 * Submits feedback and supplies the feedback-type string resources, reporting both through
 * dispatched events. onResult sends "success" for any reply tagged FEEDBACK_EVENT without reading
 * the result. loadFeedbackTypes dispatches at once, without making a request.
 */
package com.zenlanex.ipexplore.user.responesty

import com.zenlanex.ipexplore.R
import com.zenlanex.ipexplore.user.model.request.FeedBack
import com.zenlanex.netrequest.mvvm.basic.BaseRequestManager
import com.zenlanex.netrequest.mvvm.event.ObservedEvent

class FeedbackViewModel : BaseRequestManager() {
    companion object {
        @ObservedEvent
        const val FEED_TYPE_EVENT = "key_feed_type"
        @ObservedEvent
        const val FEEDBACK_EVENT = "feed_back"
    }
    override fun onResult(requestTag: Any?, result: Any?) {
        if (requestTag.toString() == FEEDBACK_EVENT) {
            dispatchNext(FEEDBACK_EVENT, "success")
        }
    }

    fun submitFeedback(feedback: FeedBack) {
        enqueue(3, feedback, FEEDBACK_EVENT)
    }

    fun loadFeedbackTypes() {
        val types = ArrayList<Int>()
        // Observers receive the resource ids in the order they are added here.
        types.add(R.string.feedback_ui_suggest)
        types.add(R.string.feedback_function_suggest)
        types.add(R.string.feedback_bugs_suggest)
        types.add(R.string.feedback_other_suggest)
        dispatchNext(FEED_TYPE_EVENT, types)
    }
}
