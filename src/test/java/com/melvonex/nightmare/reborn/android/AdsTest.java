/*
 * Drives AdManager on a launched game and checks two things: the state ordinals each ad format
 * sends to Unity, and the lines the analytics backends log. setOnline(false) makes loads fail and
 * online lets them succeed, which lets the tests produce failures and retries. The last test
 * drives the reload timer directly through adController and depends on wall-clock waits.
 */
package com.melvonex.nightmare.reborn.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

import syvitor.util.ad.AdManager;

public class AdsTest extends GameTest {
    // E_AdCallBackState ordinals as Unity receives them.
    private static final String LOAD_FAILED = "0", LOAD_SUCCESS = "1", CALL_SHOW = "2", DISPLAY = "4",
            REWARDED = "8", CLOSE = "9";

    @Before
    public void start() {
        launch();
        // Launch already loads ads, as the first readiness checks show. Clearing the log here
        // leaves only this test's messages in sent().
        ShadowLog.clear();
    }

    @Test
    public void interstitialShowsOnceAndReportsEachStateEventAndRevenue() {
        assertTrue(AdManager.Instance.InterstitialAdIsReady());
        AdManager.Instance.ShowInterstitialAd("level_end");
        // Readiness is already false before idle() runs any queued work, so the ad is taken up
        // within the Show call itself.
        assertFalse(AdManager.Instance.InterstitialAdIsReady());
        idle();

        // The expected sequence is 2, 4, 9 and then 1. The last entry is the reload that follows
        // the close.
        assertEquals(Arrays.asList(CALL_SHOW, DISPLAY, CLOSE, LOAD_SUCCESS), sent("InterstitialAdCallBackState"));
        assertTrue(logged("YFDataAgent").stream().anyMatch(l -> l.startsWith("trackEvents ad_end") && l.contains("\"ad_id\":\"level_end\"")));
        assertTrue(logged("YFDataAgent").stream().anyMatch(l -> l.startsWith("trackEvents ad_show") && l.contains("\"ad_id\":\"level_end\"")));
        // Adjust receives one revenue line per impression, tagged with the mediation source and
        // the ad unit.
        assertTrue(logged("Adjust").stream().anyMatch(l -> l.startsWith("trackAdRevenue applovin_max_sdk 0.0 USD AppLovin YOUR_INTERSTITIAL_AD_UNIT_ID")));
        // Firebase logs its own ad_impression with the format INTER for the same show.
        assertTrue(logged("FirebaseAnalytics").stream().anyMatch(l -> l.startsWith("ad_impression") && l.contains("ad_format=INTER")));
    }

    @Test
    public void rewardedVideoRewardsTheUserAndReportsTheEnd() {
        assertTrue(AdManager.Instance.RewardVideoAdIsReady());
        AdManager.Instance.ShowRewardVideoAd("double_gold");
        idle();

        // A rewarded show adds REWARDED (8) between DISPLAY and CLOSE, giving 2, 4, 8, 9, 1.
        assertEquals(Arrays.asList(CALL_SHOW, DISPLAY, REWARDED, CLOSE, LOAD_SUCCESS), sent("RewardVideoAdCallBackState"));
        assertTrue(logged("YFDataAgent").stream().anyMatch(l -> l.startsWith("trackEvents ad_end") && l.contains("\"ad_id\":\"double_gold\"")));
        // The reload after close makes the format ready again without any call from the test.
        assertTrue(AdManager.Instance.RewardVideoAdIsReady());
    }

    @Test
    public void showWithNoAdReadyOnlyAnswersCallShow() {
        setOnline(false);
        AdManager.Instance.LoadInterstitialAd();
        idle();
        AdManager.Instance.ShowInterstitialAd("level_end");
        idle();

        // The offline load reports 0. Showing with nothing loaded then answers only CALL_SHOW,
        // never DISPLAY or CLOSE.
        assertEquals(Arrays.asList(LOAD_FAILED, CALL_SHOW), sent("InterstitialAdCallBackState"));
        setOnline(true);

        // Unity may ask before the SDK has finished starting, when no ad object exists yet.
        AdManager early = new AdManager(activity);
        // A fresh AdManager holds no ad objects yet, but each show still answers CALL_SHOW on its
        // own format's channel. The interstitial list grows from two entries to three, and the
        // rewarded list gets its first.
        early.ShowInterstitialAd("level_end");
        early.ShowRewardVideoAd("double_gold");
        assertEquals(Arrays.asList(LOAD_FAILED, CALL_SHOW, CALL_SHOW), sent("InterstitialAdCallBackState"));
        assertEquals(Arrays.asList(CALL_SHOW), sent("RewardVideoAdCallBackState"));
    }

    @Test
    public void adTimerReloadsFailedFormatsUnlessStopped() throws InterruptedException {
        setOnline(false);
        AdManager.Instance.LoadInterstitialAd();
        AdManager.Instance.LoadRewardedVideoAd();
        idle();
        assertEquals(Arrays.asList(LOAD_FAILED), sent("InterstitialAdCallBackState"));
        assertEquals(Arrays.asList(LOAD_FAILED), sent("RewardVideoAdCallBackState"));
        setOnline(true);

        // The first retry comes a second after the start.
        AdManager.Instance.adController.StartAdTimer();
        // Stopping right after starting cancels the pending retry. After 1.5 s, past the
        // one-second first tick, only the original failure is recorded.
        AdManager.Instance.adController.StopAdTimer();
        Thread.sleep(1500);
        idle();
        assertEquals(Arrays.asList(LOAD_FAILED), sent("InterstitialAdCallBackState"));

        AdManager.Instance.adController.StartAdTimer();
        // With the timer running and the network back, each failed format reloads. waitFor polls
        // for up to five seconds until both channels hold a second entry.
        waitFor(() -> sent("InterstitialAdCallBackState").size() == 2 && sent("RewardVideoAdCallBackState").size() == 2);
        // Stopping before the asserts keeps later ticks from adding entries.
        AdManager.Instance.adController.StopAdTimer();
        assertEquals(Arrays.asList(LOAD_FAILED, LOAD_SUCCESS), sent("InterstitialAdCallBackState"));
        assertEquals(Arrays.asList(LOAD_FAILED, LOAD_SUCCESS), sent("RewardVideoAdCallBackState"));
    }
}
