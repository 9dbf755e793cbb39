/*
 * Checks the generated view-binding classes. Inflating each binding must give fields that are the
 * very views found by id in its root. Binding a root that lacks a required view must fail with a
 * NullPointerException that names that view's resource.
 */
package org.telbenor.weariam2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.telbenor.weariam2.databinding.ActivityMainBinding;
import org.telbenor.weariam2.databinding.HelpScreenLayoutBinding;
import org.telbenor.weariam2.databinding.SimpleDropdownItem1line18spBinding;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void bindingsInflateTheirLayouts() {
        LayoutInflater inflater = LayoutInflater.from(context);
        ActivityMainBinding main = ActivityMainBinding.inflate(inflater);
        assertSame(main.getRoot().findViewById(R.id.updateWatchButton), main.updateWatchButton);
        HelpScreenLayoutBinding help = HelpScreenLayoutBinding.inflate(inflater);
        assertSame(help.getRoot().findViewById(R.id.helpScreenTextView), help.helpScreenTextView);
        // The dropdown item's text size is 18sp, so in pixels it is 18 times scaledDensity; at a
        // scaledDensity of 1.0 that is 18.0, compared within 0.01.
        assertEquals(18f * context.getResources().getDisplayMetrics().scaledDensity,
                SimpleDropdownItem1line18spBinding.inflate(inflater).getRoot().getTextSize(), 0.01f);
    }

    @Test
    public void aMissingViewIsNamed() {
        LinearLayout root = new LinearLayout(context);
        CheckBox checkBox = new CheckBox(context);
        checkBox.setId(R.id.checkboxStartScreen);
        // The checkbox goes in as a child because the lookup searches the root's children, not the
        // root itself; with the checkbox found, binding fails on doneButton.
        root.addView(checkBox);
        try {
            HelpScreenLayoutBinding.bind(root);
            fail();
        } catch (NullPointerException e) {
            assertEquals("Missing required view with ID: org.telbenor.weariam2:id/doneButton", e.getMessage());
        }
    }
}
