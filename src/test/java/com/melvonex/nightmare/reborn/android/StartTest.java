/*
 * Launches the game once and checks what start-up leaves behind: the Unity view and splash image
 * in the main container, every listed manager singleton created, and an interstitial ad load
 * reported as successful.
 */
package com.melvonex.nightmare.reborn.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;
import android.widget.ImageView;

import org.junit.Test;

import syvitor.util.account.AccountManager;
import syvitor.util.ad.AdManager;
import syvitor.util.ad.E_AdCallBackState;
import syvitor.util.analytics.AnalyticsManager;
import syvitor.util.antiaddiction.AntiAddictionManager;
import syvitor.util.common.CommonManager;
import syvitor.util.iap.IAPManager;
import syvitor.util.util.NotchScreenUtil;
import syvitor.util.utils.PlatformInfoUtils;
import syvitor.util.view.CDKManager;

public class StartTest extends GameTest {
    @Test
    public void startSetsUpTheUnityViewTheSplashAndEveryManager() {
        launch();
        FrameLayout container = activity.findViewById(R.id.main_layout_container);
        // FrameLayout draws later children on top, so the splash at index 1 covers the Unity view
        // at index 0.
        assertEquals(2, container.getChildCount());
        assertSame(activity.mUnityPlayer, container.getChildAt(0));
        assertTrue(container.getChildAt(1) instanceof ImageView);

        // Launch alone must have set each static Instance; no test code touches these managers
        // first.
        for (Object instance : new Object[]{CDKManager.Instance, NotchScreenUtil.Instance, PlatformInfoUtils.Instance,
                CommonManager.Instance, AccountManager.Instance, AnalyticsManager.Instance, AdManager.Instance,
                IAPManager.Instance, AntiAddictionManager.Instance, SplashActivity.Instance}) {
            assertNotNull(instance);
        }
        // The state arrives as the ordinal's decimal text; the stub's load succeeds only with a
        // connected active network.
        assertTrue(sent("InterstitialAdCallBackState").contains(String.valueOf(E_AdCallBackState.LoadSuccess.ordinal())));
    }
}
