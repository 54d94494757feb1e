/*
 * Inflates one of the app's layouts under the app theme and checks a button inside it by id and
 * text. The Robolectric runner is used on its own, without AppTest's backend.
 */
package com.velnovo.beauty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.velnovo.beauty.ui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The build's resources reach Robolectric: an app layout inflates with its views found by their R ids. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesPipelineTest {

    @Test
    public void appLayoutInflatesFromTheBuiltResources() {
        // The theme wrapper gives the inflater the app theme the layout's attributes resolve
        // against.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        View root = LayoutInflater.from(context).inflate(R.layout.pager_empty, null);
        // The layout and theme come from the ui module's R, but the id comes from
        // com.velnovo.beauty.R, so this finds the button only when both R classes give btn_back
        // the same value.
        Button back = root.findViewById(com.velnovo.beauty.R.id.btn_back);
        assertNotNull(back);
        assertEquals("返回", back.getText().toString());
    }
}
