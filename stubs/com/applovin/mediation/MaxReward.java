// Part of the AppLovin MAX stand-in: the reward a rewarded ad grants.
package com.applovin.mediation;

/**
 * Empty, unlike MAX's reward, which has a label and amount.
 */
public class MaxReward {
}
