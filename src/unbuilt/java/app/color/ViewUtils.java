/*
 * View and color helpers: brightness changes and opaque ARGB packing, spreadsheet error codes to
 * display text, scrolling a word view so a model position shows, and running a coroutine block in
 * the calling thread. The static methods keep no shared state, and the instances answer the
 * implemented interfaces with fresh ArrayDeques, JSON-backed objects and registry values.
 * errorCodeToString and isValidErrorCode list the same seven codes and must change together.
 */
package app.color;

import android.graphics.Color;

import com.google.android.gms.internal.ads.au0;
import com.google.android.gms.internal.ads.cx0;
import com.google.android.gms.internal.ads.e10;
import com.google.android.gms.internal.ads.i70;
import com.google.android.gms.internal.ads.oi0;
import com.google.android.gms.internal.ads.ts0;
import com.google.android.gms.internal.measurement.ka_2;
import com.unity3d.ads.R;
import com.norvarex68.office.java.awt.Rectangle;

import java.util.ArrayDeque;
import java.util.List;

import org.json.JSONObject;

import functions.TwoArgFunction;
import intrinsics.CoroutineState;
import pages.PageRoot;
import pages.PageView;
import provider.Registry;
import provider.ResultSource;
import results.FailedResult;
import runtime.FunctionChecks;
import views.ViewElement;
import word.WordView;

public final class ViewUtils implements ValueSource, au0, e10, ResultSource {
    public static final int[] keylineAttrs = {R.attr.keylines, R.attr.statusBarBackground};
    public static final int[] layoutAttrs = {android.R.attr.layout_gravity, R.attr.layout_anchor, R.attr.layout_anchorGravity, R.attr.layout_behavior, R.attr.layout_dodgeInsetEdges, R.attr.layout_insetEdge, R.attr.layout_keyline};
    public static final oi0 adsHandler = new oi0(1);
    public static final ViewUtils instance = new ViewUtils();
    public static final ViewUtils sharedInstance = new ViewUtils();
    public static final cx0 adsCallback = new cx0(1);
    public static final ViewUtils defaultInstance = new ViewUtils();

    /**
     * A positive factor moves the channel that fraction of the way toward 255, a negative one
     * scales it toward 0: factor 0.5 on 100 gives (255 - 100) * 0.5 + 100 = 177 after truncation,
     * -0.5 gives 50. Only the upper bound is clamped.
     */
    public static int adjustBrightness(double factor, int component) {
        if (factor > 0.0d) {
            component = (int) ((255 - component) * factor + component);
        } else if (factor < 0.0d) {
            component = (int) ((factor + 1.0d) * component);
        }
        return component > 255 ? 255 : component;
    }

    /**
     * Alpha is dropped, so the result is always opaque.
     */
    public static int adjustColor(double factor, int color) {
        return Color.rgb(adjustBrightness(factor, Color.red(color) & 255), adjustBrightness(factor, Color.green(color) & 255), adjustBrightness(factor, Color.blue(color) & 255));
    }

    /**
     * Any code outside the seven throws IllegalArgumentException; check isValidErrorCode first
     * when the input may fall outside that set.
     */
    public static final String errorCodeToString(int i) {
        if (i == 0) {
            return "#NULL!";
        }
        if (i == 7) {
            return "#DIV/0!";
        }
        if (i == 15) {
            return "#VALUE!";
        }
        if (i == 23) {
            return "#REF!";
        }
        if (i == 29) {
            return "#NAME?";
        }
        if (i == 36) {
            return "#NUM!";
        }
        if (i == 42) {
            return "#N/A";
        }
        throw new IllegalArgumentException(androidx.recyclerview.widget.n_2.d("Bad error code (", i, ")"));
    }

    /**
     * In root type 2 the leaf at the position is walked up to its type-4 ancestor, used as the
     * page: another page is shown instead of scrolling, and on the current page the page-relative
     * rectangle is scrolled to only if not visible. Other root types scale the rectangle by zoom,
     * scroll unless visible, then send action events.
     */
    public static void scrollToPosition(WordView control, long position) {
        Rectangle rectangle = new Rectangle();
        boolean invalidate = false;
        if (control.getCurrentRootType() == 2) {
            PageRoot pageRoot = control.pageRoot;
            if (pageRoot != null) {
                ViewElement leaf = pageRoot.leafIndex.find(position);
                while (leaf != null && leaf.getType() != 4) {
                    leaf = leaf.getParentView();
                }
                if (leaf != null) {
                    // Page numbers are 1-based, so both sides drop one and showPage receives a
                    // 0-based index.
                    int currentPageNumber = ((PageView) leaf).pageNumber - 1;
                    if (currentPageNumber != control.getCurrentPageNumber() - 1) {
                        control.showPage(currentPageNumber, -1);
                    } else {
                        rectangle.x = 0;
                        rectangle.y = 0;
                        rectangle.width = 0;
                        rectangle.height = 0;
                        control.modelToView(position, rectangle);
                        rectangle.x -= leaf.getX();
                        rectangle.y -= leaf.getY();
                        if (!control.getPrintWord().getListView().isPointVisible(rectangle.x, rectangle.y)) {
                            control.getPrintWord().getListView().scrollToPoint(rectangle.x, rectangle.y);
                        } else {
                            control.getPrintWord().updatePageView(control.getPrintWord().getListView().getCurrentPageView());
                            invalidate = true;
                        }
                    }
                } else {
                    invalidate = true;
                }
            } else {
                invalidate = true;
            }
            if (invalidate) {
                control.postInvalidate();
            }
            return;
        }
        rectangle.x = 0;
        rectangle.y = 0;
        rectangle.width = 0;
        rectangle.height = 0;
        control.modelToView(position, rectangle);
        Rectangle visibleRect = control.getVisibleRect();
        float zoom = control.getZoom();
        int scaledX = (int) (rectangle.x * zoom);
        int scaledY = (int) (rectangle.y * zoom);
        if (visibleRect.i(scaledX, scaledY)) {
            control.postInvalidate();
        } else {
            int scrollX = scaledX;
            // Clamped so the view does not pass the scaled document edge: width 1000 at zoom 2
            // with 800 visible turns a target x of 1500 into 2000 - 800 = 1200.
            if (visibleRect.width + scaledX > control.getWordWidth() * zoom) {
                scrollX = (int) (control.getWordWidth() * zoom) - visibleRect.width;
            }
            int scrollY = scaledY;
            if (visibleRect.height + scaledY > control.getWordHeight() * zoom) {
                scrollY = (int) (control.getWordHeight() * zoom) - visibleRect.height;
            }
            control.scrollTo(scrollX, scrollY);
        }
        control.getControl().actionEvent(20, null);
        if (control.getCurrentRootType() != 2) {
            control.getControl().actionEvent(536870922, null);
        }
    }

    public static final boolean isValidErrorCode(int i) {
        return i == 0 || i == 7 || i == 15 || i == 23 || i == 29 || i == 36 || i == 42;
    }

    /**
     * Shifted bytes are sign-extended, so each is masked back to 8 bits; a byte of -1 contributes
     * 0xFF. The constant sets alpha to 0xFF.
     */
    public static int rgbToArgb(byte val1, byte val2, byte val3) {
        return -16777216 | ((val1 << 16) & 0xff0000) | ((val2 << 8) & 0xff00) | (val3 & 255);
    }

    public static int packArgb(int color1, int color2, int color3) {
        return -16777216 | ((color1 & 255) << 16) | ((color2 & 255) << 8) | (color3 & 255);
    }

    /**
     * Runs block with no dispatcher. A throw becomes a FailedResult and is handled like a value; a
     * suspension returns COROUTINE_SUSPENDED as is, and a completed result passes through
     * coroutine.C, whose FailedResult state has its cause thrown.
     */
    public static final Object startCoroutineUndispatched(kotlinx.coroutines.internal.p_2 coroutine, kotlinx.coroutines.internal.p_2 receiver, TwoArgFunction block) {
        try {
            Object result;
            try {
                FunctionChecks.beforeInvoke(block);
                result = block.invoke(receiver, coroutine);
            } catch (Throwable th) {
                result = new FailedResult(th, false);
            }
            Object outcome = CoroutineState.COROUTINE_SUSPENDED;
            if (result != outcome) {
                Object state = coroutine.C(result);
                if (state != androidx.activity.n_2.e) {
                    if (state instanceof FailedResult) {
                        throw ((FailedResult) state).cause;
                    }
                    outcome = androidx.activity.n_2.g(state);
                }
            }
            return outcome;
        } catch (Throwable undeclared) {
            // The RuntimeException return type lets this throw statement compile while checked
            // throwables pass unchanged.
            throw rethrow(undeclared);
        }
    }

    @Override
    public Object getValue() {
        // Touches the registry so that it is initialized first
        List entries = Registry.entries;
        return ka_2.d.E().g();
    }

    @Override
    public void a_6(Object builder) {
        ((ts0) builder).G();
    }

    @Override
    public Object d(JSONObject json) {
        return new i70(json);
    }

    @Override
    public Object construct() {
        // Each call gives a new empty deque, so callers never share one.
        return new ArrayDeque();
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
