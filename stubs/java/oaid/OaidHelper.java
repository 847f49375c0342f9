// Stand-in for the app's helper around the MSA OAID SDK (outside code, not served; its native part
// is stubs/native/msaoaidsec.c). There is no vendor identifier service here, so the device's
// ANDROID_ID stands for its OAID; it is reported once per init, on the caller's thread.
package oaid;

import android.content.Context;
import android.provider.Settings;

public class OaidHelper {
    private final OaidListener listener;

    public OaidHelper(OaidListener listener) {
        this.listener = listener;
    }

    public void init(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (listener != null) {
            listener.onOaid(id == null ? "" : id);
        }
    }

    public interface OaidListener {
        void onOaid(String id);
    }
}
