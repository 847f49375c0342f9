/*
 * Lazily creates a single SkinManager whose construction initializes SkinCompatManager with a
 * context and loads a skin with a SkinListener.
 */
package app.skin.manager;

import android.content.Context;

import skin.support.SkinCompatManager;
import skinlistener.SkinListener;

public class SkinManager {

    private volatile static SkinManager instance = null;

    private SkinManager(Context context) {
        SkinCompatManager.init(context).loadSkin(new SkinListener());
    }

    /**
     * Returns null until getInstance has run.
     */
    public static SkinManager peekInstance() {
        return instance;
    }

    /**
     * Double-checked locking on a volatile field builds the instance once. The context is used
     * only by the first call.
     */
    public static SkinManager getInstance(Context context) {
        if (instance == null) {
            synchronized (SkinManager.class) {
                if (instance == null) {
                    instance = new SkinManager(context);
                }
            }
        }
        return instance;
    }
}
