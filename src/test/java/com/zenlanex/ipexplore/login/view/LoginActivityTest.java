/*
 * Covers login from the first launch, the expiry of a session and logout from the drawer, each
 * against the ApiServer set up before the test. The first test runs under Device, which writes an
 * ANDROID_ID before the app starts so the IP log can be matched to it. Helpers find a showing
 * dialog by its visible text and read the latest toast's snackbar_text. They also call
 * user/get_user_info directly with a token to see how the server answers it.
 */
package com.zenlanex.ipexplore.login.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.provider.Settings;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zenlanex.ipexplore.R;
import com.zenlanex.ipexplore.StandIn;
import com.zenlanex.ipexplore.app.BaseApplication;
import com.zenlanex.ipexplore.app.utils.AppPrefs;
import com.zenlanex.ipexplore.home.view.activity.HomeActivity;
import com.zenlanex.netrequest.catchs.TokenStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private ApiServer server;

    @Before
    public void setUp() {
        // Runs before each test, so every test has its own server reference from pointAppAtServer.
        server = StandIn.pointAppAtServer();
    }

    /** A new user logs in from the start; a wrong code first shows the server's message and the screen stays. */
    @Test
    @Config(application = Device.class)
    public void newUserLogsInWithTheCodeTheServerSent() {
        StandIn.launch();
        Activity login = StandIn.next();
        assertTrue(login instanceof LoginActivity);
        // Back leaves the agreement up: only its buttons answer it.
        shownDialog("《用户协议》").onBackPressed();
        // The confirm button of the agreement is what the isLowEnable check below depends on.
        shownDialog("《用户协议》").findViewById(R.id.tv_confirm_doublebtn_dialog).performClick();
        assertTrue(AppPrefs.isLowEnable());

        // The country-code picker lists the server's country (api/country_info); a tap picks it.
        login.findViewById(R.id.tvCountryCode).performClick();
        Activity picker = StandIn.next();
        assertTrue(picker instanceof LoginCountryCodeAcitivity);
        StandIn.waitUntil("the country list", () -> StandIn.find(picker.getWindow().getDecorView(), "+86 中国") != null);
        StandIn.tap(StandIn.find(picker.getWindow().getDecorView(), "+86 中国"));
        // The picker finishes on a pick; the choice is both stored in AppPrefs and shown on the
        // login screen.
        assertTrue(picker.isFinishing());
        assertEquals("中国", AppPrefs.getCountryCode().getCountry());
        assertEquals("+86", ((TextView) login.findViewById(R.id.tvCountryCode)).getText().toString());

        String phone = "13700000001";
        ((EditText) login.findViewById(R.id.etPhoneNumber)).setText(phone);
        // This first tap has cbRule unticked, so the server must hold no code for this number.
        login.findViewById(R.id.llLoginBtn).performClick();
        assertNull("rules not ticked: no code asked for", server.lastSmsCode(phone));
        ((CheckBox) login.findViewById(R.id.cbRule)).setChecked(true);
        login.findViewById(R.id.llLoginBtn).performClick();

        Activity sms = StandIn.next();
        assertTrue(sms instanceof LoginSmscodeActivity);
        String code = server.lastSmsCode(phone);
        EditText field = sms.findViewById(R.id.etSmscode);
        // Types whichever of 0000 and 1111 differs from the real code, so this first attempt is
        // always wrong. Setting the text alone submits it, and no button is pressed.
        field.setText(code.equals("0000") ? "1111" : "0000");
        // The expected text is the server's reply, read from the toast's snackbar_text view.
        StandIn.waitUntil("the server's message", () -> "验证码错误".equals(toastText()));
        assertFalse(sms.isFinishing());
        assertFalse(AppPrefs.isLogin());

        field.setText(code);
        assertTrue(StandIn.next() instanceof HomeActivity);
        assertTrue(AppPrefs.isLogin());
        assertFalse(TokenStore.getToken().isEmpty());
        assertEquals(phone, AppPrefs.getUserDetail().getMobilePhone());
        // Both login screens finish once home opens, so back from home does not return to them.
        assertTrue(sms.isFinishing() && login.isFinishing());
        // Home's IP log carries the OAID that the start read (the stand-in helper's ANDROID_ID).
        StandIn.waitUntil("the IP log", () -> server.logs().stream()
                .anyMatch(log -> "api/log/ip".equals(log.get("path")) && Device.ID.equals(log.get("oaid"))));
    }

    /** With an expired session the server answers 401; the app asks, then logs out to the login screen. */
    @Test
    public void expiredSessionLogsOutToLogin() {
        // signIn leaves a session, and its token is then replaced by one the server answers with
        // 401.
        StandIn.signIn("13700000002");
        TokenStore.setToken("expired");
        // Sets the flag that the agreement's confirm set in the first test, and this launch is
        // asserted to open home.
        AppPrefs.enableLowPer();
        StandIn.launch();
        Activity home = StandIn.next();
        assertTrue(home instanceof HomeActivity);

        // The dialog appears only after a request comes back, so it is waited for.
        StandIn.waitUntil("the expiry dialog", () -> shownDialog("登陆已过期，请重新登陆") != null);
        // tv_confirm_doublebtn_dialog is the confirm button in both this expiry dialog and the
        // agreement dialog.
        shownDialog("登陆已过期，请重新登陆").findViewById(R.id.tv_confirm_doublebtn_dialog).performClick();

        assertTrue(StandIn.next() instanceof LoginActivity);
        assertFalse(AppPrefs.isLogin());
        assertTrue(TokenStore.getToken().isEmpty());
        assertTrue(home.isFinishing());
    }

    /** The drawer's 退出登录 ends the session, on the server too, and returns to login. */
    @Test
    public void logoutFromTheDrawer() throws Exception {
        StandIn.signIn("13700000003");
        // Kept so that the same token can be tried against the server after logout.
        String token = TokenStore.getToken();
        // Calls the server outside the app with the same token: 200 now and 401 after logout shows
        // the session ended on the server, not only on the device.
        assertTrue(userInfo(token).contains("\"code\":200"));
        assertTrue(StandIn.fromDrawer("退出登录") instanceof LoginActivity);
        assertFalse(AppPrefs.isLogin());
        assertTrue(TokenStore.getToken().isEmpty());
        assertTrue(userInfo(token).contains("\"code\":401"));
    }

    /** The app as a device starts it: the device has its ANDROID_ID before the app starts. */
    public static class Device extends BaseApplication {
        /**
         * Written as the device's ANDROID_ID and later expected as the oaid in the IP log.
         */
        static final String ID = "5f3a0c2e9b1d4e77";

        @Override
        public void onCreate() {
            // Written before super.onCreate, so anything the app reads at start already sees it.
            Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, ID);
            super.onCreate();
        }
    }

    private String userInfo(String token) throws java.io.IOException {
        // Uses a separate OkHttpClient, so only the given token is sent in the Authorization
        // header.
        return new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(server.url() + "user/get_user_info")
                .header("Authorization", token).build()).execute().body().string();
    }

    private static Dialog shownDialog(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Matches a part of the joined texts. A dialog that is dismissed but still in the
            // shown list is skipped by isShowing.
            if (dialog.isShowing() && String.join("\n", StandIn.visibleTexts(dialog.getWindow().getDecorView())).contains(text)) {
                return dialog;
            }
        }
        // null when no showing dialog has the text; the expiry wait polls until this changes.
        return null;
    }

    private static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        // Reads the text from the toast's own view; no toast yet, or a toast without a view, gives
        // null, so a wait keeps polling.
        TextView text = toast == null || toast.getView() == null ? null : toast.getView().findViewById(R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }
}
