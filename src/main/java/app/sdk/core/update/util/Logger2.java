/*
 * Names the base logger in this package, adding nothing to it.
 */
package app.sdk.core.update.util;

public class Logger2 extends app.core.base.common.util.Logger2 {
}
