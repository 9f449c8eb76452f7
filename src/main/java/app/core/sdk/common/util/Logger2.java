/*
 * Exposes the base Logger2 in this package without adding anything.
 */
package app.core.sdk.common.util;

public class Logger2 extends app.core.base.common.util.Logger2 {
}
