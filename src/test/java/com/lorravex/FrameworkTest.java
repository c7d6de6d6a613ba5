/*
 * Checks that an expired login, reported in a request's reply, logs the user out and offers a way
 * back to the login screen. The seller logs in, then the server's stored token is replaced, so the
 * person-info screen's own request is answered as stale. The test then follows the two-button
 * dialog's left button to a login screen that stays open.
 */
package com.lorravex;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.lorravex.activity.LoginActivity;
import com.lorravex.activity.PersonInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.DoubleButtonDialog;
import unnamed.UserManager;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Framework rules: an expired login, as BaseRequest's envelope reports it. */
public class FrameworkTest extends ServerTestCase {

    @Test
    public void staleTokenLogsOutAndDialogLeadsToLogin() {
        loginAsSeller();
        // Replacing the token on the server side means the client's stored token no longer
        // matches, which produces the expired case without any waiting.
        server.store().users.get("1001").put("token", "stale");
        Context app = RuntimeEnvironment.getApplication();
        Activity screen = Robolectric.buildActivity(PersonInfoActivity.class, new Intent(app, PersonInfoActivity.class)).setup().get();
        // The dialog appears only after the screen's request gets its stale-token reply, so the
        // logout checked next is read after that reply.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DoubleButtonDialog && ShadowDialog.getLatestDialog().isShowing());
        assertFalse(UserManager.getInstance().isLogin());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("登录信息过期或账号在其他机器登录！", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        dialog.findViewById(R.id.btn_left).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
        // The login screen built from that intent must neither start another screen nor close
        // itself, because the session is gone.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        waitFor(() -> true);
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }
}
