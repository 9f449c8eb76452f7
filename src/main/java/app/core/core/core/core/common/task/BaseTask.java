/*
 * Base for Runnable work units: subclasses implement execute, and the final run calls it so a
 * thread or executor can run the task, logging any throwable with the task's name and detail.
 */
package app.core.core.core.core.common.task;

import com.android.lib.string.decrypt.HexDecryptUtils;

import app.core.core.core.core.common.AppLog;
import app.core.core.core.core.common.TextUtil;

public abstract class BaseTask implements Runnable {
    public String name ;
    public String detail ;
    public boolean flag;

    public BaseTask(String name, String detail) {
        this(name, detail, false);
    }

    public BaseTask(String name, String detail, boolean flag) {
        this.name = TextUtil.normalize( name);
        this.detail = TextUtil.normalize( detail);
        this.flag = flag;
    }

    public abstract void execute() throws Exception;

    // Any failure of the task is logged under its name instead of being propagated.
    @Override
    public final void run() {
        try {
            execute();
        } catch (Throwable e) {
            // The detail text is substituted into a decrypted format pattern, and the task name
            // serves as the log tag.
            String msg = String.format( HexDecryptUtils.decrypt(new byte[]{},228), detail);
            AppLog.error( name, msg, e);
        }
    }
}
