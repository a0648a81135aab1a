/*
 * Returns the SharedPreferences file named by target, opened with MODE_PRIVATE so only the calling
 * application can access it.
 */
package forMet.raldeNor.dreAssociationUni.data.storage;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

public class PrefsProvider {

    public static SharedPreferences getSharedPreferences(@NonNull Context context, String target){
        return context.getSharedPreferences(target, Context.MODE_PRIVATE);
    }

}
