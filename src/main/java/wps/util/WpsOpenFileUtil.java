/*
 * Rejects an empty or missing path, then turns it into a URI: web addresses are parsed as they
 * are, and local files are exposed through the app's FileProvider. It then starts the floating bar
 * service with the path and mode, and fires a view intent whose MIME type comes from the
 * extension. The intent is pinned to WPS only when that package is installed; otherwise any
 * matching app may take it.
 */
package wps.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.example.administrator.teacherclient.constant.Constants;

import java.io.File;
import java.util.Locale;

import wps.service.FloatServiceTest;

/**
 * Opens a file (a local path or a web address) in WPS Office, or in another viewer when WPS is not
 * installed, and starts FloatServiceTest so the floating tool bar works on it.
 */
public class WpsOpenFileUtil {

    private static final String WPS_PACKAGE = "cn.wps.moffice_eng";
    private static WpsOpenFileUtil instance;
    private final Context context;

    private WpsOpenFileUtil(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * The first caller's context creates the instance; contexts passed on later calls are ignored.
     */
    public static synchronized WpsOpenFileUtil getInstance(Context context) {
        if (instance == null) {
            instance = new WpsOpenFileUtil(context);
        }
        return instance;
    }

    /**
     * type 0 opens the file to show; 1 opens it for material recording.
     */
    public void openWPSFile(String path, int type) {
        if (TextUtils.isEmpty(path)) {
            Util.showToast(context, "文件不存在");
            return;
        }
        Uri uri;
        if (path.startsWith("http://") || path.startsWith("https://")) {
            uri = Uri.parse(path);
        } else {
            File file = new File(path);
            // A missing local file stops here, before the service starts, so no bar service runs
            // for a file that cannot open.
            if (!file.exists()) {
                Util.showToast(context, "文件不存在");
                return;
            }
            // The content URI lets the viewer read the file through the read-grant flag set below.
            // A file outside the provider's configured paths makes this call throw.
            uri = FileProvider.getUriForFile(context, Constants.FILEPROVIDER, file);
        }
        Intent service = new Intent(context, FloatServiceTest.class);
        service.putExtra(FloatServiceTest.EXTRA_PATH, path);
        service.putExtra(FloatServiceTest.EXTRA_TYPE, type);
        // The service starts before the viewer, so the path and handles are set when the file
        // appears. The service also stays started if the viewer launch below fails.
        context.startService(service);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, mimeType(path));
        // NEW_TASK is required because the activity is started from an application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (isInstalled(WPS_PACKAGE)) {
            intent.setPackage(WPS_PACKAGE);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // With no app able to view this type, the launch throws and the user is told to
            // install WPS.
            Util.showToast(context, "没有可以打开该文件的应用，请先安装WPS");
        }
    }

    private boolean isInstalled(String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static String mimeType(String path) {
        String name = path;
        if (path.startsWith("http://") || path.startsWith("https://")) {
            // For web addresses only the URI path is used, so a query such as ?v=1 does not become
            // part of the extension.
            name = Uri.parse(path).getPath();
            if (name == null) {
                name = "";
            }
        }
        int slash = name.lastIndexOf('/');
        int dot = name.lastIndexOf('.');
        String ext = dot <= slash ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        return type == null ? "*/*" : type;
    }
}
