// Stand-in for the Facebook Audience Network SDK: the error a failed load hands its listener.
package com.facebook.ads;

/**
 * Carries no code or message, unlike the SDK's getErrorCode and getErrorMessage.
 */
public class AdError {
}
