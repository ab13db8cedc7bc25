/*
 * Drives the sign-up, sign-in, password change and password reset screens end to end and checks
 * what reaches the local session and the screen. Each test builds fresh activities with
 * Robolectric, types into their fields through `type` and clicks their buttons. Replies arrive
 * asynchronously, so steps that need one call `TestBackend.waitFor` with a condition before
 * asserting. `DBHelper.isLogin()` is the session flag most tests wait on. Every test makes a new
 * address with `TestBackend.newEmail()`, so accounts from earlier tests never collide.
 */
package xfkj.fitpro.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.FitProBackend;
import xfkj.fitpro.R;
import xfkj.fitpro.TestBackend;
import xfkj.fitpro.activity.ModifyPasswordActivity;
import xfkj.fitpro.activity.home.MenusActivity;
import xfkj.fitpro.db.DBHelper;
import xfkj.fitpro.db.DBModule;

/** Register, sign in, a refused password, a password change and sign-out, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Before
    public void setUp() throws Exception {
        // Obtains the shared backend before any screen is built, so requests made by the
        // activities have a server to answer them.
        TestBackend.get();
        // The session and sport data are read through `DBModule`, so it must be initialised with
        // the application context before any activity starts.
        DBModule.getInstance().init(ApplicationProvider.getApplicationContext());
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Returns only after the screen has finished, which is a successful sign-up, or after a toast
     * beyond the first has shown. Callers then tell the two apart with `isFinishing()`.
     */
    private static RegisterActivity register(String email, String password) throws Exception {
        RegisterActivity screen = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(screen, R.id.edt_email_addr, email);
        type(screen, R.id.edt_pwd, password);
        // Both password fields get the same text, so only the e-mail decides whether sign-up
        // succeeds.
        type(screen, R.id.edt_pwd_agin, password);
        screen.findViewById(R.id.btn_register).performClick();
        TestBackend.waitFor(() -> screen.isFinishing() || ShadowToast.shownToastCount() > 1);
        return screen;
    }

    /**
     * Does not wait for the reply; each caller picks its own condition, such as `isLogin` or a new
     * toast.
     */
    private static LoginActivity login(String email, String password) {
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(screen, R.id.edt_email_addr, email);
        type(screen, R.id.edt_pwd, password);
        screen.findViewById(R.id.btn_login).performClick();
        return screen;
    }

    @Test
    public void twoUsersRegisterAndATakenEmailIsRefused() throws Exception {
        String first = TestBackend.newEmail();
        RegisterActivity screen = register(first, "secret1");
        assertTrue(screen.isFinishing());
        // The finished register screen is expected to hand back result code 17.
        assertEquals(17, shadowOf(screen).getResultCode());
        assertTrue(register(TestBackend.newEmail(), "secret2").isFinishing());

        // Registering the first address a second time must leave the screen open.
        assertFalse("the same e-mail again", register(first, "secret3").isFinishing());
    }

    @Test
    public void signInWithTheRightPasswordOpensTheHome() throws Exception {
        String email = TestBackend.newEmail();
        register(email, "secret1");

        login(email, "secret1");

        TestBackend.waitFor(DBHelper::isLogin);
        // Sign-in starts the home screen from the application context, so the started intent is
        // read from the application's shadow.
        Intent next = shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext()).getNextStartedActivity();
        assertEquals(MenusActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aWrongPasswordIsRefusedWithTheServersMessage() throws Exception {
        String email = TestBackend.newEmail();
        register(email, "secret1");
        // Registration may already have shown toasts, so the count is taken here and the wait
        // looks for one more.
        int toasts = ShadowToast.shownToastCount();

        login(email, "wrong-one");

        TestBackend.waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertFalse(DBHelper.isLogin());
        // The check is case-insensitive and only looks for "password", so the server's exact
        // wording can change.
        assertTrue(TestBackend.latestToast().toLowerCase().contains("password"));
    }

    @Test
    public void anEmptyEmailIsCaughtByTheForm() {
        // No wait follows, so this expects the empty address to be refused on the click itself,
        // before any request.
        login("", "secret1");

        assertEquals(ApplicationProvider.<android.app.Application>getApplicationContext()
                .getString(R.string.please_input_correct_email_addr), TestBackend.latestToast());
        assertFalse(DBHelper.isLogin());
    }

    @Test
    public void aChangedPasswordSignsOutAndTheNewOneSignsIn() throws Exception {
        String email = TestBackend.newEmail();
        register(email, "secret1");
        login(email, "secret1");
        TestBackend.waitFor(DBHelper::isLogin);

        ModifyPasswordActivity modify = Robolectric.buildActivity(ModifyPasswordActivity.class).setup().get();
        type(modify, R.id.edt_old_psd, "secret1");
        type(modify, R.id.edt_new_psd, "secret9");
        modify.findViewById(R.id.btn_ok).performClick();
        // A successful change is expected to end the session, so the test waits until `isLogin`
        // turns false.
        TestBackend.waitFor(() -> !DBHelper.isLogin());

        // Sign-in with the old password is not awaited. Only the later sign-in with the new
        // password can make `isLogin` true, so the final wait proves the new password works.
        login(email, "secret1");
        login(email, "secret9");
        TestBackend.waitFor(DBHelper::isLogin);
    }

    @Test
    public void aForgottenPasswordIsResetWithTheMailedCode() throws Exception {
        FitProBackend backend = TestBackend.get();
        String email = TestBackend.newEmail();
        register(email, "secret1");
        ForgetPsdActivity forget = Robolectric.buildActivity(ForgetPsdActivity.class).setup().get();
        type(forget, R.id.edt_email_addr, email);
        forget.findViewById(R.id.btn_send_code).performClick();
        // The code mail arrives asynchronously; `mailsTo` is read again afterwards so the list is
        // current.
        TestBackend.waitFor(() -> !backend.mailsTo(email).isEmpty());
        List<String> mails = backend.mailsTo(email);
        // The newest mail to the address is searched for its first run of six digits. For example,
        // the text "code 482913" yields "482913".
        Matcher code = Pattern.compile("\\d{6}").matcher(mails.get(mails.size() - 1));
        assertTrue(code.find());

        type(forget, R.id.edt_code, code.group());
        type(forget, R.id.edt_new_psd, "secret7");
        forget.findViewById(R.id.btn_ok).performClick();
        TestBackend.waitFor(forget::isFinishing);

        login(email, "secret7");
        TestBackend.waitFor(DBHelper::isLogin);
    }
}
