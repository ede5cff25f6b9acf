/*
 * Static helpers that keep no fields, so each one works on its own and calls may come in any
 * order. Most join values into a String or StringBuilder, and some send the joined text to a log
 * tag. Others build small maps, lists or a Bundle, dispatch a Message, save a shared preference or
 * look up a resource id. Several run Kotlin Intrinsics or Objects null checks first on arguments
 * that are not otherwise used, so a null fails the call before any other work is done.
 */
package util.ui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.kwad.sdk.core.b.a;
import com.tencent.smtt.utils.TbsLog;
import com.umeng.commonsdk.debug.UMLogUtils;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

import pipeline.core.RequestOptions;
import pipeline.core.RequestParams;
import pipeline.core.internal.operators.request.Response;
import pipeline.core.internal.operators.request.Result;
import pipeline.core.internal.util.Preconditions;

import retrofit2.Call;

import app.voice.net.IgnoreResultCallback;
import app.voice.core.user.UserHolder;
import app.data.codec.text.StringBytes;
import app.data.event.Dispatcher;
import app.data.event.Message;
import app.base.core.common.WrappedException;
import app.base.core.common.Config;

import kotlin.jvm.internal.Intrinsics;

public class CommonUtils {


    /**
     * Returns true for a directory as well as a file; a null filePath throws NullPointerException
     * from the File constructor.
     */
    public static boolean fileExists(String filePath) {
        return new File(filePath).exists();
    }

    public static void enqueueIgnoringResult(Call call) {
        // The request runs asynchronously and this method returns at once; its outcome goes to a
        // new IgnoreResultCallback, never back to the caller.
        call.enqueue(new IgnoreResultCallback<>());
    }

    public static void logWarning(int capacity, String part1, int value, String tag) {
        // capacity only presizes the builder; part1 "count=" with value 3 logs "count=3" at warn
        // level.
        Log.w(tag, new StringBuilder(capacity).append(part1).append(value).toString());
    }

    public static void logThrowable(String message, Throwable throwable, String tag) {
        // Concatenation uses the throwable's toString, so only its class and message are logged,
        // not its stack trace; a null throwable appends "null".
        Log.e(tag, message + throwable);
    }

    public static StringBuilder newBuilder(String initial) {
        return new StringBuilder().append(initial);
    }

    public static void appendBase64(String value, int flags, StringBuilder builder,
                                    StringBuffer targetBuffer) {
        // Flags are android Base64 flags such as NO_WRAP. The encoded text stays in builder, and
        // everything builder holds, including earlier contents, is copied into targetBuffer.
        builder.append(Base64.encodeToString(StringBytes.toBytes(value), flags));
        targetBuffer.append(builder.toString());
    }

    public static void addFourItems(ArrayList list, String source1, String source2, String source3, String source4) {
        // Items go in argument order into the raw list; nulls and duplicates are kept.
        list.add(source1);
        list.add(source2);
        list.add(source3);
        list.add(source4);
    }

    public static void appendWithSeparator(StringBuilder builder, String left, char separator, String right) {
        builder.append(left);
        builder.append(separator);
        builder.append(right);
    }

    public static String concat(String prefix, Object value) {
        return prefix + value;
    }

    public static int sizeWithOffset(List<?> list, int offset) {
        // A null list fails here before size() is called; a list of 3 with offset -1 gives 2.
        Intrinsics.checkNotNull(list);
        return list.size() + offset;
    }

    public static StringBuilder concatFive(String a, String b, String c, String d, String e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }

    public static void logError(String message, Exception exception, String tag) {
        Log.e(tag, message + exception);
    }

    public static String concatInt(String prefix, int number) {
        return prefix + number;
    }

    public static String appendUrl(String path, StringBuilder builder) {
        // The returned string also holds whatever builder already contained, and builder keeps the
        // appended URL.
        builder.append(UMLogUtils.makeUrl(path));
        return builder.toString();
    }

    public static void logBoolean(String prefix, boolean value, String tag) {
        a.a(tag, prefix + value);
    }

    public static void logTbsBoolean(String prefix, boolean value, String tag) {
        TbsLog.i(tag, prefix + value);
    }

    public static  int lengthPlus(String text, int increment) {
        // String.valueOf turns a null text into "null", so null gives 4 + increment instead of
        // throwing.
        return String.valueOf(text).length() + increment;
    }

    public static String concatWithInt(String prefix, int number, String suffix) {
        return prefix + number + suffix;
    }

    public static StringBuilder builderWithInt(String prefix, int number, String suffix) {
        return new StringBuilder().append(prefix).append(number).append(suffix);
    }

    public static LinkedHashMap singletonLinkedMap(String key, String value) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put(key, value);
        return map;
    }

    public static Response createRequest(int position, String requestString, RequestParams requestParams, RequestOptions requestOptions, boolean streamParams, int count) {
        // The check runs first with position and requestString, which are not used after it; the
        // Response is built from the other four arguments.
        Preconditions.checkArgument(position, requestString);
        return new Response(requestParams, requestOptions, streamParams, count);
    }

    /**
     * Math.random() is in [0, 1), so with factor 10 and offset 5 the result satisfies 5 <= x < 15.
     */
    public static double randomInRange(double factor, double offset) {
        return Math.random() * factor + offset;
    }

    /**
     * The checked parent and the inflation root are separate arguments. When attachToRoot is true
     * and root is non-null, root is returned instead of the inflated view.
     */
    public static View inflateView(LayoutInflater inflater, String inflaterParamName, ViewGroup parent, String parentParamName, int layoutId, ViewGroup root, boolean attachToRoot) {
        // The name arguments only label the failing argument in the thrown exception. A null
        // parent throws here even though parent is never passed to inflate.
        Intrinsics.checkNotNullParameter(inflater, inflaterParamName);
        Intrinsics.checkNotNullParameter(parent, parentParamName);
        return inflater.inflate(layoutId, root, attachToRoot);
    }

    public static String concatFileWith(String header, File file, String footer) {
        return header + file + footer;
    }

    public static String appendTwoChars(StringBuilder builder, String text, char firstChar, char secondChar) {
        builder.append(text);
        builder.append(firstChar);
        builder.append(secondChar);
        return builder.toString();
    }

    public static String concatFile(String prefix, File file) {
        return prefix + file;
    }

    public static StringBuilder concatThree(String prefix, String middle, String suffix) {
        return new StringBuilder().append(prefix).append(middle).append(suffix);
    }

    public static HashMap pairsToMap(String key1, String value1, String key2, String value2) {
        // Unlike singletonLinkedMap, iteration order is not kept; if key2 equals key1 the map
        // holds one entry with value2.
        HashMap<String, String> map = new HashMap<>();
        map.put(key1, value1);
        map.put(key2, value2);
        return map;
    }

    public static String appendSimpleNames(Class<?> cls, StringBuilder builder, String separator, String suffix) {
        // The simple name is appended twice: String with separator "." and empty suffix gives
        // "String.String".
        builder.append(cls.getSimpleName());
        builder.append(separator);
        builder.append(cls.getSimpleName());
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendExceptionDetail(Exception exception, StringBuilder builder, int logLevel, String tag) {
        // exception.toString gives the class name and message; the whole builder text, not just
        // that detail, goes to StringFormats.format with logLevel and tag.
        builder.append(exception.toString());
        return app.support.common.text.StringFormats.format(logLevel, tag, builder.toString());
    }

    public static String formatLong(int size, String prefix, long id, String suffix) {
        // size is only the initial capacity; a negative size throws NegativeArraySizeException
        // from StringBuilder.
        return new StringBuilder(size).append(prefix).append(id).append(suffix).toString();
    }

    public static String formatInt(int size, String prefix, int number) {
        return new StringBuilder(size).append(prefix).append(number).toString();
    }

    public static String appendIntAndString(StringBuilder builder, int number, String text) {
        builder.append(number);
        builder.append(text);
        return builder.toString();
    }

    public static void appendLong(StringBuilder builder, String prefix, long value, String suffix) {
        builder.append(prefix);
        builder.append(value);
        builder.append(suffix);
    }

    public static String appendXmlPosition(XmlPullParser parser, StringBuilder builder, String suffix) {
        // The position text depends on where the parser currently stands, so the same call gives
        // different text at different points of a parse.
        builder.append(parser.getPositionDescription());
        builder.append(suffix);
        return builder.toString();
    }

    public static StringBuilder concatLong(String prefix, long value, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }

    public static void logFragment(StringBuilder builder, Fragment fragment, String tag) {
        builder.append(fragment);
        // Logged at debug level, using the fragment's toString; builder keeps the appended
        // fragment.
        Log.d(tag, builder.toString());
    }

    public static float lerpScaled(float value, float min, float range, float factor) {
        // Computes (value - min) * range + factor with no clamping: value 5, min 1, range 2,
        // factor 3 gives 11.
        return ((value - min) * range) + factor;
    }

    public static String appendPairAndBuild(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static String appendThreeAndBuild(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }

    public static String concatLongStr(String prefix, long value) {
        return prefix + value;
    }

    public static void logConcat(String prefix, String suffix, String tag) {
        a.a(tag, prefix + suffix);
    }

    public static String concatPair(String first, String second) {
        return first + second;
    }

    public static StringBuilder newBuilderWithCapacity(int size, String first, String second, String third, String fourth) {
        return new StringBuilder(size).append(first).append(second).append(third).append(fourth);
    }

    public static StringBuilder newBuilderPair(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    public static WrappedException wrapException(int size, String message, int code, Throwable cause) {
        // The message is text followed by the code: "failed: " with 404 gives "failed: 404",
        // wrapped together with cause.
        return WrappedException.create(new StringBuilder(size).append(message).append(code).toString(), cause);
    }

    public static void addNewItem(int messageId, String type, String action, Dispatcher dispatcher) {
        // Nothing is stored here; a new Message built from the three values is handed to
        // dispatcher.
        dispatcher.dispatch(new Message(messageId, type, action));
    }

    public static String appendExceptionLabel(RecyclerView recyclerView, StringBuilder builder) {
        // Each part is added through toString, so a missing adapter or layout manager shows as
        // "null"; a null recyclerView prints "null" and then throws NullPointerException at
        // getAdapter.
        builder.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:" + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
        return builder.toString();
    }

    /**
     * A null userHolder throws NullPointerException before the map is built.
     */
    public static HashMap createMapWithUser(UserHolder userHolder, String key, String value) {
        Objects.requireNonNull(userHolder);
        // userHolder is only checked for null and is not stored in the map.
        HashMap<String, String> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    public static String concatThreeStr(String prefix, String middle, String suffix) {
        return prefix + middle + suffix;
    }

    public static String concatIntFirst(int number, String text) {
        return number + text;
    }

    /**
     * The default is parsed from defaultText before optInt runs, so a non-numeric defaultText throws
     * NumberFormatException even when key is present in the JSON.
     */
    public static int optIntFromJson(String defaultText, JSONObject jsonObject, String key) {
        // optInt also falls back to the parsed default when the key maps to a value that is not a
        // number.
        return jsonObject.optInt(key, Integer.parseInt(defaultText));
    }

    public static String getStringFromRes(Context context, String name) {
        return app.support.common.text.StringFormats.getString(context, name, "");
    }

    public static ArrayList putListAndCreate(HashMap map, String key, ArrayList list, String name, String value) {
        // The given list is stored unchanged under key; the returned list is new and holds name,
        // then value.
        map.put(key, list);
        ArrayList<String> newList = new ArrayList<>();
        newList.add(name);
        newList.add(value);
        return newList;
    }

    public static Bundle createBundle(String key1, String value1, String key2, String value2) {
        Bundle bundle = new Bundle();
        bundle.putString(key1, value1);
        // If key2 equals key1, the bundle keeps only value2.
        bundle.putString(key2, value2);
        return bundle;
    }

    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }

    public static void appendFour(StringBuilder sb, String p1, String p2, String p3, String p4) {
        sb.append(p1);
        sb.append(p2);
        sb.append(p3);
        sb.append(p4);
    }

    public static String appendClassName(Class<?> cls, StringBuilder sb, String prefix) {
        sb.append(cls.getName());
        sb.append(prefix);
        return sb.toString();
    }

    /**
     * Only activity is used for the lookup. getIdentifier returns 0 when nothing matches.
     */
    public static int getResourceId(FrameLayout layout, String layoutName, Activity activity, String activityName, FrameLayout layout2, String layout2Name, Activity activity2, String activity2Name, String resName, String resType, String resPackage) {
        // Each of the four checks runs before the lookup, so any null argument throws first even
        // though only activity is used.
        Intrinsics.checkNotNullExpressionValue(layout, layoutName);
        Intrinsics.checkNotNullParameter(activity, activityName);
        Intrinsics.checkNotNullParameter(layout2, layout2Name);
        Intrinsics.checkNotNullParameter(activity2, activity2Name);
        return activity.getResources().getIdentifier(resName, resType, resPackage);
    }

    public static HashMap createMapWithUser(UserHolder userHolder, String key1, String value1, String key2, String value2) {
        // Same pattern as the three-argument overload: when key2 equals key1, one entry with
        // value2 remains.
        Objects.requireNonNull(userHolder);
        HashMap<String, String> map = new HashMap<>();
        map.put(key1, value1);
        map.put(key2, value2);
        return map;
    }

    /**
     * Stores value under key and returns a separate empty map. A negative size makes the HashMap
     * constructor throw IllegalArgumentException.
     */
    public static HashMap putMapReturnNew(HashMap map, String key, HashMap value, int size) {
        // value is stored by reference in map, and the returned map has no link to either map.
        map.put(key, value);
        return new HashMap<>(size);
    }

    public static String concatLongFirst(long value, String text) {
        return value + text;
    }

    public static String concatType(String prefix, Type type) {
        return prefix + type;
    }

    public static LinkedHashMap checkedSingletonMap(String checked, String checkedName, String key, String value) {
        // checked is only tested for null; checkedName labels it in the exception.
        Intrinsics.checkNotNullParameter(checked, checkedName);
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put(key, value);
        return map;
    }

    public static Config.ConfigBuilder createConfig(int level) {
        // Only the level is set; the caller must finish building the Config.
        Config.ConfigBuilder builder = new Config.ConfigBuilder();
        builder.setLevel(level);
        return builder;
    }

    public static void putIntEntries(int val1, HashMap map, String key1, int val2, String key2, int val3, String key3, int val4, String key4) {
        // Each value comes before its key in the parameters and is boxed to Integer; if key4
        // equals key1 the map keeps val4.
        map.put(key1, val1);
        map.put(key2, val2);
        map.put(key3, val3);
        map.put(key4, val4);
    }

    public static Result createNonNullPair(RequestOptions options, String message, Response response, RequestOptions originalOptions) {
        // Only options is checked, with message as the exception text; the Result uses response
        // and originalOptions, not options.
        Objects.requireNonNull(options, message);
        return new Result(response, originalOptions);
    }

    public static void saveStringPreference(Context context, String contextName, String first, String firstName, String second, String secondName, String fileName, int mode, String saveKey, String saveValue) {
        // The three checks run before the preferences are opened, so a null among them writes
        // nothing.
        Intrinsics.checkNotNullParameter(context, contextName);
        Intrinsics.checkNotNullParameter(first, firstName);
        Intrinsics.checkNotNullParameter(second, secondName);
        SharedPreferences.Editor editor = context.getSharedPreferences(fileName, mode).edit();
        editor.putString(saveKey, saveValue);
        // apply updates the in-memory preferences at once and writes to disk in the background,
        // without returning a success flag as commit does.
        editor.apply();
    }
}
