/*
 * Sends broadcasts through the application held by AppContext, each intent's action string
 * produced at runtime by a decrypt call; both static methods choose between two actions by their
 * boolean and share no state.
 */
package app.core.core.core.core.common.broadcast;

import android.content.Intent;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;

import app.core.core.core.core.common.AppContext;

public class BroadcastSender {





    /**
     * Each call sends exactly one broadcast, its action picked by the flag.
     */
    public static void sendBroadcastOne(boolean b){
        if (b) AppContext.getApplication().sendBroadcast(new Intent(HexDecryptUtils.decrypt(new byte[]{},176)));
        else AppContext.getApplication().sendBroadcast(new Intent(Base64DecryptUtils.decrypt( new byte[]{},150)));
    }



    public static void sendBroadcastTwo(boolean b){
        if (b) AppContext.getApplication().sendBroadcast(new Intent(Base64DecryptUtils.decrypt(new byte[]{},233)));
        else AppContext.getApplication().sendBroadcast(new Intent(HexDecryptUtils.decrypt(new byte[]{},199)));
    }


}
