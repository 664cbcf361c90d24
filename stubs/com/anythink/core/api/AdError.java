// Stand-in for the ad SDK's error of a failed load or play.
package com.anythink.core.api;

public class AdError {
}
