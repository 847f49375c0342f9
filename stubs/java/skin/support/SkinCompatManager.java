// Stand-in for skin-support's SkinCompatManager (skin.support:skin-support, not served by Maven
// Central). The app's own resources are the only skin: a skin name picks, for each resource, the
// one named <entry>_<name> when it exists (the built-in strategy). Loading a skin keeps its name,
// remembers it for loadSkin(), and applies it to every SkinCompatSupportable view of the live
// activities.
package skin.support;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import skin.support.app.SkinLayoutInflater;
import skin.support.widget.SkinCompatSupportable;

public class SkinCompatManager {
    private static volatile SkinCompatManager instance;

    private final Context context;
    private final List<SkinLayoutInflater> inflaters = new ArrayList<>();
    private final Set<Activity> activities = Collections.newSetFromMap(new WeakHashMap<>());
    private String skinName = "";

    private SkinCompatManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static SkinCompatManager init(Context context) {
        if (instance == null) {
            synchronized (SkinCompatManager.class) {
                if (instance == null) {
                    instance = new SkinCompatManager(context);
                }
            }
        }
        return instance;
    }

    public static SkinCompatManager withoutActivity(Application application) {
        SkinCompatManager manager = init(application);
        application.registerActivityLifecycleCallbacks(manager.new ActivityTracker());
        return manager;
    }

    public static SkinCompatManager getInstance() {
        return instance;
    }

    public SkinCompatManager addInflater(SkinLayoutInflater inflater) {
        inflaters.add(inflater);
        return this;
    }

    /** The status bar is never skinned here, so there is nothing to switch. */
    public SkinCompatManager setSkinStatusBarColorEnable(boolean enable) {
        return this;
    }

    /** The window background is never skinned here, so there is nothing to switch. */
    public SkinCompatManager setSkinWindowBackgroundEnable(boolean enable) {
        return this;
    }

    /** Loads the skin that was loaded last, or the app's own resources the first time. */
    public void loadSkin() {
        SharedPreferences prefs = prefs();
        loadSkin(prefs.getString("skin-name", ""), prefs.getInt("skin-strategy", -1));
    }

    /** Loads the skin that was loaded last, telling the listener when it starts and ends. */
    public void loadSkin(SkinLoaderListener listener) {
        // onStart and onSuccess run back to back on the caller's thread, and onFailed is never
        // called here; skin-support loads the skin in the background and reports a failed load
        // through onFailed.
        listener.onStart();
        loadSkin();
        listener.onSuccess();
    }

    /** Told how loading a skin goes. */
    public interface SkinLoaderListener {
        void onStart();

        void onSuccess();

        void onFailed(String errMsg);
    }

    /**
     * skin-support picks a skin loader by the strategy, but here the strategy is only saved, and
     * any non-empty name is read as a built-in suffix; the call also runs synchronously.
     */
    public void loadSkin(String name, int strategy) {
        skinName = name == null ? "" : name;
        prefs().edit().putString("skin-name", skinName).putInt("skin-strategy", strategy).apply();
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getWindow() != null) {
                applySkin(activity.getWindow().getDecorView());
            }
        }
    }

    /** The name of the loaded skin; empty for the app's own resources. */
    public String getSkinName() {
        return skinName;
    }

    public List<SkinLayoutInflater> getInflaters() {
        return inflaters;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("skin-support", Context.MODE_PRIVATE);
    }

    private static void applySkin(View view) {
        if (view instanceof SkinCompatSupportable) {
            ((SkinCompatSupportable) view).applySkin();
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applySkin(group.getChildAt(i));
            }
        }
    }

    private class ActivityTracker implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // Unlike skin-support, whose lifecycle callbacks install the layout-inflater factory
            // that runs the added inflaters, this only records the activity.
            activities.add(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            activities.remove(activity);
        }
    }
}
