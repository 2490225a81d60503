/*
 * Looks up the Google Play services package and decides whether it can be used. checkPlayServices
 * accepts an enabled package whose availability status is success, update required or updating.
 * For any other status it stores that status code as text in PusheStorage and, when asked and the
 * error is user-resolvable, shows a dialog offering the market page. The version name is cached in
 * a static field once found, while the version code field is refreshed on each call.
 */
package co.ronash.pushe;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import co.ronash.pushe.util.storage.PusheStorage;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public final class PlayServicesUtil {
    private static int playServicesVersionCode;
    private static String playServicesVersionName = null;

    /**
     * The field starts at 0 and the lookup is skipped only when it equals -1, so the package is
     * read on each call; if the package is missing, the previous value, initially 0, is returned.
     */
    public static int getPlayServicesVersionCode(final Context context) {
        if (playServicesVersionCode != -1)
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
                playServicesVersionCode = packageInfo.versionCode;
            } catch (PackageManager.NameNotFoundException e) {
            }
        return playServicesVersionCode;
    }

    public static boolean checkPlayServices(final Context context, boolean showDialog) {
        try {
            final GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
            final int checkVal = googleApiAvailability.isGooglePlayServicesAvailable(context);

            // A missing package throws NameNotFoundException here, caught below, so the method
            // returns false without storing the status or showing a dialog.
            final ApplicationInfo info = context.getPackageManager().getApplicationInfo("com.google.android.gms", 0);

            if (info != null && info.enabled && (checkVal == ConnectionResult.SUCCESS
                    || checkVal == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED
                    || checkVal == ConnectionResult.SERVICE_UPDATING)) {

                return true;
            }
            //GooglePlayServices is disabled on device
            PusheStorage myPusheStorage = PusheStorage.getInstance(context);
            // Reached for a disabled package or for any other status, such as service missing; the
            // code is saved as a decimal string under the key from Constants.getKey.
            myPusheStorage.put(Constants.getKey(""), String.valueOf(checkVal));

            if (showDialog && googleApiAvailability.isUserResolvableError(checkVal)) {
                final AlertDialog dialog = new AlertDialog.Builder(context)
                        .setTitle(R.string.pushe_missing_google_play_services_title)
                        .setMessage(R.string.pushe_missing_google_play_services_text)
                        .setCancelable(true)
                        .setNegativeButton(R.string.pushe_missing_google_play_services_dismiss, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton(R.string.pushe_missing_google_play_services_install, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse("market://details?id=com.google.android.gms"));
                                // With no app able to handle the market URI, startActivity throws
                                // and only an error is logged.
                                try {
                                    context.startActivity(intent);
                                } catch (Exception e) {
                                    Log.e("Pushe", "Google-Play-Service is missing." +
                                            " No market app is installed on this device to launch it for installing Google-Play-Service." +
                                            "\nPlease install/update it manually.");
                                }
                            }
                        }).create();

                dialog.show();
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static String getPlayServicesVersionName(Context context) {
        // Stays null while the package is missing, so the lookup is retried on later calls until a
        // name is found.
        if (playServicesVersionName == null)
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
                playServicesVersionName = packageInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
            }
        return playServicesVersionName;
    }
}
