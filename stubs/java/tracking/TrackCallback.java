// Stand-in for the MMA tracking SDK's result callback, under the name the app imports: told
// whether a tracking report went through.
package tracking;

public interface TrackCallback {
    void onSuccess(String result);

    void onFailed(String params);
}
