/*
 * Reads every file directly inside an asset folder into one UTF-8 string each, in the order the
 * asset manager lists them.
 */
package sdk.agent.core.app.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

// The agents' config texts: each asset file in the given folder, read as text.
public final class AgentReader {

    public static List<String> readAgents(Context context, String folder) throws IOException {
        List<String> list = new ArrayList<>();
        String[] names = context.getAssets().list(folder);
        // A null listing gives an empty list, and so does an empty folder.
        if (names == null) {
            return list;
        }
        for (String name : names) {
            InputStream in;
            // Entries that cannot be opened, such as subfolders, are skipped. An empty folder name
            // opens each name directly, with no leading slash.
            try {
                in = context.getAssets().open(folder.isEmpty() ? name : folder + "/" + name);
            } catch (IOException notAFile) {
                continue;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            in.close();
            list.add(out.toString("UTF-8"));
        }
        return list;
    }
}
