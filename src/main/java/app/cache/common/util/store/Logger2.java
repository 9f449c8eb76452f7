/*
 * Makes the core logger's static methods available under this package's name.
 */
package app.cache.common.util.store;

public class Logger2 extends app.core.base.common.util.Logger2 {
}
