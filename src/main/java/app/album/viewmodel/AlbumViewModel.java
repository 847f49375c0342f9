/*
 * View model typed to AlbumPresenter through BaseViewModel. The Application goes to the base
 * constructor, and both request callbacks have empty bodies, so results and errors that reach them
 * do nothing.
 */
package app.album.viewmodel;

import android.app.Application;

import com.zenlanex.album.app.album.persenter.AlbumPresenter;
import com.zenlanex.netrequest.http.exception.RTBRequestException;
import com.zenlanex.netrequest.mvvm.BaseViewModel;

import org.jetbrains.annotations.NotNull;

public class AlbumViewModel extends BaseViewModel<AlbumPresenter> {
    public AlbumViewModel(@NotNull Application application) {
        super(application);
    }

    @Override
    public void onRequestSuccess(@NotNull String tag, @NotNull Object response) {
    }

    @Override
    public void onRequestError(String tag, RTBRequestException e) {
    }
}
