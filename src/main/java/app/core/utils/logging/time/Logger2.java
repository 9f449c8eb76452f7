/*
 * Gives this package the common Logger2 under its own name, adding no behavior.
 */
package app.core.utils.logging.time;

public class Logger2 extends app.core.base.common.util.Logger2 {
}
