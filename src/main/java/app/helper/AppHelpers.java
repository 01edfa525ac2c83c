/*
 * Static helpers with no shared state. Most build a String, either by plain concatenation or by
 * appending to a StringBuilder the caller passes in; a few do small int or float arithmetic, one
 * creates and shows a Dialog, and three wrap calls into d.c.b.b classes. Methods that take a
 * StringBuilder change it in place and return its whole content, including any text it already
 * held.
 */
package app.helper;

import android.app.Dialog;
import android.net.Uri;
import android.os.Environment;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;

import com.taldadex.statussaver.statussaverapp.statusdownloader.Whats.Cleaner.activitys.WhatsCleanerActivity;

import d.c.b.b.f.g.l0;

import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class AppHelpers {
    /**
     * The caller's builder keeps the appended text. Each RecyclerView part becomes text through
     * concatenation, so a null adapter shows as "null".
     */
    public static String appendRecyclerText(RecyclerView recyclerView, StringBuilder cacheSize) {
        // RecyclerView's own exception label, rebuilt from its public getters
        cacheSize.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:"
                + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
        return cacheSize.toString();
    }

    /**
     * Shifts, scales and offsets with no clamping: mapFloat(5, 2, 3, 1) gives (5 - 2) * 3 + 1 =
     * 10. With a positive scale, a value below ratioMax gives a result below ratioMin.
     */
    public static float mapFloat(float value, float ratioMax, float scale, float ratioMin) {
        return (value - ratioMax) * scale + ratioMin;
    }

    /**
     * Plain int addition wraps on overflow: Integer.MAX_VALUE plus 1, 0 and 0 gives
     * Integer.MIN_VALUE.
     */
    public static int sumInts(int a, int b, int c, int d) {
        return a + b + c + d;
    }

    /**
     * String concatenation turns a null argument into "null", so concatStringInt(null, 7) gives
     * "null7".
     */
    public static String concatStringInt(String str, int number) {
        return str + number;
    }

    public static String concatStringUri(String str, Uri uri) {
        return str + uri;
    }

    public static String concatStringObjectString(String str, Fragment dialogFragment, String tag) {
        return str + dialogFragment + tag;
    }

    public static String concatStrings(String a, String b) {
        return a + b;
    }

    public static String concatThreeStrings(String color, String mText, String mMonth) {
        return color + mText + mMonth;
    }

    public static String appendIntAndString(StringBuilder builder, int appUpdateDialogPrimaryColor, String strokeStyle) {
        builder.append(appUpdateDialogPrimaryColor);
        builder.append(strokeStyle);
        return builder.toString();
    }

    /**
     * No separator is put between the storage root and path, so path must begin with one to name
     * something inside the root.
     */
    public static String appendExternalStoragePath(StringBuilder builder, String path) {
        builder.append(Environment.getExternalStorageDirectory().toString());
        builder.append(path);
        return builder.toString();
    }

    public static String appendTwoStrings(StringBuilder cacheSize, String mChooseVideoUrl, String suffix) {
        cacheSize.append(mChooseVideoUrl);
        cacheSize.append(suffix);
        return cacheSize.toString();
    }

    public static String appendThreeStrings(StringBuilder cacheSize, String first, String hiddenFilesVideoPath, String colorString) {
        cacheSize.append(first);
        cacheSize.append(hiddenFilesVideoPath);
        cacheSize.append(colorString);
        return cacheSize.toString();
    }

    public static String appendFourStrings(StringBuilder cacheSize, String source, String dest, String destName, String suffix) {
        cacheSize.append(source);
        cacheSize.append(dest);
        cacheSize.append(destName);
        cacheSize.append(suffix);
        return cacheSize.toString();
    }

    /**
     * Integer division truncates before the offset is added: computeRatio(7, 3, 4, 1) gives 21 / 4
     * = 5, then 6. A zero widthRatio2 throws ArithmeticException.
     */
    public static int computeRatio(int widthRatio, int factor, int widthRatio2, int offset) {
        return (widthRatio * factor) / widthRatio2 + offset;
    }

    public static String appendParserPosition(XmlPullParser xmlPullParser, StringBuilder strokeStyle, String suffix) {
        strokeStyle.append(xmlPullParser.getPositionDescription());
        strokeStyle.append(suffix);
        return strokeStyle.toString();
    }

    public static StringBuilder newBuilder(String str) {
        return new StringBuilder().append(str);
    }

    public static StringBuilder newBuilderWithTwo(String shareTitle, String appUpdateDialogPrimaryColor) {
        return new StringBuilder().append(shareTitle).append(appUpdateDialogPrimaryColor);
    }

    public static StringBuilder newBuilderWithThree(String strokeStyle, String item, String binding) {
        return new StringBuilder().append(strokeStyle).append(item).append(binding);
    }

    /**
     * dataProvider is used as the log tag. The logged message is the builder's whole content, so
     * text appended before this call is logged too.
     */
    public static void appendAndLogWarning(StringBuilder strokeStyle, String bgLeft, String bgRight, String dataProvider) {
        strokeStyle.append(bgLeft);
        strokeStyle.append(bgRight);
        Log.w(dataProvider, strokeStyle.toString());
    }

    public static void appendFour(StringBuilder strokeStyle, String bgLeft, String bgTop, String bgRight, String bgBottom) {
        strokeStyle.append(bgLeft);
        strokeStyle.append(bgTop);
        strokeStyle.append(bgRight);
        strokeStyle.append(bgBottom);
    }

    public static void appendThreeAndLogWarning(StringBuilder strokeStyle, String bgLeft, String bgTopLeft, String bgTop, String dataProvider) {
        strokeStyle.append(bgLeft);
        strokeStyle.append(bgTopLeft);
        strokeStyle.append(bgTop);
        Log.w(dataProvider, strokeStyle.toString());
    }

    /**
     * requestWindowFeature runs before setContentView because Android rejects a window feature
     * requested after content is set. The dialog is already showing when it is returned.
     */
    public static Dialog createDialog(WhatsCleanerActivity activity, int themeResId, int featureId, int layoutResId, boolean cancelable) {
        Dialog dialog = new Dialog(activity, themeResId);
        dialog.requestWindowFeature(featureId);
        dialog.setContentView(layoutResId);
        dialog.setCancelable(cancelable);
        dialog.show();
        return dialog;
    }

    /**
     * The RemoteException is created and returned, not thrown, so the caller must throw it.
     */
    public static RemoteException logAndCreateException(String str, Throwable throwable) {
        d.c.b.b.c.k.y3(str, throwable);
        return new RemoteException();
    }
    /**
     * The parcel is recycled once its binder is read, so the caller must not use it afterwards.
     */
    public static d.c.b.b.d.a readBinderInterface(Parcel parcel) {
        d.c.b.b.d.a asInterface = d.c.b.b.d.a.a_2.k0(parcel.readStrongBinder());
        parcel.recycle();
        return asInterface;
    }

    /**
     * list.get(index) throws IndexOutOfBoundsException when index is outside the list; only index
     * picks the item.
     */
    public static Object getListItem(l0 enumValue, int value, List list, int index) {
        d.c.b.b.c.k.U0(enumValue.name(), value, list);
        return list.get(index);
    }

    /**
     * capacity only sizes the initial buffer and never limits the text: buildString(4, "width=",
     * 12) still returns "width=12".
     */
    public static String buildString(int capacity, String bgLeft, int bgTop) {
        return new StringBuilder(capacity).append(bgLeft).append(bgTop).toString();
    }

    public static String buildLongString(int capacity, String firstPart, int firstValue, String secondPart, int secondValue) {
        return new StringBuilder(capacity).append(firstPart).append(firstValue).append(secondPart).append(secondValue).toString();
    }


}
