/*
 * Walks the app from its launcher intent through the welcome screen, every guide page, the log-in
 * screen and three tabs of the main screen, printing each screen's visible texts after each step.
 * The start method moves through the screens with the inherited launch, follow, click, type and
 * waitFor helpers. The print pair turns a screen into indented lines: the public one names the
 * activity and hands its decor view to the private one, which walks the view tree depth first and
 * visits only visible views.
 */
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
import com.bradeza.mengjie.home.ui.activity.MainActivity;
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
        // Storage write is granted before launch so the welcome screen does not stop at a
        // permission request; StartTest shows that without the grant the run goes through a
        // request and a denial toast instead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The package manager's launch intent starts the run at the same screen a home-screen tap
        // would, which StartTest checks is WelcomeActivity.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        WelcomeActivity welcome = launch(WelcomeActivity.class, launcher);
        print(welcome);

        LeadGuidePage guide = follow(LeadGuidePage.class);
        ViewPager pager = guide.findViewById(R.id.viewpager);
        // Each page is selected and the looper idled before the line prints, so the guide's
        // page-change handling runs for every page; on the last page this makes the enter button
        // clicked below visible.
        for (int page = 0; page < pager.getAdapter().getCount(); page++) {
            pager.setCurrentItem(page);
            idle();
            System.out.println("   guide page " + (page + 1) + " of " + pager.getAdapter().getCount());
        }
        print(guide);
        click(guide, R.id.enter);

        LoginActivity login = follow(LoginActivity.class);
        print(login);

        // a member of the backend replacement logs in
        member("13812345678", "abc123");
        // The same mobile and password the member was just created with, so the log-in call finds
        // that member.
        type(login, R.id.edit_phone, "13812345678");
        type(login, R.id.edit_password, "abc123");
        System.out.println("   (log in as 13812345678)");
        click(login, R.id.btn_login);
        MainActivity main = follow(MainActivity.class);
        System.out.println("-- tab 钻享");
        print(main);
        click(main, R.id.tv_tab_mall);
        android.widget.ListView categories = main.findViewById(R.id.mall_category);
        // The mall tab fills its category list from an answer that arrives later, so printing
        // waits until the list has at least one row.
        waitFor("the shop's categories", () -> categories.getChildCount() > 0);
        System.out.println("-- tab 商城");
        print(main);
        click(main, R.id.tv_tab_mine);
        TextView points = main.findViewById(R.id.tv_point);
        // Printing waits until the points text ends with the points suffix, which only the loaded
        // value shows.
        waitFor("the member's points", () -> points.getText().toString().endsWith("积分"));
        System.out.println("-- tab 我的");
        print(main);
    }

    /** Prints the screen's name and the texts it shows, in layout order. */
    static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView(), "   ");
    }

    private static void print(View view, String indent) {
        // A view that is not VISIBLE returns before its children are walked, so the texts inside a
        // hidden or gone group never print.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().toString().trim();
            // An empty EditText prints its hint in square brackets instead, so an empty field with
            // hint X prints as [X]; other empty texts print nothing.
            if (shown.isEmpty() && text instanceof EditText && text.getHint() != null) {
                shown = "[" + text.getHint() + "]";
            }
            if (!shown.isEmpty()) {
                // Newlines become spaces to keep each text on one output line; every text gets the
                // same indent, so the output is a flat list in layout order.
                System.out.println(indent + shown.replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are visited by index, which is their layout order; a TextView that is also
            // a ViewGroup is printed first and then walked.
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent);
            }
        }
    }
}
