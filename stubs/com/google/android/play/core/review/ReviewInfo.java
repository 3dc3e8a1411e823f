// Part of the Play in-app review stand-in.
package com.google.android.play.core.review;

public class ReviewInfo {
}
