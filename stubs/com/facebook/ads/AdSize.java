// Stand-in for the Facebook Audience Network SDK: the banner sizes that the app asks for.
package com.facebook.ads;

/**
 * Only two sizes here; the SDK also offers BANNER_HEIGHT_90 and more.
 */
public enum AdSize {
    BANNER_HEIGHT_50,
    RECTANGLE_HEIGHT_250
}
