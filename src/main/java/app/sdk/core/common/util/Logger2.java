/*
 * Gives this package the common Logger2 under its own name, adding no behavior.
 */
package app.sdk.core.common.util;

public class Logger2 extends app.core.base.common.util.Logger2 {
}
