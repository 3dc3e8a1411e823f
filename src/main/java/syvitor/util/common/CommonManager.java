/*
 * Device, package and platform helpers that work through the Activity given at construction:
 * version and package name, the MD5 of the signing certificate, a device ID, network state,
 * locale-based platform JSON, clipboard copy and SharedPreferences storage. Intents for the app
 * market, web pages and the privacy policy all go through the static StartActivity, which drops
 * null intents and catches ActivityNotFoundException. The Play in-app review is requested and
 * launched asynchronously, and its outcome is ignored. Several getters catch their own exceptions
 * and return null or an empty value instead of throwing.
 */
package syvitor.util.common;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import syvitor.util.util.ClipBoardUtil;
import syvitor.util.util.LogUtil;
import syvitor.util.util.NotchScreenUtil;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.safedk.android.utils.Logger;

import dalvik.system.PathClassLoader;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public class CommonManager {
    /**
     * Not assigned in this class; callers must set it before using it as a shared handle.
     */
    public static CommonManager Instance;
    private Activity mActivity;
    private String TAG = "CommonManager";

    public CommonManager(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * Reads versionName of this app's own package; returns null if the lookup throws
     * NameNotFoundException.
     */
    public String GetVersionName() {
        String version = null;
        try {
            // 获取packagemanager的实例
            PackageManager packageManager = mActivity.getPackageManager();
            // 获取当前应用的包信息
            PackageInfo packInfo = packageManager.getPackageInfo(mActivity.getPackageName(),0);
            version = packInfo.versionName;
            LogUtil.d(TAG,"getVersionName当前版本号是：" + version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * 跳转到市场
     */
    public void GotoAPPMarket(String marketPackageName) {
        LogUtil.d(TAG,"OpenAPPMarket --- marketPackageName: "+marketPackageName);
        String pkgName = mActivity.getPackageName();
        try {
            // An empty market package returns silently, so the intent built below is always pinned
            // to one named store app.
            if (TextUtils.isEmpty(marketPackageName)) {

                return;
            }
            if (TextUtils.isEmpty(pkgName)) {

                return;
            }
            Uri uri = Uri.parse("market://details?id=" + pkgName);
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(marketPackageName)) {
                goToMarket.setPackage(marketPackageName);
            }
            // A missing market app only prints an error via StartActivity; any other exception is
            // caught by the surrounding try.
            StartActivity(mActivity,goToMarket);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //调用谷歌评论弹窗
    public void Review() {
        LogUtil.d(TAG,"Review --- ");
        // The ReviewInfo request runs asynchronously; the review flow is launched over mActivity
        // only when it succeeds.
        ReviewManager manager = ReviewManagerFactory.create(mActivity);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // We can get the ReviewInfo object
                ReviewInfo reviewInfo = task.getResult();

                Task<Void> flow = manager.launchReviewFlow(mActivity, reviewInfo);
                flow.addOnCompleteListener(task2 -> {
                    // The flow has finished. The API does not indicate whether the user
                    // reviewed or not, or even whether the review dialog was shown. Thus, no
                    // matter the result, we continue our app flow.
                });
            } else {
                // There was some problem, continue regardless of the result.
            }
        });
    }

    public void presentForm() {
    }

    //显示隐私政策画面
    public void ShowPrivacyPolicy() {
        String policyUrl = "";
        Intent intent = new Intent();
        intent.setData(Uri.parse(policyUrl));
        intent.setAction(Intent.ACTION_VIEW);
        StartActivity(mActivity,intent);
    }

    //是否打印SDK日志
    public boolean IsSDKLog() {
        // Returns the value of LogUtil.isDebug at the moment of the call.
        return LogUtil.isDebug;
    }

    public void ExitGame() {
    }

    public  void OpenApplication(String webURL) {
        LogUtil.d(TAG,String.format("OpenApplication ---- webURL=%s",webURL));
        // The URL goes to whichever app handles its scheme; if none does, StartActivity only
        // prints the error.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(webURL));
        StartActivity(mActivity,intent);
    }

    //复制字符串
    public  void CopyData(String textData) {
        // Delegates to the ClipBoardUtil singleton with the activity as context.
        ClipBoardUtil.getInstance().Copy(textData, mActivity);
    }

    public boolean getBangsInfo() {
        // Relies on NotchScreenUtil.Instance having been created before this call.
        boolean isNotch = NotchScreenUtil.Instance.hasNotchScreen();
        LogUtil.d(TAG, "GetBangInfo  ---  isNotch = " + isNotch);
        return isNotch;
    }

    private String currencySymbolByCountry;
    /**
     * Set by GetPackageName. It keeps its previous value, initially null, when the lookup fails.
     */
    private String packageName;

    public String GetPlatformInfo() {
        String model = Build.MODEL;
        String osVersion = Build.VERSION.RELEASE;
        Locale defaultLocale = Locale.getDefault(); //获取系统区域设置
        // getCountry gives the ISO region code such as "US", or an empty string when the locale
        // has no region.
        String country = defaultLocale.getCountry();
        // Currency.getInstance throws if the default locale has no ISO country, for example a
        // bare language locale; the symbol is then left empty.
        String currencySymbol = "";
        try {
            currencySymbol = Currency.getInstance(defaultLocale).getSymbol();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String displayCountry = defaultLocale.getDisplayCountry();
        String language = defaultLocale.getLanguage();
        LogUtil.d("GetPlatformInfo", "地区: " + country);
        LogUtil.d("GetPlatformInfo", "地区描述: " + displayCountry);
        LogUtil.d("GetPlatformInfo", "语言: " + language);
        LogUtil.d("GetPlatformInfo", "货币符号: " + currencySymbol);
        //组装JSON
        String json = String.format("{\"model\":\"%s\", \"osVersion\":\"%s\", \"region\":\"%s\", \"manufacturer\":\"%s\",\"language\":\"%s\",\"regionDisplay\":\"%s\", \"symbol\":\"%s\"}",
                model, osVersion, country, Build.MANUFACTURER,language,displayCountry,currencySymbol);
        LogUtil.d("GetPlatformInfo", "getPlatformInfo return:\n" + json);
        // For an en_US locale, region is "US", language "en", regionDisplay "United States" and
        // symbol "$"; the JSON always has the same seven keys.
        return json;
    }

    /**
     * Builds a locale with a country and no language, then returns that country's currency symbol
     * as shown in that locale; for "JP" this is the symbol of JPY.
     */
    public static String getCurrencySymbolByCountry(String countryCode) {
        Locale locale = new Locale("", countryCode);
        return NumberFormat.getCurrencyInstance(locale).getCurrency().getSymbol(locale);
    }

    public  String GetPackageName() {
        PackageManager pm = mActivity.getPackageManager();
        PackageInfo pi;
        try {
            pi = pm.getPackageInfo(mActivity.getPackageName(), 0);
            // Also caches the name in the packageName field; on success it equals
            // mActivity.getPackageName().
            packageName = pi.packageName;
            LogUtil.d("SplashActivity-----HideSplash", "自身包名为："+packageName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageName;
    }



    /**
     * Builds a PathClassLoader over sourceDir, with nativeLibraryPath as its native search path,
     * and asks it for the full path of libName; for "foo" it looks for libfoo.so and returns null
     * if none is found.
     */
    public  String GetLib(String libName, String sourceDir,
                                      String nativeLibraryPath) {
        LogUtil.d(TAG, "GetLib-----libName--" + libName + "-----dexPath--" + sourceDir
                + "----libraryPath---" + nativeLibraryPath);
        PathClassLoader pathClassLoader = new PathClassLoader(
                sourceDir,
                nativeLibraryPath, ClassLoader.getSystemClassLoader());
        return pathClassLoader.findLibrary(libName);
    }


    /**
     * Hashes the DER encoding of this app's first signing certificate with MD5 and returns it as
     * 32 lowercase hex digits; returns null if any step throws.
     */
    public  String GetSign() {
        PackageInfo packageInfo = null;
        String strResult = null;
        try {
            // 获取包管理器
            PackageManager pm = mActivity.getPackageManager();

            packageInfo = pm.getPackageInfo(mActivity.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            //获取签名byte[]
            byte[] sign = packageInfo.signatures[0].toByteArray();
            CertificateFactory certFactory = CertificateFactory
                    .getInstance("x.509");
            // Parsing the signature bytes as an X.509 certificate lets getEncoded supply its DER
            // form for hashing.
            X509Certificate cert = (X509Certificate) certFactory
                    .generateCertificate(new ByteArrayInputStream(sign));
            byte[] encode = cert.getEncoded();
            //获得MD5摘要算法的 MessageDigest 对象
            MessageDigest MD5 = MessageDigest.getInstance("MD5");
            MD5.update(encode);
            byte[] bytes = MD5.digest();
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < bytes.length; i++) {
                // Masking with 0xFF turns a negative byte into 0..255, and values below 0x10 are
                // padded. Byte 0x0A gives "0" + "a" = "0a" and 0xAB gives "ab", so each of the 16
                // bytes yields exactly two characters.
                if ((0xFF & bytes[i]) < 0x10) {
                    hexString.append("0"
                            + Long.toHexString((0xFF & bytes[i])));
                } else {
                    hexString.append(Long.toHexString(0xFF & bytes[i]));
                }
            }
            strResult = hexString.toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (CertificateException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strResult;
    }

    /**
     * Returns the ANDROID_ID, which differs per device; only when it is null does it fall back to
     * the certificate MD5 of GetSign, so the result is null only if both are.
     */
    public String GetUID() {
        String androidId = Settings.Secure.getString(mActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId != null) {
            return androidId;
        }
        PackageInfo packageInfo = null;
        // androidId is null at this point, so the result stays null if the certificate hashing
        // below throws.
        String strResult = androidId;
        try {
            // 获取包管理器
            PackageManager pm = mActivity.getPackageManager();
            packageInfo = pm.getPackageInfo(mActivity.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            //获取签名byte[]
            byte[] sign = packageInfo.signatures[0].toByteArray();
            CertificateFactory certFactory = CertificateFactory
                    .getInstance("x.509");
            X509Certificate cert = (X509Certificate) certFactory
                    .generateCertificate(new ByteArrayInputStream(sign));
            byte[] encode = cert.getEncoded();
            //获得MD5摘要算法的 MessageDigest 对象
            MessageDigest MD5 = MessageDigest.getInstance("MD5");
            MD5.update(encode);
            byte[] bytes = MD5.digest();
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < bytes.length; i++) {
                // Same two-digit hex padding as in GetSign.
                if ((0xFF & bytes[i]) < 0x10) {
                    hexString.append("0"
                            + Long.toHexString((0xFF & bytes[i])));
                } else {
                    hexString.append(Long.toHexString(0xFF & bytes[i]));
                }
            }
            strResult = hexString.toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (CertificateException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strResult;
    }

    /**
     * 判断是否联网
     */
    public   boolean IsNetwork() {
        ConnectivityManager conn = (ConnectivityManager) mActivity
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean result = false;
        // The check runs only on API 23 and above; on older versions the result stays false
        // whatever the connectivity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            NetworkInfo net = conn.getActiveNetworkInfo();
            if (net != null) {
                // isAvailable reports whether connectivity is possible on the active network, not
                // whether it is connected.
                result = net.isAvailable();
            }
        }
        return result;
    }

    /**
     * 读取设备的ANDROID_ID并打印，返回空字符串
     */
    public String getDeviceId () {
        String deviceId = Settings.Secure.getString(mActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
        LogUtil.d(TAG,"getDeviceId="+deviceId);
        return "";
    }

    //获取渠道名字
    public String GetChannelName() {
        return "";
    }

    //保存数据
    public void SaveData(String key, String fileName) {
        LogUtil.d(TAG,"SaveData --- data = "+key+", fileName = "+fileName);
        // Opens the private preferences file named fileName; the same name must be passed to
        // ReadData.
        SharedPreferences sp = mActivity.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // The key is stored as its own value, so after SaveData("tutorialDone", "prefs"),
        // ReadData("tutorialDone", "prefs") returns "tutorialDone".
        editor.putString(key, key);
        // apply writes to disk asynchronously, but the in-memory value is visible to ReadData at
        // once.
        editor.apply();
    }


    /**
     * Wrapper around startActivity that logs the call and skips a null intent; when no activity
     * handles the intent, nothing is started and the error is only printed.
     */
    public static void StartActivity(Activity ctx, Intent intent) {
        // The fixed SafeDK marker is logged before every call, even for a null intent.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null){
            return;
        }
        try {
            // Only ActivityNotFoundException is caught; any other exception from startActivity
            // reaches the caller.
            ctx.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    //取出数据
    public String ReadData(String key,String fileName ) {
        SharedPreferences sp = mActivity.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        // Returns an empty string when the key is absent from the file.
        return sp.getString(key, "");
    }



    public String MapToJson(Map<String,Object> map ) {
        // Serialises the map entries as one JSON object, so a map holding a=1 gives {"a":1}.
        return (new JSONObject(map)).toString();
    }


}
