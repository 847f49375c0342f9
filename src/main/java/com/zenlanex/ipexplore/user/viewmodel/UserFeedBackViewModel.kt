/*
 * Drives the feedback form. loadData asks the presenter for the types, which onRequestSuccess
 * hands to typeAdapter. Picked pictures collect in images, a list shared with imageAdapter, and
 * the count label is refreshed after each pick. submitFeedback raises the loading flag, compresses
 * the pictures and calls the presenter. postState then lowers the flag for submit results and
 * publishes the key and message as a KeyValueHolder.
 */
package com.zenlanex.ipexplore.user.viewmodel

import android.app.Application
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenlanex.album.Album
import com.zenlanex.album.AlbumFile
import com.zenlanex.ipexplore.app.model.ErrorStates
import com.zenlanex.ipexplore.app.request.BaseViewModel
import com.zenlanex.ipexplore.app.utils.ImageCompressor
import com.zenlanex.ipexplore.user.model.request.FeedBack
import com.zenlanex.ipexplore.user.responesty.FeedbackViewModel
import com.zenlanex.ipexplore.user.view.adapter.FeedbackTypeAdapter
import com.zenlanex.ipexplore.user.view.adapter.ImageFeedbackAdapter
import com.zenlanex.netrequest.http.exception.RTBRequestException
import com.zenlanex.netrequest.mvvm.model.KeyValueHolder
import io.reactivex.Observable

/**
 * 意见反馈: the type list, up to three pictures from the album, and the submit. The outcome of
 * a submit comes through errorState: "success" or the failure's message.
 */
class UserFeedBackViewModel(
    application: Application
) : BaseViewModel<FeedbackViewModel>(application) {

    companion object {
        /**
         * Sets the picture limit, the picker grid's column count and the denominator of the count
         * label.
         */
        const val MAX_IMAGES = 3
    }

    val errorState = MutableLiveData<KeyValueHolder<ErrorStates>>()
    private val loadingLiveData = MutableLiveData<Boolean>()
    private val typeAdapter = FeedbackTypeAdapter()
    /**
     * The same list is handed to imageAdapter, so adding to it and notifying is all the grid
     * needs.
     */
    private val images = ArrayList<AlbumFile>()
    private val imageAdapter = ImageFeedbackAdapter(images)
    private var imageNumView: TextView? = null

    fun loadingState() = loadingLiveData

    override fun onRequestSuccess(key: String, response: Any) {
        if (key == FeedbackViewModel.FEED_TYPE_EVENT) {
            // The options are ints that submitFeedback later passes to getString, so they are
            // string resource ids.
            typeAdapter.setOptions(response as List<Int>)
        } else if (key == FeedbackViewModel.FEEDBACK_EVENT) {
            postState(key, response.toString())
        }
    }

    override fun onRequestError(key: String, e: RTBRequestException) {
        postState(key, e.message.toString())
    }

    fun initFeedTypeList(list: RecyclerView) {
        // Starts with no options; the real ones come from loadData.
        typeAdapter.setOptions(ArrayList())
        list.layoutManager = GridLayoutManager(list.context, 2)
        list.adapter = typeAdapter
    }

    /**
     * Every tile opens the album while fewer than MAX_IMAGES are picked; numView shows "n/3".
     */
    fun initImageSelectList(list: RecyclerView, numView: TextView) {
        imageNumView = numView
        list.layoutManager = GridLayoutManager(list.context, MAX_IMAGES)
        list.adapter = imageAdapter
        imageAdapter.setOnAddClickListener {
            // The limit is checked when a tile is tapped, before the album opens.
            if (images.size < MAX_IMAGES) {
                Album.image(list.context)
                    .singleChoice()
                    .camera(false)
                    .columnCount(3)
                    .onResult { result -> onImagesPicked(result) }
                    .start()
            }
        }
        showImageCount()
    }

    private fun onImagesPicked(result: ArrayList<AlbumFile>) {
        // Appended in pick order, which is also the order in which they are compressed and sent.
        images.addAll(result)
        imageAdapter.notifyDataSetChanged()
        showImageCount()
    }

    private fun showImageCount() {
        imageNumView?.text = "${images.size}/$MAX_IMAGES"
    }

    fun loadData() {
        presenter.loadFeedbackTypes()
    }

    /**
     * The pictures are compressed one by one, then sent with the advice and the chosen type's
     * name (empty when none is chosen).
     */
    fun submitFeedback(advice: String) {
        loadingLiveData.setValue(true)
        val typeRes = typeAdapter.selectedValue
        // A selectedValue of 0 means no type was chosen and gives an empty type name.
        val type = if (typeRes != 0) getApplication<Application>().getString(typeRes) else ""
        // Compresses a copy of the list, so picks made during a submit do not change it. concatMap
        // handles one picture at a time in order, and take(1) keeps the first result of each. A
        // compression error posts its message under FEEDBACK_EVENT.
        Observable.fromIterable(ArrayList(images))
            .concatMap { ImageCompressor.compressImage(it.path).take(1) }
            .toList()
            .subscribe({ list ->
                val feedback = FeedBack()
                feedback.setFeed_back_type(type)
                feedback.setFeed_back_content(advice)
                // Pictures whose compression result is not enabled are left out, and the submit
                // goes ahead without them.
                feedback.setStreamList(list.filter { it.isEnabled }.map { it.outputStream })
                presenter.submitFeedback(feedback)
            }, { e ->
                postState(FeedbackViewModel.FEEDBACK_EVENT, e.message.toString())
            })
    }

    private fun postState(key: String, msg: String) {
        val holder = KeyValueHolder<ErrorStates>()
        holder.key = key
        holder.value = ErrorStates(msg)
        // Only submit outcomes lower the loading flag; a failed type load leaves it as it is.
        if (key == FeedbackViewModel.FEEDBACK_EVENT) loadingLiveData.setValue(false)
        errorState.setValue(holder)
    }
}
