// Stand-in for the ad SDK's cache of downloaded templates: it downloads none, so it holds none.
package com.anythink.expressad.videocommon.download;

public class TemplateCache {

    private static final TemplateCache INSTANCE = new TemplateCache();

    public static TemplateCache getInstance() {
        return INSTANCE;
    }

    /** The cached copy of the template at that URL, or null when there is none. */
    public String getCached(String url) {
        return null;
    }
}
