/*
 * Empty interface in the download package; declares no methods or constants.
 */
package adsdk.core.ads.internal.mimo.download;

public interface UnusedPlaceholder {

}
