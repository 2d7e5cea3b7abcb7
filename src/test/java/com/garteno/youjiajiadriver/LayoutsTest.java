/*
 * Inflates every layout resource listed in the generated R.layout class. It fails with the
 * layout's name if any inflation returns null or throws, so a view named in XML that cannot be
 * built shows up here.
 */
package com.garteno.youjiajiadriver;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import static org.junit.Assert.assertNotNull;

/** Every layout of the app inflates with the views its code names (custom views included). */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyLayoutInflates() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        // R.layout's public static int fields are the layout ids; getInt(null) reads each static
        // value.
        for (Field field : R.layout.class.getFields()) {
            // A throwaway FrameLayout parent lets layout params resolve, while attachToRoot false
            // keeps the inflated view unattached.
            assertNotNull(field.getName(), inflater.inflate(field.getInt(null), new FrameLayout(RuntimeEnvironment.getApplication()), false));
        }
    }
}
