/*
 * Checks BaseMvvmActivity through a real subclass, the settings screen reached by sign-in and the
 * home drawer, reading its viewModel, binding, viewBinding and rootBinding fields directly.
 */
package com.zenlanex.rtbmvplib.baseview;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.zenlanex.ipexplore.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class BaseMvvmActivityTest {
    /** A title screen from the drawer: its ViewModel, its binding under the title, and the title's back arrow. */
    @Test
    public void titleScreenGetsViewModelBindingAndTitle() {
        StandIn.signIn("13900000090");
        BaseMvvmActivity<?, ?> settings = (BaseMvvmActivity<?, ?>) StandIn.fromDrawer("设置");
        assertNotNull(settings.viewModel);
        assertSame(settings.binding, settings.viewBinding);
        assertTrue(settings.binding.getRoot().isShown());
        assertTrue(StandIn.visibleTexts(settings).contains("设置"));
        ArrayList<View> back = new ArrayList<>();
        // The arrow has no text, so it is found by the content description ivbackbtn; get(0) needs
        // at least one match.
        settings.rootBinding.titleLayout.findViewsWithText(back, "ivbackbtn", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        back.get(0).performClick();
        assertTrue(settings.isFinishing());
    }
}
