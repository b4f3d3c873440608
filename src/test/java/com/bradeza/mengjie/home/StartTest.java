/*
 * Checks the app's launch path: a first start shows a three-page guide whose enter button appears
 * only on the last page and leads to log in, while a second start goes straight to log in. A newer
 * version offered by the backend opens an update dialog that holds back the next screen until it
 * is cancelled. A denied storage permission shows a toast and still reaches the guide. The private
 * start helper grants storage, checks that the launcher intent names WelcomeActivity and launches
 * it.
 */
package com.bradeza.mengjie.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.bradeza.mengjie.home.ui.activity.LeadGuidePage;
import com.bradeza.mengjie.home.ui.activity.LoginActivity;
import com.bradeza.mengjie.home.ui.activity.WelcomeActivity;

import backend.AccountApi;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The app's start from its launcher, the version check and the guide pages. */
public class StartTest extends AppTest {

    private WelcomeActivity start() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Failing here means the manifest's launcher entry no longer points at the welcome screen,
        // before any later step is tried.
        assertEquals(WelcomeActivity.class.getName(), launcher.getComponent().getClassName());
        return launch(WelcomeActivity.class, launcher);
    }

    @Test
    public void firstRunShowsTheGuideThenLaterRunsGoToLogin() {
        start();
        LeadGuidePage guide = follow(LeadGuidePage.class);
        ViewPager pager = guide.findViewById(R.id.viewpager);
        View enter = guide.findViewById(R.id.enter);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(View.GONE, enter.getVisibility());
        // Index 2 is the last of the three pages, the only one on which enter is shown.
        pager.setCurrentItem(2);
        idle();
        assertEquals(View.VISIBLE, enter.getVisibility());
        click(guide, R.id.enter);
        follow(LoginActivity.class);

        // The second start runs with whatever the first one stored, which is why it reaches log in
        // without the guide.
        start();
        follow(LoginActivity.class);
    }

    @Test
    public void aNewerVersionAsksToUpdateAndCancelGoesOn() {
        // A version above the app's makes the welcome screen show the update dialog; the field is
        // static, so the finally block restores 1.0 for the tests that follow.
        AccountApi.latestVersion = "2.0";
        try {
            start();
            waitFor("the update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("检测到最新版本v2.0，请更新！", shadowOf(dialog).getMessage().toString());
            // While the dialog is open no next screen has been started; the guide follows only
            // after the negative button is clicked.
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            follow(LeadGuidePage.class);
        } finally {
            AccountApi.latestVersion = "1.0";
        }
    }

    @Test
    public void aDeniedStoragePermissionSkipsTheVersionCheck() {
        WelcomeActivity welcome = launch(WelcomeActivity.class);
        waitFor("the permission request", () -> shadowOf(welcome).getLastRequestedPermission() != null);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted().getAction());
        // The denial is delivered by calling onRequestPermissionsResult directly with request code
        // 1.
        welcome.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
        assertEquals("用户拒绝权限申请！！", toast());
        follow(LeadGuidePage.class);
    }
}
