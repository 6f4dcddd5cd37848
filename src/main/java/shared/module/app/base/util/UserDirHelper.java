/*
 * Makes a folder named by the account string under the app's internal files folder and returns it.
 */
package shared.module.app.base.util;

import android.content.Context;

import java.io.File;

/** The account's own folder in the app's files folder, by the account's (lower-cased) token. */
public class UserDirHelper {
    public static File prepareDir(String account, Context context) {
        File dir = new File(context.getFilesDir(), account);
        // Creates any missing parents. The result is not checked, so the File is returned whether
        // the folder was made now or already existed.
        dir.mkdirs();
        return dir;
    }
}
