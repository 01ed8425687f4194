// Stand-in for Play in-app review, under the short name that gmut calls: the store is not rebuilt
// here. What a review request answers.
package com.google.android.play.core.review;

public class ReviewInfo {
}
