/*
 * Shared static state and helpers for the Android side of the game. App is the running activity
 * that every helper uses for system services and intents. Clipboard and toast work is posted to
 * the UI thread, and the text travels through static fields that the posted runnable reads when it
 * runs. The store helpers catch and print failures, while openShare, openApp and sendEmail let
 * them reach the caller. Umeng setup, event logging and two signing-certificate readers complete
 * the set.
 */
package org.cocos2dx.javascript;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.anythink.core.b.f;
import com.lick.mergechicken.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Locale;

public class Global {
  static String toastStr = "";
  static String copuStr = "";
  /**
   * Every helper dereferences App, so it must be assigned before the first call.
   */
  static AppActivity App;
  static String myAID = "";

  static boolean alInit = false;

  /**
   * The three ad holders stay null until initTopOnSdk creates them.
   */
  static VideoAd video_top;
  static BannerAd banner_top;

  static InterstitialAd inters_top;

  public static String sHA1() {
    try {
      // Only the first signature is hashed. The SHA-1 digest is 20 bytes, so the result is 20
      // uppercase pairs joined by colons, 59 characters in all.
      PackageInfo info = App.getPackageManager().getPackageInfo(App.getPackageName(), PackageManager.GET_SIGNATURES);
      byte[] cert = info.signatures[0].toByteArray();
      MessageDigest md = MessageDigest.getInstance("SHA1");
      byte[] digest = md.digest(cert);
      StringBuffer hexString = new StringBuffer();
      for (int i = 0; i < digest.length; i++) {
        // A byte 0x0A gives "a", which becomes "A" here and "0A" after the padding below. Every
        // byte yields two digits and a colon, and the last colon is cut after the loop.
        String appendString = Integer.toHexString(0xFF & digest[i])
                .toUpperCase(Locale.US);
        if (appendString.length() == 1)
          hexString.append("0");
        hexString.append(appendString);
        hexString.append(":");
      }
      String result = hexString.toString();
      result = result.substring(0, result.length()-1);
      GameLog.log("获取SHA1", result);
      return result;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    } catch (NoSuchAlgorithmException e) {
      e.printStackTrace();
    }
    return "";
  }

  public static String getHex() {
    try {
      PackageInfo info = App.getPackageManager().getPackageInfo(App.getPackageName(), PackageManager.GET_SIGNATURES);
      byte[] cert = info.signatures[0].toByteArray();
      StringBuffer hexString = new StringBuffer();
      int b;
      // Encodes the whole certificate, not a digest, as lowercase hex with no separators, unlike
      // the uppercase colon form of sHA1.
      for(byte hold : cert){
        b = 0xff & hold;
        //若不足两位,前补0
        if (b<0x10) {
          hexString.append('0');
        }
        hexString.append(Integer.toHexString(b));
      }
      return hexString.toString();
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    return "";
  }
  /**
   * The text goes through a static field that the UI thread reads later.
   */
  static void showToast(String str) {
    toastStr = str;
    System.out.print("这个是弹窗");
    App.runOnUiThread(new Runnable() {

      public void run() {
        Toast.makeText(App, toastStr, Toast.LENGTH_SHORT).show();
      }

    });
  }

  /**
   * Runs on the UI thread, and the text is read from copuStr when it runs.
   */
  static void copy(String text) {
    copuStr = text;
    App.runOnUiThread(new Runnable() {

      public void run() {
        ClipboardManager clipboard = (ClipboardManager) App.getSystemService(
                Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("Label", copuStr));
      }

    });
  }

  static void openShare(String text) {

    // The action set here is replaced by ACTION_SEND on the next line, so the chooser lists apps
    // that accept shared plain text.
    Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.setAction(Intent.ACTION_SEND);
    intent.setType("text/plain");
    intent.putExtra(Intent.EXTRA_TEXT, text);
    //设置选择框的标题
    App.startActivityForResult(Intent.createChooser(intent, App.getText(R.string.app_name)),10);
  }

  public static void openApp(String packName) {
    PackageManager packageManager = App.getPackageManager();
    // Scans every installed package for an exact name match. With no match the store page opens
    // instead; with a match but no launch intent, nothing happens.
    List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
    boolean isHasKapp = false;
    if (pinfo != null) {
      for (int i = 0; i < pinfo.size(); i++) {

        String pn = pinfo.get(i).packageName;
        if (pn.equals(packName)) {
          isHasKapp = true;
          break;
        }
      }
    }
    if (!isHasKapp) {
      jumpShop(packName);
    } else {
      Intent intent = App.getPackageManager().getLaunchIntentForPackage(packName);
      if (intent != null)
        App.startActivity(intent);
    }
  }

  public static void jumpShop(String packgeName) {
    try {
      // Null or empty names return without opening anything. A failure while starting the store
      // activity, such as no app to handle it, is caught and printed.
      if (TextUtils.isEmpty(packgeName)) {
        return;
      }
      Uri uri = Uri.parse("market://details?id=" + packgeName);
      Intent googleMarketIntent = new Intent(Intent.ACTION_VIEW, uri);
      googleMarketIntent.setPackage("com.android.vending");
      googleMarketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      App.startActivity(googleMarketIntent);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  static void paste() {
    App.runOnUiThread(new Runnable() {

      public void run() {
        ClipboardManager clipboard = (ClipboardManager) (App.getSystemService(
                Context.CLIPBOARD_SERVICE));

        if (!(clipboard.hasPrimaryClip())) { //如果没有可粘贴的内容
          return;
        } else {
          ClipData paste = clipboard.getPrimaryClip();
          // Shows the first clip item's text as a toast. Because showToast posts another runnable,
          // the toast appears on a later UI pass.
          showToast(paste.getItemAt(0).getText().toString());
        }
      }

    });
  }

  static void launchAppDetail(String appPkg, String marketPkg) {
    try {
      if (TextUtils.isEmpty(appPkg))
          return;

      Uri uri = Uri.parse("market://details?id=" + appPkg);
      Intent intent = new Intent(Intent.ACTION_VIEW, uri);
      // An empty marketPkg leaves the intent open to any app that handles market links, while
      // jumpShop and toShop pin it to Google Play.
      if (!TextUtils.isEmpty(marketPkg))
          intent.setPackage(marketPkg);

      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      App.startActivity(intent);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public static String getAvilible(){
    PackageManager packageManager = App.getPackageManager();
    String re = "";
    List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
    if (pinfo != null) {
      for (int i = 0; i < pinfo.size(); i++) {
        String pn = pinfo.get(i).packageName;
        // Each name is followed by a slash, so two packages a.b and c.d give "a.b/c.d/", and an
        // empty list gives "".
        re = re + pn + "/";
      }
    }
    return re;
  }
  public static int isAvilible(String packName) {
    PackageManager packageManager = App.getPackageManager();
    List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
    if (pinfo != null) {
      for (int i = 0; i < pinfo.size(); i++) {
        String pn = pinfo.get(i).packageName;
        if (pn.equals(packName)) {
          // Returns 1 on the first exact match and 0 otherwise.
          return 1;
        }
      }
    }
    return 0;
  }

  public static void sendEmail(String email, String subject,String text) {
    Intent data = new Intent(Intent.ACTION_SENDTO);
    // No handler check or catch here, so when no app takes mailto links, startActivity throws to
    // the caller.
    data.setData(Uri.parse("mailto:" + email));
    data.putExtra(Intent.EXTRA_SUBJECT, subject);
    data.putExtra(Intent.EXTRA_TEXT, text);
    App.startActivity(data);
  }

  public static void initUmeng(Context applicationContext,String from) {
    UMConfigure.setLogEnabled(true);

    // The from value is passed as the channel name, with no push secret.
    UMConfigure.init(applicationContext, Keys.UMENG_APP_KEY, from, UMConfigure.DEVICE_TYPE_PHONE, null);
    //配置完成后，设置数据采集场景
    MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
  }

  public static void UmengOnEvent(String event,String label) {
    // An empty label sends the event without one. A null label fails this equals test and goes to
    // the call that carries a label.
    if(!"".equals(label))
    {
      MobclickAgent.onEvent(App, event, label);
    }else
    {
      MobclickAgent.onEvent(App, event);
    }
  }

  public static void toShop(String packgeName) {
    try {
      if (TextUtils.isEmpty(packgeName)) {
        return;
      }
      Uri uri = Uri.parse("market://details?id=" + packgeName);
      Intent googleMarketIntent = new Intent(Intent.ACTION_VIEW, uri);
      googleMarketIntent.setPackage("com.android.vending");
      googleMarketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      App.startActivity(googleMarketIntent);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }


  static void initTopOnSdk(Application ctx) {
    f.b(ctx);
    f.a(true);
    f.a(ctx, Keys.TOPON_APP_ID, Keys.TOPON_APP_KEY);
    // The holders are built only after the SDK calls above, and CocosMap's ad methods read them.
    video_top= new VideoAd();
    banner_top = new BannerAd();
    inters_top = new InterstitialAd();
  }

  // Maps an ad network id to a short source tag
  static String getADFrom(int type)
  {
    String t="";
    switch (type){
      case 2:
        t="adm";
        break;
      case 5:
        t="al";
        break;
      case 1:
        t="fb";
        break;
      case 11:
        t="is";
        break;
      case 10:
        t="tp";
        break;
      case 12:
        t="un";
        break;
      case 15:
        t="csj";
        break;
      case 6:
        t="mig";
        break;
      case 3:
      // Id 3 and any id not listed give an empty tag.
      default:
        t="";
        break;
    }
      return t;
  }
}
