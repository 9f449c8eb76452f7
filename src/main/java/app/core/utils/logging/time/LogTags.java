/*
 * Holds the log tag string that names the server-query thread.
 */
package app.core.utils.logging.time;

public final class LogTags {

    public static final String SERVER_QUERY_THREAD = "ServerQueryThread";
}
