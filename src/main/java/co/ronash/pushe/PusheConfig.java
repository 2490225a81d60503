/*
 * Process-wide configuration singleton that holds an application context and persists Pushe
 * registration data through PusheStorage: the token, its numeric state, the sender id and the
 * instance id. The sender id is the part after an underscore in the manifest meta-data entry
 * "co.ronash.pushe.token". It is checked to be numeric and cached in storage by getSenderId. The
 * log level is read from the "pushe_log_level" meta-data on each getLogLevel call.
 */
package co.ronash.pushe;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import co.ronash.pushe.util.storage.PusheStorage;
import co.ronash.pushe.util.log.LogLevel;
import co.ronash.pushe.notification.PusheTokenException;

public class PusheConfig {
    public static final String TAG = PusheConfig.class.getSimpleName();
    private static volatile PusheConfig instance;

    /**
     * Static and kept between calls, so an unrecognised or missing manifest value returns the last
     * level matched, or 0 if none ever was.
     */
    private static int logLevel = 0;
    public Context context;

    private PusheConfig(Context context) throws NullPointerException {
        this.context = context;
    }

    /**
     * Double-checked locking on the volatile field creates one instance. Every call then replaces
     * its context with the caller's application context, so the context passed in must be
     * non-null.
     */
    public static PusheConfig getInstance(Context context) {
        if (instance == null) {
            synchronized (PusheConfig.class) {
                if (instance == null) {
                    instance = new PusheConfig(context);
                }
            }
        }
        instance.context = context.getApplicationContext();
        return instance;
    }

    public static void saveTokenState(Context context, int registrationTokenState) {
        PusheStorage.getInstance(context).put("$token_state", registrationTokenState);
    }

    /**
     * For a token "abc_12345", split gives ["abc","12345"] and "12345" is returned. A token
     * without "_" fails as a null sender id, and "abc_" fails as a bad token because split drops
     * the trailing empty part.
     */
    private static String readSenderIdFromManifest(Context context) throws PusheTokenException {
        String senderIdToken;
        String senderId;

        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            senderIdToken = ai.metaData.getString("co.ronash.pushe.token");
        } catch (PackageManager.NameNotFoundException e) {
            throw new PusheTokenException("packageName " + context.getPackageName() + " can not" +
                    " be found");
        }
        if (senderIdToken == null) {
            throw new PusheTokenException("provided token is null");
        }
        if (senderIdToken.isEmpty()) {
            throw new PusheTokenException("provided token is empty");
        }
        senderId = null;
        try {
            if (senderIdToken.contains("_"))
                senderId = senderIdToken.split("_")[1];
        } catch (Exception e) {
            throw new PusheTokenException("provided token problem - bad token - " + e.getLocalizedMessage());
        }
        if (senderId == null)
            throw new PusheTokenException("provided senderId is null");
        if (senderId.isEmpty())
            throw new PusheTokenException("provided senderId is empty");
        //Checking the final senderId format
        senderId = senderId.replaceAll("", "");
        try {
            // Only a parse check: the id is returned as the original string, so "12345" passes
            // while "12a" throws.
            Long.parseLong(senderId);
        } catch (NumberFormatException e) {
            throw new PusheTokenException("provided senderId is not a valid integer");
        }

        return senderId;
    }

    private void saveSenderId(String senderId) {
        PusheStorage.getInstance(context).put("$sender_id", senderId);
    }

    private static boolean isNotEmpty(String s) {
        return s != null && !s.isEmpty();
    }

    /**
     * Needs getInstance to have run first, since it reads the static instance's context.
     */
    public static void refreshSenderId() throws PusheTokenException {
        String senderId = readSenderIdFromManifest(instance.context);
        instance.saveSenderId(senderId);
    }

    public final String getToken() {
        return PusheStorage.getInstance(context).get("$token", (String) null);
    }

    public final void setTokenState(int tokenState) {
        saveTokenState(context, tokenState);
    }

    public final void setToken(String token) {
        PusheStorage.getInstance(context).put("$token", token);
    }

    public final int getTokenState() {
        return PusheStorage.getInstance(context).get("$token_state", 0);
    }

    /**
     * Storage wins when it holds a non-empty id. Otherwise the manifest value is parsed, saved and
     * read back, falling back to the parsed value if the read-back is empty. Manifest errors
     * propagate as PusheTokenException.
     */
    public final String getSenderId() throws PusheTokenException {
        String senderId = PusheStorage.getInstance(context).get("$sender_id", (String) null);

        //-------- SenderId check -----
        if (isNotEmpty(senderId)) {
        } else {
            String senderIdFromManifest = readSenderIdFromManifest(context);
            saveSenderId(senderIdFromManifest);

            senderId = PusheStorage.getInstance(context).get("$sender_id", (String) null);
            if (isNotEmpty(senderId)) { // read from sharedPref was success

            } else {
                senderId = senderIdFromManifest;
            }
        }
        return senderId;
    }

    public final String getInstanceId() {
        return PusheStorage.getInstance(context).get("$instance_id", (String) null);
    }

    /**
     * State 2 counts as registered; an unset state reads as 0.
     */
    public final boolean isTokenRegistered() {
        return getTokenState() == 2;
    }

    public final int getLogLevel() {

        ApplicationInfo appInfo = null;
        try {
            // If the app's own package cannot be found, 0 is returned and the static level is left
            // unchanged.
            appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }

        // Lower-cased so "DEBUG" and "debug" match alike; an absent entry becomes "" and matches
        // none of the levels.
        String logLevelString = appInfo.metaData.getString("pushe_log_level", "").toLowerCase();

        if ("debug".equals(logLevelString))
            logLevel = LogLevel.DEBUG;
        else if ("info".equals(logLevelString))
            logLevel = LogLevel.INFO;
        else if ("warning".equals(logLevelString))
            logLevel = LogLevel.WARNING;
        else if ("error".equals(logLevelString))
            logLevel = LogLevel.ERROR;
        else if ("fatal".equals(logLevelString))
            logLevel = LogLevel.FATAL;

        return logLevel;

    }
}
