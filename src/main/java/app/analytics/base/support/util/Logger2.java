/*
 * Exposes the core logger's static methods under this package's name.
 */
package app.analytics.base.support.util;

public class Logger2 extends app.core.base.common.util.Logger2 {
}
