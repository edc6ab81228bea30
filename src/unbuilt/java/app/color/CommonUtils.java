/*
 * Static helpers that share no state except the cached custom-tabs package: sRGB conversion and
 * color blending, duration formatting and task logging, coroutine setup, browser choice for custom
 * tabs, and a recursive parser that turns drawing container records into shape objects. In
 * parseShape a group container yields a GroupShape whose later children are parsed again with that
 * group as parent, so nested groups build a tree top-down. interpolateColor relies on srgbToLinear
 * and linearToSrgb being inverse curves. The single INSTANCE, created at class load, also acts as
 * a value source that builds empty TreeSets.
 */
package app.color;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.internal.ads.us;
import com.google.android.gms.internal.measurement.b6_2;
import com.google.android.gms.internal.measurement.c6_2;
import com.google.android.gms.internal.measurement.d6_2;
import com.google.android.gms.internal.measurement.ka_2;
import com.norvarex68.office.fc.ddf.EscherChildAnchorRecord;
import com.norvarex68.office.fc.ddf.EscherClientAnchorRecord;
import com.norvarex68.office.fc.ddf.EscherClientDataRecord;
import com.norvarex68.office.fc.ddf.EscherContainerRecord;
import com.norvarex68.office.fc.ddf.EscherOptRecord;
import com.norvarex68.office.fc.ddf.EscherPropertyFactory;
import com.norvarex68.office.fc.ddf.EscherRecord;
import com.norvarex68.office.fc.ddf.EscherSimpleProperty;
import com.norvarex68.office.fc.ddf.EscherSpRecord;
import com.norvarex68.office.fc.ddf.EscherSpgrRecord;
import com.norvarex68.office.fc.hssf.record.CommonObjectDataSubRecord;
import com.norvarex68.office.fc.hssf.record.ObjRecord;
import com.norvarex68.office.fc.hssf.record.Record;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.logging.Logger;

import continuations.BaseContinuation;
import continuations.InterceptableContinuation;
import coroutines.Continuation;
import coroutines.CoroutineContext;
import coroutines.EmptyContext;
import document.DocumentModel;
import functions.TwoArgFunction;
import intrinsics.ContextContinuation;
import intrinsics.ContextFreeContinuation;
import provider.Registry;
import provider.ResultSource;
import shapes.Anchor;
import shapes.AutoShape;
import shapes.ChildAnchor;
import shapes.EmptyAnchor;
import shapes.FreeformShape;
import shapes.GroupShape;
import shapes.HostControlShape;
import shapes.LineShape;
import shapes.PictureShape;
import shapes.Shape;
import tasks.Task;
import tasks.TaskQueue;
import tasks.TaskRunner;

public class CommonUtils implements ValueSource, ResultSource {
    /**
     * Cache for getCustomTabsPackage. A found package is returned at once on later calls; while it
     * is null, including when nothing qualified, every call repeats the full lookup.
     */
    public static String customTabsPackage;
    public static final CommonUtils INSTANCE;

    /**
     * sRGB decoding of a 0..1 channel: up to 0.04045 the linear segment applies, above it the 2.4
     * power curve, so 0.5 becomes ((0.5 + 0.055) / 1.055)^2.4, about 0.214.
     */
    public static float srgbToLinear(float value) {
        return value <= 0.04045f ? value / 12.92f : (float) Math.pow((value + 0.055f) / 1.055f, 2.4000000953674316d);
    }

    /**
     * The cut at 0.0031308 is where the encoded value reaches 0.04045, and 0.41666 is 1/2.4;
     * feeding back 0.214 gives about 0.5 again.
     */
    public static float linearToSrgb(float value) {
        return value <= 0.0031308f ? value * 12.92f : (float) ((Math.pow(value, 0.4166666567325592d) * 1.0549999475479126d) - 0.054999999701976776d);
    }

    /**
     * Logs "queue message: task" at FINE level, with the message left-aligned and padded to 22
     * characters so task names line up; "starting" gains 14 trailing spaces.
     */
    public static final void logFormatted(Task task, TaskQueue queue, String message) {
        Logger logger = TaskRunner.logger;
        String queueName = queue.name;
        String paddedMessage = String.format("%-22s", Arrays.copyOf(new Object[]{message}, 1));
        StringBuilder sb = new StringBuilder();
        sb.append(queueName);
        sb.append(" ");
        sb.append(paddedMessage);
        sb.append(": ");
        sb.append(task.name);
        logger.fine(sb.toString());
    }

    /**
     * A block that is itself a BaseContinuation creates its own instance; any other block is
     * wrapped, using the context-free wrapper only when completion's context is the EmptyContext
     * singleton itself (an identity check) and the context-carrying wrapper otherwise.
     */
    public static final Continuation createCoroutine(Object obj, Continuation completion, TwoArgFunction block) {
        Continuation continuation;
        if (block instanceof BaseContinuation) {
            continuation = ((BaseContinuation) block).create(obj, completion);
        } else {
            CoroutineContext context = completion.getContext();
            if (context == EmptyContext.INSTANCE) {
                continuation = new ContextFreeContinuation(obj, completion, block);
            } else {
                continuation = new ContextContinuation(completion, context, block, obj);
            }
        }
        return continuation;
    }

    /**
     * The parent argument decides which anchor is read: top-level shapes take a client anchor,
     * nested ones a child anchor. Null is returned for a group with no child records or whose
     * first property marks it as skipped, for a non-group container without a -4086 record, and
     * for type 202 whose client data does not resolve to a qualifying object record.
     */
    public static Shape parseShape(DocumentModel document, Map map, EscherContainerRecord escherContainerRecord, GroupShape parent) {
        GroupShape groupShape = null;
        Shape shape = null;
        // Id -4093 marks a group: its first child holds the group's own records and each later
        // child is a member shape.
        if (escherContainerRecord.getRecordId() == -4093) {
            List<EscherRecord> childRecords = escherContainerRecord.getChildRecords();
            if (childRecords.size() > 0) {
                EscherContainerRecord escherContainerRecord2 = (EscherContainerRecord) childRecords.get(0);
                Anchor anchor;
                if (parent == null) {
                    EscherClientAnchorRecord escherClientAnchorRecord2 = (EscherClientAnchorRecord) com.google.ads.mediation.unity.b_2.l(escherContainerRecord2, -4080);
                    // A client anchor beyond column 255 or row 65535 is discarded like a missing
                    // one and replaced by EmptyAnchor below.
                    if (escherClientAnchorRecord2 != null && escherClientAnchorRecord2.getCol2() <= 255 && escherClientAnchorRecord2.getRow2() <= 65535) {
                        anchor = Shape.toClientAnchor(escherClientAnchorRecord2);
                    } else {
                        anchor = null;
                    }
                } else {
                    EscherChildAnchorRecord escherChildAnchorRecord = (EscherChildAnchorRecord) com.google.ads.mediation.unity.b_2.l(escherContainerRecord2, -4081);
                    if (escherChildAnchorRecord != null) {
                        anchor = new ChildAnchor(escherChildAnchorRecord.getDx1(), escherChildAnchorRecord.getDy1(), escherChildAnchorRecord.getDx2(), escherChildAnchorRecord.getDy2());
                    } else {
                        anchor = null;
                    }
                }
                if (anchor == null) {
                    anchor = new EmptyAnchor();
                }
                EscherRecord properties = com.google.ads.mediation.unity.b_2.l(escherContainerRecord2, -3806);
                if (properties != null) {
                    // The record is reparsed from its serialized bytes starting at offset 8, into
                    // as many properties as its instance field gives; only the first is checked,
                    // and the group is dropped only when it is property 927 with value 1.
                    EscherSimpleProperty escherSimpleProperty = (EscherSimpleProperty) new EscherPropertyFactory().createProperties(properties.serialize(), 8, properties.getInstance()).get(0);
                    if (escherSimpleProperty.getPropertyNumber() != 927 || escherSimpleProperty.getPropertyValue() != 1) {
                        groupShape = new GroupShape(escherContainerRecord2, parent, anchor);
                        shape = groupShape;
                    }
                } else {
                    groupShape = new GroupShape(escherContainerRecord2, parent, anchor);
                    shape = groupShape;
                }
                // A group that is not constructed is skipped with its coordinates and members.
                if (groupShape == null) {
                    return null;
                }
                // With a -4087 record the group gets its own coordinate rectangle; without one the
                // rect fields keep their constructor values.
                EscherSpgrRecord escherSpgrRecord = (EscherSpgrRecord) com.google.ads.mediation.unity.b_2.l(escherContainerRecord2, -4087);
                if (escherSpgrRecord != null) {
                    int rectX1 = escherSpgrRecord.getRectX1();
                    int rectY1 = escherSpgrRecord.getRectY1();
                    int rectX2 = escherSpgrRecord.getRectX2();
                    int rectY2 = escherSpgrRecord.getRectY2();
                    groupShape.rectX1 = rectX1;
                    groupShape.rectY1 = rectY1;
                    groupShape.rectX2 = rectX2;
                    groupShape.rectY2 = rectY2;
                }
                // Index 0 is skipped because it is the group's own container. Each member is
                // parsed with this group as parent, so it reads a child anchor; null results are
                // added to children as well.
                for (int i = 1; i < childRecords.size(); i++) {
                    Shape childShape = parseShape(document, map, (EscherContainerRecord) childRecords.get(i), groupShape);
                    groupShape.children.add(childShape);
                }
            }
            return shape;
        }

        // Same anchor choice as for groups, except that a missing or out-of-range anchor stays
        // null here instead of becoming EmptyAnchor.
        Anchor anchor;
        if (parent == null) {
            EscherClientAnchorRecord escherClientAnchorRecord3 = (EscherClientAnchorRecord) com.google.ads.mediation.unity.b_2.l(escherContainerRecord, -4080);
            if (escherClientAnchorRecord3 != null && escherClientAnchorRecord3.getCol2() <= 255 && escherClientAnchorRecord3.getRow2() <= 65535) {
                anchor = Shape.toClientAnchor(escherClientAnchorRecord3);
            } else {
                anchor = null;
            }
        } else {
            EscherChildAnchorRecord escherChildAnchorRecord3 = (EscherChildAnchorRecord) com.google.ads.mediation.unity.b_2.l(escherContainerRecord, -4081);
            if (escherChildAnchorRecord3 != null) {
                anchor = new ChildAnchor(escherChildAnchorRecord3.getDx1(), escherChildAnchorRecord3.getDy1(), escherChildAnchorRecord3.getDx2(), escherChildAnchorRecord3.getDy2());
            } else {
                anchor = null;
            }
        }
        EscherSpRecord escherSpRecord = (EscherSpRecord) escherContainerRecord.getChildById((short) -4086);
        if (escherSpRecord != null) {
            // The type is the options value without its low four bits: options 0x0CA2 gives 202
            // and 0x0142 gives 20. Types 0 and 100 become freeform shapes, 20, 38 and 32 to 34
            // lines, 201 a host control, 75 a picture, and any unlisted type an auto shape; only
            // that auto shape has its shape properties filled in.
            int options = escherSpRecord.getOptions() >> 4;
            if (options != 0) {
                if (options != 20 && options != 38) {
                    if (options != 75) {
                        if (options == 100) {
                            return new FreeformShape(document, escherContainerRecord, parent, anchor, options);
                        }
                        if (options == 201) {
                            return new HostControlShape(document, escherContainerRecord, parent, anchor);
                        }
                        if (options != 202) {
                            switch (options) {
                                case 32:
                                case 33:
                                case 34:
                                    return new LineShape(document, escherContainerRecord, parent, anchor, options);
                                default:
                                    AutoShape autoShape = new AutoShape(document, escherContainerRecord, parent, anchor, options);
                                    autoShape.shapeProperties = com.google.ads.mediation.unity.b_2.f(escherContainerRecord);
                                    return autoShape;
                            }
                        }
                        // With a non-empty map, type 202 becomes an AutoShape only if the entry
                        // keyed by its -4079 record is an ObjRecord whose first subrecord is a
                        // CommonObjectDataSubRecord with an object type other than 25; otherwise
                        // shape, still null, is returned. A null or empty map falls through to the
                        // picture branch.
                        if (map != null && map.size() > 0) {
                            Record record = (Record) map.get((EscherClientDataRecord) com.google.ads.mediation.unity.b_2.l(escherContainerRecord, -4079));
                            if (!(record instanceof ObjRecord) || !(((ObjRecord) record).getSubRecords().get(0) instanceof CommonObjectDataSubRecord) || ((CommonObjectDataSubRecord) ((ObjRecord) record).getSubRecords().get(0)).getObjectType() == 25) {
                                return shape;
                            }
                            return new AutoShape(document, escherContainerRecord, parent, anchor, options);
                        }
                    }
                    // Picture frames, and text boxes without client data, become pictures
                    EscherOptRecord escherOptRecord = (EscherOptRecord) com.google.ads.mediation.unity.b_2.l(escherContainerRecord, -4085);
                    // Property 260, when present, sets blipId; the -4085 record is read without a
                    // null check, so picture containers must carry one.
                    EscherSimpleProperty escherSimpleProperty2 = (EscherSimpleProperty) escherOptRecord.lookup(260);
                    PictureShape pictureShape = new PictureShape(document, escherContainerRecord, parent, anchor, escherOptRecord);
                    if (escherSimpleProperty2 != null) {
                        pictureShape.blipId = escherSimpleProperty2.getPropertyValue();
                    }
                    return pictureShape;
                }
                return new LineShape(document, escherContainerRecord, parent, anchor, options);
            }
            shape = new FreeformShape(document, escherContainerRecord, parent, anchor, options);
        }
        return shape;
    }

    /**
     * Color channels are unpacked, decoded to linear light, blended by fraction and re-encoded,
     * while alpha is blended as a plain 0..1 value; a channel byte of 128 reads as 0.502 and
     * decodes to about 0.216. Equal colors return at once with no conversion.
     */
    public static int interpolateColor(float fraction, int startColor, int endColor) {
        if (startColor == endColor) {
            return startColor;
        }
        float startAlpha = ((startColor >> 24) & 255) / 255.0f;
        float startRed = srgbToLinear(((startColor >> 16) & 255) / 255.0f);
        float startGreen = srgbToLinear(((startColor >> 8) & 255) / 255.0f);
        float startBlue = srgbToLinear((startColor & 255) / 255.0f);
        float endRed = srgbToLinear(((endColor >> 16) & 255) / 255.0f);
        float endGreen = srgbToLinear(((endColor >> 8) & 255) / 255.0f);
        float endBlue = srgbToLinear((endColor & 255) / 255.0f);
        float alpha = com.applovin.exoplayer2.d.w_2.c(((endColor >> 24) & 255) / 255.0f, startAlpha, fraction, startAlpha);
        float red = com.applovin.exoplayer2.d.w_2.c(endRed, startRed, fraction, startRed);
        float green = com.applovin.exoplayer2.d.w_2.c(endGreen, startGreen, fraction, startGreen);
        float blue = com.applovin.exoplayer2.d.w_2.c(endBlue, startBlue, fraction, startBlue);
        return Math.round(linearToSrgb(blue) * 255.0f) | (Math.round(alpha * 255.0f) << 24) | (Math.round(linearToSrgb(red) * 255.0f) << 16) | (Math.round(linearToSrgb(green) * 255.0f) << 8);
    }

    /**
     * Rounds half away from zero by adding or subtracting half a unit before the truncating
     * division; cut points at 999500 and 999500000 keep a value from printing as 1000 of the
     * smaller unit. 1500000 ns gives (1500000 + 500000) / 1000000 = 2, padded to "  2 ms"; 999500
     * gives 1 ms; 0 gives 0 µs.
     */
    public static final String formatDuration(long nanos) {
        String str;
        if (nanos <= -999500000) {
            str = ((nanos - 500000000) / 1000000000) + " s ";
        } else {
            if (nanos <= -999500L) {
                str = ((nanos - 500000) / 1000000) + " ms";
            } else {
                if (nanos <= 0L) {
                    str = ((nanos - 500) / 1000) + " µs";
                } else {
                    if (nanos < 999500L) {
                        str = ((nanos + 500) / 1000) + " µs";
                    } else {
                        if (nanos < 999500000) {
                            str = ((nanos + 500000) / 1000000) + " ms";
                        } else {
                            str = ((nanos + 500000000) / 1000000000) + " s ";
                        }
                    }
                }
            }
        }
        return String.format("%6s", Arrays.copyOf(new Object[]{str}, 1));
    }

    /**
     * A non-null input always gives a non-null result, since a null from intercepted() falls back
     * to the argument.
     */
    public static final Continuation intercepted(Continuation continuation) {
        InterceptableContinuation impl = continuation instanceof InterceptableContinuation ? (InterceptableContinuation) continuation : null;
        if (impl != null) {
            Continuation intercepted = impl.intercepted();
            return intercepted == null ? continuation : intercepted;
        }
        return continuation;
    }

    /**
     * Wraps at most once: either wrapper type comes back unchanged, a Serializable delegate gets
     * c6_2 and any other d6_2.
     */
    public static b6_2 asSerializable(b6_2 delegate) {
        return (delegate instanceof d6_2) || (delegate instanceof c6_2) ? delegate : delegate instanceof Serializable ? new c6_2(delegate) : new d6_2(delegate);
    }

    /**
     * Candidates are apps that handle a VIEW intent for a web URL and also resolve the custom-tabs
     * service action in their own package. A single candidate is taken; among several, the default
     * browser wins if it is one and no app declares a specialized handler, else the first Chrome
     * channel in the order below. Otherwise the result is null.
     */
    public static String getCustomTabsPackage(Context context) {
        String str = customTabsPackage;
        if (str != null) {
            return str;
        }
        PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://www.example.com"));
        ResolveInfo defaultHandler = packageManager.resolveActivity(intent, 0);
        String defaultPackage = defaultHandler != null ? defaultHandler.activityInfo.packageName : null;
        List<ResolveInfo> viewHandlers = packageManager.queryIntentActivities(intent, 0);
        ArrayList customTabsPackages = new ArrayList();
        for (ResolveInfo resolveInfo : viewHandlers) {
            Intent serviceIntent = new Intent();
            serviceIntent.setAction("android.support.customtabs.action.CustomTabsService");
            serviceIntent.setPackage(resolveInfo.activityInfo.packageName);
            if (packageManager.resolveService(serviceIntent, 0) != null) {
                customTabsPackages.add(resolveInfo.activityInfo.packageName);
            }
        }
        if (customTabsPackages.isEmpty()) {
            customTabsPackage = null;
        } else if (customTabsPackages.size() == 1) {
            customTabsPackage = (String) customTabsPackages.get(0);
        } else {
            if (!TextUtils.isEmpty(defaultPackage)) {
                // The default browser is only preferred when no app registers a specialized handler
                boolean hasSpecializedHandler = false;
                try {
                    // Flag 64 is PackageManager.GET_RESOLVED_FILTER, which fills in each filter; a
                    // filter naming both data authorities and paths counts as specialized.
                    List<ResolveInfo> handlers = context.getPackageManager().queryIntentActivities(intent, 64);
                    if (handlers != null && handlers.size() != 0) {
                        Iterator<ResolveInfo> it = handlers.iterator();
                        while (it.hasNext()) {
                            ResolveInfo handler = it.next();
                            IntentFilter intentFilter = handler.filter;
                            if (intentFilter != null && intentFilter.countDataAuthorities() != 0
                                    && intentFilter.countDataPaths() != 0 && handler.activityInfo != null) {
                                hasSpecializedHandler = true;
                                break;
                            }
                        }
                    }
                } catch (RuntimeException unused) {
                    Log.e("CustomTabsHelper", "Runtime exception while getting specialized handlers");
                }
                if (!hasSpecializedHandler && customTabsPackages.contains(defaultPackage)) {
                    customTabsPackage = defaultPackage;
                    return customTabsPackage;
                }
            }
            if (customTabsPackages.contains("com.android.chrome")) {
                customTabsPackage = "com.android.chrome";
            } else if (customTabsPackages.contains("com.chrome.beta")) {
                customTabsPackage = "com.chrome.beta";
            } else if (customTabsPackages.contains("com.chrome.dev")) {
                customTabsPackage = "com.chrome.dev";
            } else if (customTabsPackages.contains("com.google.android.apps.chrome")) {
                customTabsPackage = "com.google.android.apps.chrome";
            }
        }
        return customTabsPackage;
    }

    /**
     * The value is cast to String; null and empty strings are skipped.
     */
    public static void addIfNotEmpty(ArrayList arrayList, us source) {
        String str = (String) source.e();
        if (!TextUtils.isEmpty(str)) {
            arrayList.add(str);
        }
    }

    @Override
    public Object getValue() {
        // Touches the registry so that it is initialized first
        List entries = Registry.entries;
        return (int) ka_2.d.E().J();
    }

    @Override
    public Object construct() {
        // Each call gives a new TreeSet in natural order, so added elements must be mutually
        // comparable.
        return new TreeSet();
    }

    static {
        INSTANCE = new CommonUtils();
    }
}
