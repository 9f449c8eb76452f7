/*
 * Holds the host-supplied KeyConstants, which stays null until something assigns it.
 */
package app.sdk.core.common.sdk;

import app.sdk.core.common.sdk.app.KeyConstants;

public class ServiceRegistry {

    public static KeyConstants keyConstants;
}
