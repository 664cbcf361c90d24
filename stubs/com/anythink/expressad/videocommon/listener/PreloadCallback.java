// Stand-in for the ad SDK's callback of a template preload.
package com.anythink.expressad.videocommon.listener;

public interface PreloadCallback {
}
