/*
 * Static helpers that set a Configuration's color mode and cast an object to RemoteAction,
 * throwing ClassCastException for any other type.
 */
package R;

import android.app.RemoteAction;
import android.content.res.Configuration;

public abstract class ConfigurationCompat {

    public static void setColorMode(Configuration configuration, int colorMode) {
        configuration.colorMode = colorMode;
    }

    public static void checkRemoteAction(Object actionObject) {
        RemoteAction action = (RemoteAction) actionObject;
    }


}
