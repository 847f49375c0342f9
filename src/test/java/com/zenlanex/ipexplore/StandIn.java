/*
 * Drives the app from the host side. One lazily started ApiServer is shared by every caller, and
 * pointAppAtServer reroutes the app's HTTP and socket traffic to it. signIn stores a session the
 * way the app would, and launch, next and start bring activities up through Robolectric. waitUntil
 * steps the paused main-looper clock in 100 ms slices until a condition holds, while tap, find,
 * findAll and visibleTexts read and touch the visible view tree. pointAppAtServer must run before
 * any screen starts, and next consumes the app's start requests one at a time.
 */
package com.zenlanex.ipexplore;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlanex.ipexplore.app.utils.AppPrefs;
import com.zenlanex.netrequest.NetRequestConfig;
import com.zenlanex.netrequest.catchs.TokenStore;
import com.zenlanex.netrequest.http.interceptors.RequestBuilderProvider;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import standin.ApiServer;

/**
 * The host side of every run: the API stand-in server (stubs/java/standin), the setting that
 * points the started app at it, and the steps a user takes through the screens.
 */
public final class StandIn {
    /**
     * Started on first use and reused by every later call, so all callers see the same users,
     * codes and settings.
     */
    private static ApiServer server;

    private StandIn() {
    }

    /**
     * The method is synchronized so that two first calls at once start only one server. Here start
     * is passed 0 and the port in use is read back through port(). An IOException becomes an
     * unchecked IllegalStateException, so callers need no throws clause.
     */
    public static synchronized ApiServer server() {
        if (server == null) {
            try {
                server = ApiServer.start(0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    /**
     * Points the app, after BaseApplication.onCreate, at the stand-in: its base URL through
     * NetRequestConfig, every other HTTP host through the request provider the app installs
     * there (the request keeps its path and names its host in X-Original-Host), and the fixed
     * plain ws:// socket host through the JVM's HTTP proxy setting.
     */
    public static ApiServer pointAppAtServer() {
        ApiServer s = server();
        NetRequestConfig.getInstance().setBaseUrl(s.url());
        // Wrapping only when the installed provider isn't already a Redirect keeps repeated calls
        // (each setUp, each signIn) from nesting Redirects around one another.
        RequestBuilderProvider appProvider = NetRequestConfig.getCookieHolder();
        if (!(appProvider instanceof Redirect)) {
            NetRequestConfig.getInstance().setInterceptor(new Redirect(appProvider, s.port()));
        }
        // These are JVM-wide system properties and stay set for the rest of the run.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(s.port()));
        // Frames run only as waitUntil moves the clock: an endless view animation (the home
        // screen's loading balls) would otherwise keep every idle of the main looper from ending.
        ShadowChoreographer.setPaused(true);
        return s;
    }

    /**
     * A returning user: asks the stand-in for an SMS code, logs in over HTTP and stores the
     * session where the app's saveLogin stores it (login flag, token, user detail). Permissions
     * are granted to the user on the stand-in first, so that the stored detail holds them.
     */
    public static void signIn(String phone, String... permissions) {
        // With permissions, a plain sign-in runs first so that the user exists on the server
        // before grantPermissions. The code below then signs in a second time, so the stored
        // userDetail carries the granted permissions.
        if (permissions.length > 0) {
            signIn(phone);
            server().grantPermissions(phone, permissions);
        }
        ApiServer s = pointAppAtServer();
        try {
            OkHttpClient client = new OkHttpClient();
            // The SMS request's reply is only closed. The code used as password comes straight
            // from the server through lastSmsCode, so no message needs to be delivered.
            client.newCall(new Request.Builder().url(s.url() + "api/sms_code")
                    .post(new FormBody.Builder().add("countryCode", "86").add("mobilePhone", phone).build())
                    .build()).execute().close();
            String body;
            try (Response response = client.newCall(new Request.Builder().url(s.url() + "api/login")
                    .post(new FormBody.Builder().add("mobilePhone", phone).add("password", s.lastSmsCode(phone)).build())
                    .build()).execute()) {
                body = response.body().string();
            }
            // Expects a reply shaped {data:{token, userDetail:{...}}}. A missing key throws
            // JSONException, which is wrapped below like any network failure.
            JSONObject data = new JSONObject(body).getJSONObject("data");
            // Written straight into AppPrefs and TokenStore, bypassing the login screen, so the
            // next launch finds a signed-in user.
            AppPrefs.setLogin(true);
            TokenStore.setToken(data.getString("token"));
            AppPrefs.setUserDetail(data.getJSONObject("userDetail").toString());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static final class Redirect extends RequestBuilderProvider {
        private final RequestBuilderProvider appProvider;
        private final int port;

        Redirect(RequestBuilderProvider appProvider, int port) {
            this.appProvider = appProvider;
            this.port = port;
        }

        @Override
        public Request.Builder createBuilder(Request request) {
            // A null app provider falls back to a plain copy of the request.
            Request.Builder builder = appProvider != null ? appProvider.createBuilder(request) : request.newBuilder();
            HttpUrl url = request.url();
            if (!"127.0.0.1".equals(url.host()) || url.port() != port) {
                builder.url(url.newBuilder().scheme("http").host("127.0.0.1").port(port).build());
                builder.header("X-Original-Host", url.host());
            }
            return builder;
        }
    }

    /** Runs the main looper (advancing its clock) while background work goes on, until the condition holds. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        // The 30 s deadline is wall time, not looper time, because background threads run on the
        // real clock. Each round advances the looper 100 ms before checking, so even a condition
        // true from the start costs one step.
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                // The real pause lets HTTP and other worker threads progress before the next
                // looper step.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts the activity that the launcher filter of the manifest names. */
    public static Activity launch() {
        // If the manifest has no launcher activity, the intent is null and start fails on it.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(intent);
    }

    /** Waits until the app asks to start an activity, then starts it the way the system would. */
    public static Activity next() {
        // A one-element array because the lambda can only write to effectively final locals. It
        // carries out the intent that the condition took.
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so successive calls yield the
        // app's requests in the order they were made.
        waitUntil("an activity to start", () -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return start(started[0]);
    }

    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        try {
            // Only the component's class name is used, so the intent must name its activity
            // explicitly.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup() runs create, start, postCreate, resume and visible, so the returned activity
            // is laid out and on screen.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * From the start to a drawer entry: the launcher opens the home screen (the user is signed in),
     * a tap on the avatar opens the drawer, a tap on the entry with this text opens its screen.
     */
    public static Activity fromDrawer(String entry) {
        // The launcher's own activity is dropped; next() then takes the home screen it opens,
        // which it does only for a signed-in user.
        launch();
        tap(drawerEntry(next(), entry));
        return next();
    }

    /** On home: a tap on the avatar opens the drawer; returns the drawer's view showing this text. */
    public static View drawerEntry(Activity home, String entry) {
        home.findViewById(com.zenlanex.ipexplore.R.id.ivUserAvater).performClick();
        // The drawer slides in as it is drawn (DrawerLayout.computeScroll): draw the window as a
        // screen would, frame by frame.
        View window = home.getWindow().getDecorView();
        // A bitmap the size of the display; nothing is drawn unless the decor view is drawn into
        // it here.
        android.graphics.Canvas screen = new android.graphics.Canvas(
                android.graphics.Bitmap.createBitmap(home.getResources().getDisplayMetrics().widthPixels,
                        home.getResources().getDisplayMetrics().heightPixels, android.graphics.Bitmap.Config.ARGB_8888));
        View drawer = home.findViewById(com.zenlanex.ipexplore.R.id.viewLeftDraw);
        waitUntil("the drawer entry " + entry, () -> {
            window.draw(screen);
            if (find(window, entry) != null) {
                return true;
            }
            // entries below the screen's edge: swipe the drawer's list up
            swipeLists(drawer);
            return false;
        });
        // Searched again after the wait, since the lambda only yields a boolean.
        return find(window, entry);
    }

    private static void swipeLists(View view) {
        for (RecyclerView list : findAll(view, RecyclerView.class, list -> true)) {
            // Half a list's height per round, for example 600 px for a 1200 px list. Repeated by
            // waitUntil's loop, this moves every visible RecyclerView through its content until
            // the entry is found or 30 s pass.
            list.scrollBy(0, list.getHeight() / 2);
        }
    }

    /** On home: a tap on the IP field opens the IP page; the IP typed there is looked up. Returns the IP page. */
    public static Activity lookUp(Activity home, String ip) {
        // The field opens the IP page as a separate activity, so next() must take it.
        home.findViewById(com.zenlanex.ipexplore.R.id.etIpInput).performClick();
        Activity input = next();
        ((EditText) input.findViewById(com.zenlanex.ipexplore.R.id.etIp)).setText(ip);
        input.findViewById(com.zenlanex.ipexplore.R.id.btnSearch).performClick();
        // The IP page is returned so callers can see whether it finished (input accepted) or
        // stayed open with an error.
        return input;
    }

    /** A finger on this view: the click goes to it or to the nearest parent that takes clicks. */
    public static void tap(View view) {
        View target = view;
        // Walks up past views without listeners, such as a TextView inside a clickable row. At the
        // root the loop stops and the root is clicked even if it has no listener.
        while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        target.performClick();
    }

    /** The visible view showing exactly this text, or null. */
    public static View find(View view, String text) {
        // Compares trimmed text exactly, so " OK " matches OK but a partial text doesn't; the
        // first match in tree order wins.
        List<TextView> found = findAll(view, TextView.class, t -> text.equals(String.valueOf(t.getText()).trim()));
        return found.isEmpty() ? null : found.get(0);
    }

    /** The visible views of this type under root (root included) that pass the test, in view-tree order. */
    public static <T extends View> List<T> findAll(View root, Class<T> type, Predicate<? super T> test) {
        List<T> found = new ArrayList<>();
        collect(root, type, test, found);
        return found;
    }

    private static <T extends View> void collect(View view, Class<T> type, Predicate<? super T> test, List<T> found) {
        // A view that isn't VISIBLE hides its whole subtree. Position on screen is never checked,
        // so views scrolled off or clipped still count.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Each view is tested before its children, which gives pre-order.
        if (type.isInstance(view) && test.test(type.cast(view))) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, test, found);
            }
        }
    }

    /** The texts a user sees on the screen, in view-tree order. */
    public static List<String> visibleTexts(Activity activity) {
        return visibleTexts(activity.getWindow().getDecorView());
    }

    /** The texts a user sees in this view, in view-tree order. */
    public static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        // Null texts are dropped here and blank ones after trimming below. EditText contents count
        // too, since EditText is a TextView.
        for (TextView view : findAll(root, TextView.class, view -> view.getText() != null)) {
            String text = view.getText().toString().trim();
            if (text.length() > 0) {
                texts.add(text);
            }
        }
        return texts;
    }
}
