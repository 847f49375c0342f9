/*
 * Holds a list of either saved collections or search history, and saves new collections, on top of
 * BaseViewModel's key-based request callbacks. bindList attaches the single CollectionAdapter to a
 * RecyclerView. loadCurrentList asks the presenter for the list that matches listType, and
 * onRequestSuccess feeds the returned list into the adapter. Item clicks are posted to
 * collectionSaved. Each response callback first clears the busy flag for its key, and errors store
 * the exception message under that key.
 */
package com.zenlanex.ipexplore.user.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.zenlanex.ipexplore.app.request.BaseViewModel;
import com.zenlanex.ipexplore.user.model.HisListType;
import com.zenlanex.ipexplore.user.responesty.CollectionRequest;
import com.zenlanex.ipexplore.user.view.adapter.CollectionAdapter;
import com.zenlanex.netrequest.http.exception.RTBRequestException;

import callback.Callback;
import listener.CallbackDefaults;

import java.util.List;

public class CollectionViewModel extends BaseViewModel<CollectionRequest> {
    private CollectionAdapter collectionAdapter;
    public MutableLiveData<String> collectionSaved, stringResult;
    /**
     * Starts as HISTORY. Set it before bindList and loadCurrentList, because both read it.
     */
    public HisListType listType;

    public CollectionViewModel(@NonNull Application application) {
        super(application);
        collectionAdapter = new CollectionAdapter();
        listType = HisListType.HISTORY;
        collectionSaved = new MutableLiveData<>();
        stringResult = new MutableLiveData<>();
    }

    @Override
    public void onRequestError(@NonNull String key, @NonNull RTBRequestException e) {
        // Failures of any key clear its busy flag and expose the exception message through the
        // key-value store.
        saveFlag(key, false);
        saveKeyValue(key, e.getMessage());
    }

    @Override
    public void onRequestSuccess(@NonNull String key, Object data) {
        saveFlag(key, false);
        switch (key) {
            case "save_collection":
                // The save result is passed on as text, so data must not be null on this key.
                stringResult.postValue(data.toString());
                break;
            case "/user/collection":
            case "history":
                // Both list keys fill the same adapter. A null or empty list also stores the
                // no-data message under the key, and the adapter is still given that list.
                List list = (List) data;
                if (list == null || list.size() == 0) {
                    saveKeyValue(key, "暂无数据");
                }
                collectionAdapter.setData(list);
                break;
        }
    }

    public void clearHistory() {
        presenter.clearHistory();
    }

    public void saveCollection(String title, String url) {
        presenter.saveCollection(title, url);
    }

    public void bindList(RecyclerView listView) {
        collectionAdapter.setListType(listType);
        listView.setLayoutManager(new LinearLayoutManager(listView.getContext()));
        listView.setAdapter(collectionAdapter);
        // Only onItemClick has behaviour of its own; every other callback delegates to
        // CallbackDefaults.
        collectionAdapter.setCallback(new Callback<String>() {
            @Override
            public void onItemDelete(int position) {
                CallbackDefaults.onItemDelete(this, position);
            }

            @Override
            public void onItemClick(String result) {
                collectionSaved.postValue(result);
            }

            @Override
            public void onCancel() {
                CallbackDefaults.onCancel(this);
            }

            @Override
            public void onConfirm() {
                CallbackDefaults.onConfirm(this);
            }

            @Override
            public void onItemChecked(Object result, boolean isPositive) {
                CallbackDefaults.onItemChecked(this, result, isPositive);
            }

            @Override
            public void onItemEdit(String result, String text) {
                CallbackDefaults.onItemEdit(this, result, text);
            }

            @Override
            public void onItemLongClick(String result, int position) {
                CallbackDefaults.onItemLongClick(this, result, position);
            }

            @Override
            public void onItemSelected(int position) {
                CallbackDefaults.onItemSelected(this, position);
            }
        });
    }

    public void loadCurrentList() {
        // The busy flag is set before the request. A listType other than COLLETION or HISTORY
        // sends no request.
        saveFlag("/user/collection", true);
        if (listType == HisListType.COLLETION) {
            presenter.loadCollection();
        } else if (listType == HisListType.HISTORY) {
            presenter.loadSearchHistory();
        }
    }
}
