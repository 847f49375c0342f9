/*
 * Turns a permission request into an RxJava Observable. Each subscription registers a launcher
 * under a unique key in the activity's result registry, launches it, and emits the answers when
 * the result callback arrives. The activity is held for as long as this object lives.
 */
package com.zenlanex.rtbmvplib.permission;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observable;

/**
 * Asks for runtime permissions through the activity's result registry. Permissions already held
 * are answered without asking.
 */
public class RxPermissions {

    /**
     * Static and shared by all instances, so every registration key is distinct, even when several
     * requests are pending.
     */
    private static final AtomicInteger nextKey = new AtomicInteger();

    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Asks on subscribe and then emits one result per permission, in the order given. A request
     * that comes back without answers counts as denied.
     */
    public Observable<PermissionResult> requestEach(String... permissions) {
        return Observable.create(emitter -> {
            // The holder lets the result callback reach the launcher that is still being
            // registered, since the lambda is created before register returns.
            AtomicReference<ActivityResultLauncher<String[]>> launcher = new AtomicReference<>();
            launcher.set(activity.getActivityResultRegistry().register("RxPermissions#" + nextKey.getAndIncrement(),
                    new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
                        // Unregistering in the callback releases the key, so each launcher serves
                        // exactly one request.
                        launcher.get().unregister();
                        for (String permission : permissions) {
                            // A permission that is missing from the result map, or mapped to null,
                            // counts as denied; a permission named twice is emitted twice.
                            emitter.onNext(new PermissionResult(permission, Boolean.TRUE.equals(result.get(permission))));
                        }
                        emitter.onComplete();
                    }));
            launcher.get().launch(permissions);
        });
    }
}
