package com.bradeza.mengjie.home;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bradeza.mengjie.home.ui.activity.LeadGuidePage;
import com.bradeza.mengjie.home.ui.activity.LoginActivity;
import com.bradeza.mengjie.home.ui.activity.WelcomeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command (not a test): starts the backend replacement and the app's launcher
 * activity under Robolectric, and goes screen by screen as a user would, printing what each shows.
 */
public class StartApp extends AppTest {

    @Test
    public void start() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        WelcomeActivity welcome = launch(WelcomeActivity.class, launcher);
        print(welcome);

        LeadGuidePage guide = follow(LeadGuidePage.class);
        ViewPager pager = guide.findViewById(R.id.viewpager);
        for (int page = 0; page < pager.getAdapter().getCount(); page++) {
            pager.setCurrentItem(page);
            idle();
            System.out.println("   guide page " + (page + 1) + " of " + pager.getAdapter().getCount());
        }
        print(guide);
        click(guide, R.id.enter);

        LoginActivity login = follow(LoginActivity.class);
        print(login);
    }

    /** Prints the screen's name and the texts it shows, in layout order. */
    static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView(), "   ");
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().toString().trim();
            if (shown.isEmpty() && text instanceof EditText && text.getHint() != null) {
                shown = "[" + text.getHint() + "]";
            }
            if (!shown.isEmpty()) {
                System.out.println(indent + shown.replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent);
            }
        }
    }
}
