package com.bradeza.mengjie.home;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void resources() {
        assertEquals("Home", RuntimeEnvironment.getApplication().getString(R.string.app_name));
        new android.support.v7.app.AppCompatActivity();
    }
}
