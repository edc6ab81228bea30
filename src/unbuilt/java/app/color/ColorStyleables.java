/*
 * Fills text, box, layout and padding style holders from AttributeReader lookups, and supplies
 * colour arithmetic (L* to ARGB, sRGB channel linearisation, a mid-grey luminance), a 16-byte
 * block doubling routine and many static Android attribute-id arrays. Every read treats
 * Integer.MIN_VALUE as an absent key and substitutes a per-key default. Most sizes are multiplied
 * by 0.06666667f and truncated to int. readTextStyle and readColor consult a second reader before
 * the first, while readAlignment may also look up the document's metrics table through
 * DocumentControl to adjust margins. The static methods share no state; only the interface methods
 * run on the shared instance.
 */
package app.color;

import android.os.Message;

import com.applovin.sdk.R;
import com.google.android.gms.internal.measurement.ob_2;

import graphics.ColorConverter;
import control.DocumentControl;
import tables.TableHolder;

import java.util.LinkedHashMap;
import java.util.List;

import metrics.IndexedSet;
import metrics.Metrics;
import registry.Registry;
import registry.ResultSource;
import attributes.AttributeReader;
import style.BoxDimens;
import style.LayoutParams;
import style.PaddingSpec;
import style.TextStyle;

public class ColorStyleables implements ValueSource, ResultSource {

    /**
     * Row-major 3x3 matrix meant to multiply a three-component column vector. Each row sums to 1
     * (0.401288 + 0.650173 - 0.051461 = 1.0, and likewise for the other two rows), so an input of
     * (1, 1, 1) comes out unchanged as (1, 1, 1).
     */
    public static final float[][] cat02Matrix = {
            {0.401288f, 0.650173f, -0.051461f},
            {-0.250268f, 1.204414f, 0.045854f},
            {-0.002079f, 0.048952f, 0.953127f},
    };
    /**
     * Numerically the inverse of cat02Matrix: their product is the identity to about five
     * decimals. For example, row 0 here times column 0 there is 1.8620678·0.401288 +
     * 1.0112547·0.250268 − 0.14918678·0.002079 ≈ 0.99999. Changing one matrix without recomputing
     * the other breaks that round trip.
     */
    public static final float[][] inverseCat02Matrix = {
            {1.8620678f, -1.0112547f, 0.14918678f},
            {0.38752654f, 0.62144744f, -0.00897398f},
            {-0.0158415f, -0.03412294f, 1.0499644f},
    };
    /**
     * Reference white as X, Y, Z on a 0–100 scale with Y fixed at 100. lightnessToArgb multiplies
     * its three factors by these entries, so a factor of 1.0 reproduces them exactly.
     */
    public static final float[] d65WhitePoint = {95.047f, 100.0f, 108.883f};
    /**
     * Row-major matrix whose rows sum to the matching d65WhitePoint entry divided by 100. Row 0
     * gives 0.41233894 + 0.35762063 + 0.18051042 = 0.95047, and row 2 gives 1.08883, so (1, 1, 1)
     * lands on the white point. Row 1 holds the weights 0.2126, 0.7152 and 0.0722, which sum to
     * exactly 1.
     */
    public static final float[][] srgbToXyzMatrix = {
            {0.41233894f, 0.35762063f, 0.18051042f},
            {0.2126f, 0.7152f, 0.0722f},
            {0.01932141f, 0.11916382f, 0.9503448f},
    };
    /**
     * Shared instance created during class initialisation. The class has no instance fields, so
     * this one object can serve every caller of the interface methods below.
     */
    public static final ColorStyleables instance = new ColorStyleables();
    /**
     * Styleable-style array of attribute ids. When such an array is passed to
     * obtainStyledAttributes, an entry's position is the index of its value in the returned
     * TypedArray, so inserting, removing or reordering entries moves the index of every entry
     * after it. Bare R.attr entries resolve to the R class imported above, fully qualified entries
     * come from the app's own resource class, and android.R.attr entries come from the framework.
     */
    public static final int[] appBarLayoutAttrs = new int[]{android.R.attr.background, android.R.attr.touchscreenBlocksFocus,
            android.R.attr.keyboardNavigationCluster, R.attr.elevation,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.expanded,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.liftOnScroll,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.liftOnScrollColor,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.liftOnScrollTargetViewId,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.statusBarForeground};
    /**
     * Holds only app-defined layout attributes: under the positional rule, index 0 is the scroll
     * effect, 1 the scroll flags and 2 the scroll interpolator.
     */
    public static final int[] appBarLayoutParamsAttrs = new int[]{document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.layout_scrollEffect,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.layout_scrollFlags,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.layout_scrollInterpolator};
    public static final int[] badgeAttrs = new int[]{document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.backgroundColor,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.badgeGravity,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.badgeRadius,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.badgeTextColor,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.badgeWidePadding,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.badgeWithTextRadius,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.horizontalOffset,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.horizontalOffsetWithText,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.maxCharacterCount,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.number,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.verticalOffset,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.verticalOffsetWithText};
    public static final int[] circularProgressAttrs = new int[]{android.R.attr.indeterminate,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.hideAnimationBehavior,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.indicatorColor,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.minHideDelay,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.showAnimationBehavior,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.showDelay,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.trackColor,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.trackCornerRadius,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.trackThickness};
    /**
     * Its first four entries (maxWidth, maxHeight, elevation, backgroundTint) match those of
     * sheetAttrs, so indexes 0 to 3 name the same attributes in both arrays. The remaining entries
     * are behavior and inset attributes from the app's resource class.
     */
    public static final int[] bottomSheetAttrs = new int[]{android.R.attr.maxWidth, android.R.attr.maxHeight, android.R.attr.elevation,
            R.attr.backgroundTint,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.behavior_draggable,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.behavior_expandedOffset,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.behavior_fitToContents,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.behavior_halfExpandedRatio,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.behavior_hideable,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.behavior_peekHeight,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.behavior_saveFlags,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.behavior_significantVelocityThreshold,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.behavior_skipCollapsed,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.gestureInsetBottomIgnored,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.marginLeftSystemWindowInsets,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.marginRightSystemWindowInsets,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.marginTopSystemWindowInsets,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.paddingBottomSystemWindowInsets,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.paddingLeftSystemWindowInsets,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.paddingRightSystemWindowInsets,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.paddingTopSystemWindowInsets,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.shapeAppearance,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.shapeAppearanceOverlay,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.shouldRemoveExpandedCorners};
    /**
     * Framework text attributes fill indexes 0 to 6, ahead of the app's chip attributes. closeIcon
     * is the only entry taken from the imported R class, so changing that import changes which id
     * sits at its position.
     */
    public static final int[] chipAttrs = new int[]{android.R.attr.textAppearance, android.R.attr.textSize, android.R.attr.textColor,
            android.R.attr.ellipsize, android.R.attr.maxWidth, android.R.attr.text, android.R.attr.checkable,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.checkedIcon,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.checkedIconEnabled,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.checkedIconTint,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.checkedIconVisible,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.chipBackgroundColor,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.chipCornerRadius,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.chipEndPadding,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.chipIcon,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.chipIconEnabled,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.chipIconSize,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.chipIconTint,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.chipIconVisible,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.chipMinHeight,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.chipMinTouchTargetSize,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.chipStartPadding,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.chipStrokeColor,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.chipStrokeWidth,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.chipSurfaceColor,
            R.attr.closeIcon,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.closeIconEnabled,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.closeIconEndPadding,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.closeIconSize,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.closeIconStartPadding,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.closeIconTint,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.closeIconVisible,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.ensureMinTouchTargetSize,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.hideMotionSpec,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.iconEndPadding,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.iconStartPadding,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.rippleColor,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.shapeAppearance,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.shapeAppearanceOverlay,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.showMotionSpec,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.textEndPadding,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.textStartPadding};
    public static final int[] clockFaceAttrs = new int[]{document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.clockFaceBackgroundColor,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.clockNumberTextColor};
    public static final int[] clockHandAttrs = new int[]{document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.clockHandColor,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.materialCircleRadius,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.selectorSize};
    /**
     * behavior_autoHide is at index 0 and behavior_autoShrink at index 1.
     */
    public static final int[] autoHideBehaviorAttrs = new int[]{document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.behavior_autoHide,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.behavior_autoShrink};
    /**
     * Holds only the first entry of autoHideBehaviorAttrs, so the autoHide value sits at index 0
     * in both arrays.
     */
    public static final int[] autoHideAttrs = new int[]{document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.behavior_autoHide};
    public static final int[] foregroundAttrs = new int[]{android.R.attr.foreground, android.R.attr.foregroundGravity,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.foregroundInsidePadding};
    public static final int[] linearProgressAttrs = new int[]{document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.indeterminateAnimationType,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.indicatorDirectionLinear};
    /**
     * The framework inputType and popupElevation occupy indexes 0 and 1, ahead of the app's
     * simpleItem attributes.
     */
    public static final int[] simpleSpinnerAttrs = new int[]{android.R.attr.inputType, android.R.attr.popupElevation,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.simpleItemLayout,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.simpleItemSelectedColor,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.simpleItemSelectedRippleColor,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.simpleItems};
    /**
     * backgroundTint, backgroundTintMode, elevation, icon, iconTint and iconTintMode come from the
     * imported R class, and the other non-framework ids come from the app's class. Two attributes
     * with the same name taken from different R classes are therefore distinct ids.
     */
    public static final int[] materialButtonAttrs = new int[]{android.R.attr.background, android.R.attr.insetLeft, android.R.attr.insetRight,
            android.R.attr.insetTop, android.R.attr.insetBottom, android.R.attr.checkable, R.attr.backgroundTint,
            R.attr.backgroundTintMode,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.cornerRadius,
            R.attr.elevation, R.attr.icon,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.iconGravity,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.iconPadding,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.iconSize,
            R.attr.iconTint, R.attr.iconTintMode,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.rippleColor,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.shapeAppearance,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.shapeAppearanceOverlay,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.strokeColor,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.strokeWidth,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.toggleCheckedStateOnClick};
    public static final int[] buttonGroupAttrs = new int[]{android.R.attr.enabled,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.checkedButton,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.selectionRequired,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.singleSelection};
    public static final int[] calendarAttrs = new int[]{android.R.attr.windowFullscreen,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.dayInvalidStyle,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.daySelectedStyle,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.dayStyle,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.dayTodayStyle,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.nestedScrollable,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.rangeFillColor,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.yearSelectedStyle,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.yearStyle,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.yearTodayStyle};
    public static final int[] navigationItemAttrs = new int[]{android.R.attr.insetLeft, android.R.attr.insetRight, android.R.attr.insetTop,
            android.R.attr.insetBottom,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.itemFillColor,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.itemShapeAppearance,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.itemShapeAppearanceOverlay,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.itemStrokeColor,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.itemStrokeWidth,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.itemTextColor};
    public static final int[] compoundButtonAttrs = new int[]{android.R.attr.button, R.attr.buttonCompat,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.buttonIcon,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.buttonIconTint,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.buttonIconTintMode,
            R.attr.buttonTint,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.centerIfNoTextEnabled,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.checkedState,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.errorAccessibilityLabel,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.errorShown,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.useMaterialThemeColors};
    /**
     * Both ids also appear in compoundButtonAttrs, but at indexes 5 and 10 there rather than 0 and
     * 1 here. A value index valid for one array therefore does not carry over to the other.
     */
    public static final int[] materialCheckBoxAttrs = new int[]{R.attr.buttonTint,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.useMaterialThemeColors};
    /**
     * This pair recurs in bottomSheetAttrs, chipAttrs, materialButtonAttrs, sheetAttrs,
     * snackbarAttrs and textInputLayoutAttrs, always with the overlay immediately after
     * shapeAppearance, but at a different index in each array.
     */
    public static final int[] shapeAppearanceAttrs = new int[]{document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.shapeAppearance,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.shapeAppearanceOverlay};
    /**
     * Differs from textAppearanceLineHeightAttrs only at index 0 (letterSpacing here,
     * textAppearance there). Both then hold the framework lineHeight and the imported R
     * lineHeight, which are separate ids sharing one name.
     */
    public static final int[] lineHeightAttrs = new int[]{android.R.attr.letterSpacing, android.R.attr.lineHeight, R.attr.lineHeight};
    public static final int[] textAppearanceLineHeightAttrs = new int[]{android.R.attr.textAppearance, android.R.attr.lineHeight, R.attr.lineHeight};
    public static final int[] toolbarAttrs = new int[]{document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.logoAdjustViewBounds,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.logoScaleType,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.navigationIconTint,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.subtitleCentered,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.titleCentered};
    /**
     * materialCircleRadius sits at index 0 here but at index 1 of clockHandAttrs.
     */
    public static final int[] circleImageAttrs = new int[]{document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.materialCircleRadius};
    public static final int[] overlapBehaviorAttrs = new int[]{document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.behavior_overlapTop};
    /**
     * The general cornerFamily and cornerSize sit at indexes 0 and 5. Each is followed by four
     * per-corner variants in the order bottom-left, bottom-right, top-left, top-right.
     */
    public static final int[] cornerAttrs = new int[]{document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.cornerFamily,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.cornerFamilyBottomLeft,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.cornerFamilyBottomRight,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.cornerFamilyTopLeft,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.cornerFamilyTopRight,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.cornerSize,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.cornerSizeBottomLeft,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.cornerSizeBottomRight,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.cornerSizeTopLeft,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.cornerSizeTopRight};
    public static final int[] sheetAttrs = new int[]{android.R.attr.maxWidth, android.R.attr.maxHeight, android.R.attr.elevation,
            R.attr.backgroundTint,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.behavior_draggable,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.coplanarSiblingViewId,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.shapeAppearance,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.shapeAppearanceOverlay};
    /**
     * maxWidth at index 0 comes from the framework. backgroundTint, backgroundTintMode and
     * elevation at indexes 4 to 6 come from the imported R class; the rest come from the app's
     * class.
     */
    public static final int[] snackbarAttrs = new int[]{android.R.attr.maxWidth,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.actionTextColorAlpha,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.animationMode,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.backgroundOverlayColorAlpha,
            R.attr.backgroundTint, R.attr.backgroundTintMode, R.attr.elevation,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.maxActionInlineWidth,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.shapeAppearance,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.shapeAppearanceOverlay};
    public static final int[] tabLayoutAttrs = new int[]{document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.tabBackground,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.tabContentStart,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.tabGravity,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.tabIconTint,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.tabIconTintMode,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.tabIndicator,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.tabIndicatorAnimationDuration,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.tabIndicatorAnimationMode,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.tabIndicatorColor,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.tabIndicatorFullWidth,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.tabIndicatorGravity,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.tabIndicatorHeight,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.tabInlineLabel,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.tabMaxWidth,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.tabMinWidth,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.tabMode,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.tabPadding,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.tabPaddingBottom,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.tabPaddingEnd,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.tabPaddingStart,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.tabPaddingTop,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.tabRippleColor,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.tabSelectedTextAppearance,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.tabSelectedTextColor,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.tabTextAppearance,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.tabTextColor,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.tabUnboundedRipple};
    /**
     * Framework text attributes fill indexes 0 to 11. fontFamily then appears again from the
     * imported R class at index 12. It is followed by fontVariationSettings, from a further
     * library's R class named in full, and by textAllCaps and textLocale from the imported R
     * class.
     */
    public static final int[] textAppearanceAttrs = new int[]{android.R.attr.textSize, android.R.attr.typeface, android.R.attr.textStyle,
            android.R.attr.textColor, android.R.attr.textColorHint, android.R.attr.textColorLink,
            android.R.attr.shadowColor, android.R.attr.shadowDx, android.R.attr.shadowDy, android.R.attr.shadowRadius,
            android.R.attr.fontFamily, android.R.attr.textFontWeight, R.attr.fontFamily,
            com.unity3d.ads.R.attr.fontVariationSettings, R.attr.textAllCaps, R.attr.textLocale};
    public static final int[] textInputFocusAttrs = new int[]{document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.textInputLayoutFocusedRectEnabled};
    /**
     * Framework entries occupy indexes 0 to 6 (enabled through minEms), and everything after them
     * comes from the app's class. A framework attribute added at the front would shift every box,
     * counter, icon and text index that follows.
     */
    public static final int[] textInputLayoutAttrs = new int[]{android.R.attr.enabled, android.R.attr.textColorHint, android.R.attr.maxWidth,
            android.R.attr.minWidth, android.R.attr.hint, android.R.attr.maxEms, android.R.attr.minEms,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.boxBackgroundColor,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.boxBackgroundMode,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.boxCollapsedPaddingTop,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.boxCornerRadiusBottomEnd,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.boxCornerRadiusBottomStart,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.boxCornerRadiusTopEnd,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.boxCornerRadiusTopStart,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.boxStrokeColor,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.boxStrokeErrorColor,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.boxStrokeWidth,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.boxStrokeWidthFocused,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.counterEnabled,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.counterMaxLength,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.counterOverflowTextAppearance,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.counterOverflowTextColor,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.counterTextAppearance,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.counterTextColor,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.endIconCheckable,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.endIconContentDescription,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.endIconDrawable,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.endIconMinSize,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.endIconMode,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.endIconScaleType,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.endIconTint,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.endIconTintMode,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.errorAccessibilityLiveRegion,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.errorContentDescription,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.errorEnabled,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.errorIconDrawable,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.errorIconTint,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.errorIconTintMode,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.errorTextAppearance,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.errorTextColor,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.expandedHintEnabled,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.helperText,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.helperTextEnabled,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.helperTextTextAppearance,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.helperTextTextColor,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.hintAnimationEnabled,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.hintEnabled,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.hintTextAppearance,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.hintTextColor,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.passwordToggleContentDescription,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.passwordToggleDrawable,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.passwordToggleEnabled,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.passwordToggleTint,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.passwordToggleTintMode,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.placeholderText,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.placeholderTextAppearance,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.placeholderTextColor,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.prefixText,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.prefixTextAppearance,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.prefixTextColor,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.shapeAppearance,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.shapeAppearanceOverlay,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.startIconCheckable,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.startIconContentDescription,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.startIconDrawable,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.startIconMinSize,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.startIconScaleType,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.startIconTint,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.startIconTintMode,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.suffixText,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.suffixTextAppearance,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.suffixTextColor};
    public static final int[] materialTextAttrs = new int[]{android.R.attr.textAppearance,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.enforceMaterialTheme,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.enforceTextAppearance};

    // Each value is looked up in attributeReader2 first and falls back to attributeReader.
    public static void readTextStyle(TextStyle textStyle, AttributeReader attributeReader, AttributeReader attributeReader2) {
        // All nine fields reset here are assigned again further down, so the reset values stay
        // visible only if a readInt call throws before that field's assignment. fontSize,
        // lineSpacing, bold, italic and maxWidth are not reset and would keep their old values in
        // that case.
        textStyle.alignment = 0;
        textStyle.textColor = -1;
        textStyle.shadowColor = -1;
        textStyle.underline = false;
        textStyle.strikethrough = false;
        textStyle.maxLines = 0;
        textStyle.typeface = -1;
        textStyle.shadowDx = (byte) -1;
        textStyle.shadowDy = (byte) -1;
        // Key 2 fills typeface. The && short-circuits, so attributeReader is queried only when
        // attributeReader2 returned Integer.MIN_VALUE, and the assignment inside the condition
        // keeps that second result. For example, reader2 absent and reader holding 3 gives 3, and
        // both absent gives -1. A stored value equal to Integer.MIN_VALUE cannot be told apart
        // from absence.
        int readInt = attributeReader2.readInt(true, (short) 2);
        if (readInt == Integer.MIN_VALUE && (readInt = attributeReader.readInt(true, (short) 2)) == Integer.MIN_VALUE) {
            readInt = -1;
        }
        textStyle.typeface = readInt;
        // Key 1 fills fontSize, defaulting to 12 when neither reader has it. No 1/15 scaling is
        // applied, unlike the sizes in readBoxDimens, so a stored 24 stays 24.
        int readInt2 = attributeReader2.readInt(true, (short) 1);
        if (readInt2 == Integer.MIN_VALUE && (readInt2 = attributeReader.readInt(true, (short) 1)) == Integer.MIN_VALUE) {
            readInt2 = 12;
        }
        textStyle.fontSize = readInt2;
        // Key 14 fills lineSpacing, defaulting to 100 when both readers lack it, and is stored
        // unscaled.
        int readInt3 = attributeReader2.readInt(true, (short) 14);
        if (readInt3 == Integer.MIN_VALUE && (readInt3 = attributeReader.readInt(true, (short) 14)) == Integer.MIN_VALUE) {
            readInt3 = 100;
        }
        textStyle.lineSpacing = readInt3;
        // readColor applies the same reader2-then-reader order to key 3 and yields -16777216
        // (0xFF000000) when both readers lack it.
        textStyle.textColor = readColor(attributeReader, attributeReader2);
        // Key 4 sets bold with no default substitution: the flag is true only for a stored 1, so
        // 0, 2 or an absent key all give false. Because the fallback runs only on absence, reader2
        // holding 0 wins over reader holding 1.
        int readInt4 = attributeReader2.readInt(true, (short) 4);
        if (readInt4 == Integer.MIN_VALUE) {
            readInt4 = attributeReader.readInt(true, (short) 4);
        }
        textStyle.bold = readInt4 != Integer.MIN_VALUE && readInt4 == 1;
        // Key 5 drives italic by the same rule as bold: only a value of exactly 1 from whichever
        // reader answers first sets it.
        int readInt5 = attributeReader2.readInt(true, (short) 5);
        if (readInt5 == Integer.MIN_VALUE) {
            readInt5 = attributeReader.readInt(true, (short) 5);
        }
        textStyle.italic = readInt5 != Integer.MIN_VALUE && readInt5 == 1;
        // Key 6 sets underline by the same exact-1 rule.
        int readInt6 = attributeReader2.readInt(true, (short) 6);
        if (readInt6 == Integer.MIN_VALUE) {
            readInt6 = attributeReader.readInt(true, (short) 6);
        }
        textStyle.underline = readInt6 != Integer.MIN_VALUE && readInt6 == 1;
        // Key 7 sets strikethrough by the same exact-1 rule.
        int readInt7 = attributeReader2.readInt(true, (short) 7);
        if (readInt7 == Integer.MIN_VALUE) {
            readInt7 = attributeReader.readInt(true, (short) 7);
        }
        textStyle.strikethrough = readInt7 != Integer.MIN_VALUE && readInt7 == 1;
        // Key 8 fills alignment unscaled, with 0 when neither reader has it.
        int readInt8 = attributeReader2.readInt(true, (short) 8);
        if (readInt8 == Integer.MIN_VALUE && (readInt8 = attributeReader.readInt(true, (short) 8)) == Integer.MIN_VALUE) {
            readInt8 = 0;
        }
        textStyle.alignment = readInt8;
        // Key 9 fills shadowColor. When both readers lack it, readColor is called again, so the
        // shadow copies the text colour from key 3, and it becomes 0xFF000000 only if key 3 is
        // also absent. For example, key 9 absent everywhere and reader holding 0xFF336699 under
        // key 3 gives that colour to both fields.
        int readInt9 = attributeReader2.readInt(true, (short) 9);
        if (readInt9 == Integer.MIN_VALUE && (readInt9 = attributeReader.readInt(true, (short) 9)) == Integer.MIN_VALUE) {
            readInt9 = readColor(attributeReader, attributeReader2);
        }
        textStyle.shadowColor = readInt9;
        // Key 10 fills maxLines, defaulting to 0. The cast to short keeps only the low 16 bits, so
        // a stored 40000 would become -25536.
        int readInt10 = attributeReader2.readInt(true, (short) 10);
        if (readInt10 == Integer.MIN_VALUE) {
            readInt10 = attributeReader.readInt(true, (short) 10);
        }
        textStyle.maxLines = (short) (readInt10 != Integer.MIN_VALUE ? readInt10 : 0);
        // Key 11 fills maxWidth with default -1 and no scaling.
        int readInt11 = attributeReader2.readInt(true, (short) 11);
        if (readInt11 == Integer.MIN_VALUE && (readInt11 = attributeReader.readInt(true, (short) 11)) == Integer.MIN_VALUE) {
            readInt11 = -1;
        }
        textStyle.maxWidth = readInt11;
        // Keys 16 and 15 are read from attributeReader2 only, so a value present just in
        // attributeReader is ignored and the field gets -1. The byte cast keeps the low 8 bits, so
        // 200 becomes -56 while -1 stays -1.
        int readInt12 = attributeReader2.readInt(true, (short) 16);
        if (readInt12 == Integer.MIN_VALUE) {
            readInt12 = -1;
        }
        textStyle.shadowDx = (byte) readInt12;
        // Key 15 lands in shadowDy and key 16 above lands in shadowDx, the reverse of their
        // numeric order.
        int readInt13 = attributeReader2.readInt(true, (short) 15);
        if (readInt13 == Integer.MIN_VALUE) {
            readInt13 = -1;
        }
        textStyle.shadowDy = (byte) readInt13;
    }

    // Size values are scaled by 1/15.
    public static void readBoxDimens(BoxDimens boxDimens, AttributeReader attributeReader) {
        // Every field reset here is assigned again below; the reset matters only if a readInt call
        // throws partway through.
        boxDimens.gravity = (byte) 0;
        boxDimens.orientation = (byte) 0;
        boxDimens.width = 0;
        boxDimens.height = 0;
        boxDimens.maxWidth = 0;
        boxDimens.minWidth = 0;
        boxDimens.maxHeight = 0;
        boxDimens.minHeight = 0;
        boxDimens.paddingLeft = 0;
        boxDimens.paddingRight = 0;
        boxDimens.margin = -1;
        boxDimens.marginEnd = 0;
        boxDimens.aspectRatio = 0.0f;
        // Key 8198 gives gravity and key 8201 gives orientation, both unscaled, narrowed to byte
        // and defaulting to 0. A stored 300 would wrap to 44.
        int readInt = attributeReader.readInt(true, (short) 8198);
        if (readInt == Integer.MIN_VALUE) {
            readInt = 0;
        }
        boxDimens.gravity = (byte) readInt;
        int readInt2 = attributeReader.readInt(true, (short) 8201);
        if (readInt2 == Integer.MIN_VALUE) {
            readInt2 = 0;
        }
        boxDimens.orientation = (byte) readInt2;
        // Width defaults to a raw 1000, which becomes (int)(1000 * 0.06666667f) = 66 because the
        // cast truncates 66.67 toward zero. A raw 1200 for height gives exactly 80.
        int readInt3 = attributeReader.readInt(true, (short) 8192);
        if (readInt3 == Integer.MIN_VALUE) {
            readInt3 = 1000;
        }
        boxDimens.width = (int) (readInt3 * 0.06666667f);
        int readInt4 = attributeReader.readInt(true, (short) 8193);
        if (readInt4 == Integer.MIN_VALUE) {
            readInt4 = 1200;
        }
        boxDimens.height = (int) (readInt4 * 0.06666667f);
        // Key 8196 fills maxWidth and key 8197 fills minWidth. Both default to a raw 1440, giving
        // 96, so with nothing stored the minimum equals the maximum.
        int readInt5 = attributeReader.readInt(true, (short) 8196);
        if (readInt5 == Integer.MIN_VALUE) {
            readInt5 = 1440;
        }
        boxDimens.maxWidth = (int) (readInt5 * 0.06666667f);
        int readInt6 = attributeReader.readInt(true, (short) 8197);
        if (readInt6 == Integer.MIN_VALUE) {
            readInt6 = 1440;
        }
        boxDimens.minWidth = (int) (readInt6 * 0.06666667f);
        // Key 8195 feeds minHeight and key 8194 feeds maxHeight, both defaulting to a raw 1800,
        // which gives 120. The lower key feeds the maximum.
        int readInt7 = attributeReader.readInt(true, (short) 8195);
        if (readInt7 == Integer.MIN_VALUE) {
            readInt7 = 1800;
        }
        boxDimens.minHeight = (int) (readInt7 * 0.06666667f);
        int readInt8 = attributeReader.readInt(true, (short) 8194);
        if (readInt8 == Integer.MIN_VALUE) {
            readInt8 = 1800;
        }
        boxDimens.maxHeight = (int) (readInt8 * 0.06666667f);
        // Keys 8199 and 8200 give paddingLeft and paddingRight, each defaulting to a raw 850,
        // which truncates from 56.67 to 56.
        int readInt9 = attributeReader.readInt(true, (short) 8199);
        if (readInt9 == Integer.MIN_VALUE) {
            readInt9 = 850;
        }
        boxDimens.paddingLeft = (int) (readInt9 * 0.06666667f);
        int readInt10 = attributeReader.readInt(true, (short) 8200);
        if (readInt10 == Integer.MIN_VALUE) {
            readInt10 = 850;
        }
        boxDimens.paddingRight = (int) (readInt10 * 0.06666667f);
        // Keys 8202 and 8203 are copied without scaling and default to -1, so a missing key shows
        // as -1 in margin or marginEnd. readPadding reads key 8202 as well and stores it in
        // spanCount.
        int readInt11 = attributeReader.readInt(true, (short) 8202);
        if (readInt11 == Integer.MIN_VALUE) {
            readInt11 = -1;
        }
        boxDimens.margin = readInt11;
        int readInt12 = attributeReader.readInt(true, (short) 8203);
        if (readInt12 == Integer.MIN_VALUE) {
            readInt12 = -1;
        }
        boxDimens.marginEnd = readInt12;
        // aspectRatio stays a float, so no truncation happens: a raw 30 gives about 2.0. An absent
        // key gives -1 * 0.06666667f ≈ -0.0667 rather than 0.
        int readInt13 = attributeReader.readInt(true, (short) 8204);
        boxDimens.aspectRatio = (readInt13 != Integer.MIN_VALUE ? readInt13 : -1) * 0.06666667f;
    }

    /**
     * Fills layoutParams from keys in the 4097–4111 range. Then, when an anchor is named and
     * documentControl is non-null, adjusts leftMargin, rightMargin and offsetStart using an
     * IndexedSet taken from the document's metrics table. The margins must be read before the
     * anchor step because it compares against them.
     */
    public static void readAlignment(DocumentControl documentControl, LayoutParams layoutParams, AttributeReader attributeReader) {
        // All thirteen fields are reset. offsetStart is the only one not read from a key, so it
        // stays 0 unless the anchor step sets it.
        layoutParams.leftMargin = 0;
        layoutParams.topMargin = 0;
        layoutParams.rightMargin = 0;
        layoutParams.weightType = (byte) -1;
        layoutParams.weight = 0.0f;
        layoutParams.horizontalSpacing = 0;
        layoutParams.verticalSpacing = 0;
        layoutParams.gravity = (byte) 0;
        layoutParams.anchorId = -1;
        layoutParams.anchorType = (byte) -1;
        layoutParams.offsetStart = 0;
        layoutParams.anchorIndex = -1;
        layoutParams.rowSpan = 0;
        // Key 4111 fills rowSpan. The default -1 scales to -0.0667 and truncates to 0, so an
        // absent key and a stored 0 give the same result, while a raw 30 gives 2.
        int readInt = attributeReader.readInt(true, (short) 4111);
        if (readInt == Integer.MIN_VALUE) {
            readInt = -1;
        }
        layoutParams.rowSpan = (int) (readInt * 0.06666667f);
        // Keys 4097, 4099, 4100 and 4101 give leftMargin, topMargin, horizontalSpacing and
        // verticalSpacing. Each defaults to 0 and is scaled, so a raw 150 becomes 10.
        int readInt2 = attributeReader.readInt(true, (short) 4097);
        if (readInt2 == Integer.MIN_VALUE) {
            readInt2 = 0;
        }
        layoutParams.leftMargin = (int) (readInt2 * 0.06666667f);
        int readInt3 = attributeReader.readInt(true, (short) 4099);
        if (readInt3 == Integer.MIN_VALUE) {
            readInt3 = 0;
        }
        layoutParams.topMargin = (int) (readInt3 * 0.06666667f);
        int readInt4 = attributeReader.readInt(true, (short) 4100);
        if (readInt4 == Integer.MIN_VALUE) {
            readInt4 = 0;
        }
        layoutParams.horizontalSpacing = (int) (readInt4 * 0.06666667f);
        int readInt5 = attributeReader.readInt(true, (short) 4101);
        if (readInt5 == Integer.MIN_VALUE) {
            readInt5 = 0;
        }
        layoutParams.verticalSpacing = (int) (readInt5 * 0.06666667f);
        // Key 4106 gives weightType with default 1. It is read before the weight so that the extra
        // scaling step below can test it.
        int readInt6 = attributeReader.readInt(true, (short) 4106);
        if (readInt6 == Integer.MIN_VALUE) {
            readInt6 = 1;
        }
        layoutParams.weightType = (byte) readInt6;
        // Key 4105 holds the weight in hundredths: a raw 250 gives 2.5, and an absent key gives
        // 1.0.
        int readInt7 = attributeReader.readInt(true, (short) 4105);
        layoutParams.weight = readInt7 == Integer.MIN_VALUE ? 1.0f : readInt7 / 100.0f;
        // For weightType 3 or 4 the weight is scaled again by the size factor: a raw 1500 becomes
        // 15.0 and then 1.0. With the default weightType of 1 it stays 15.0.
        byte weightType = layoutParams.weightType;
        if (weightType == 3 || weightType == 4) {
            layoutParams.weight = layoutParams.weight * 0.06666667f;
        }
        // Key 4102 gives gravity, unscaled and narrowed to byte.
        int readInt8 = attributeReader.readInt(true, (short) 4102);
        if (readInt8 == Integer.MIN_VALUE) {
            readInt8 = 0;
        }
        layoutParams.gravity = (byte) readInt8;
        // Key 4104 feeds rightMargin with the same 1/15 scaling and truncation as the other
        // margins.
        int readInt9 = attributeReader.readInt(true, (short) 4104);
        if (readInt9 == Integer.MIN_VALUE) {
            readInt9 = 0;
        }
        layoutParams.rightMargin = (int) (readInt9 * 0.06666667f);
        // Keys 4109, 4108 and 4110 give anchorId, anchorType and anchorIndex unscaled, each
        // defaulting to -1. anchorType is narrowed to byte.
        int readInt10 = attributeReader.readInt(true, (short) 4109);
        if (readInt10 == Integer.MIN_VALUE) {
            readInt10 = -1;
        }
        layoutParams.anchorId = readInt10;
        int readInt11 = attributeReader.readInt(true, (short) 4108);
        if (readInt11 == Integer.MIN_VALUE) {
            readInt11 = -1;
        }
        layoutParams.anchorType = (byte) readInt11;
        int readInt12 = attributeReader.readInt(true, (short) 4110);
        if (readInt12 == Integer.MIN_VALUE) {
            readInt12 = -1;
        }
        layoutParams.anchorIndex = readInt12;
        // The method ends here, with offsetStart still 0 and the margins as read, in any of these
        // cases: a negative anchorId or anchorType (including the -1 default for a missing key),
        // or a null documentControl.
        if (layoutParams.anchorId < 0 || layoutParams.anchorType < 0 || documentControl == null) {
            return;
        }
        TableHolder tableHolder = documentControl.getDocument().getTables();
        // metricsById is cast to LinkedHashMap and queried with anchorId autoboxed to Integer, so
        // only Integer keys can match. A missing id returns null and ends the method.
        Metrics metrics = (Metrics) ((LinkedHashMap) tableHolder.metricsById).get(layoutParams.anchorId);
        if (metrics == null) {
            return;
        }
        // anchorType selects an IndexedSet within the Metrics entry. A null result also ends the
        // method without changing the margins.
        IndexedSet preview = metrics.get(layoutParams.anchorType);
        if (preview == null) {
            return;
        }
        // start is the scaled and truncated dy, and end adds the scaled contentWidth. For example,
        // dy 150 and contentWidth 300 give start 10 and end 30. offsetStart takes end until a
        // branch below overrides it.
        int start = (int) (preview.dy * 0.06666667f);
        int end = (int) (preview.contentWidth * 0.06666667f) + start;
        layoutParams.offsetStart = end;
        int leftMargin = layoutParams.leftMargin;
        // This branch runs when leftMargin equals start or is 0. A zero rightMargin becomes the
        // width end - start. With start 10, end 30 and both margins 0, rightMargin becomes 20,
        // then grows to 50 below, and offsetStart stays 30.
        if (leftMargin - start == 0 || leftMargin == 0) {
            if (layoutParams.rightMargin == 0) {
                layoutParams.rightMargin = -(start - end);
            }
            int rightMargin = layoutParams.rightMargin;
            // A negative rightMargin, whether stored that way or from a negative width, moves
            // leftMargin to end and clears offsetStart. With a stored rightMargin of -5 and end
            // 30, leftMargin becomes 30 and offsetStart 0. Otherwise rightMargin grows by end only
            // when end exceeds it.
            if (rightMargin < 0) {
                layoutParams.leftMargin = end;
                layoutParams.offsetStart = 0;
            } else if (end > rightMargin) {
                layoutParams.rightMargin = rightMargin + end;
            }
            return;
        }
        // Reached only when leftMargin is non-zero and differs from start. leftMargin is snapped
        // to end only when it equals start - end, the negated scaled width.
        if (leftMargin + end == start) {
            layoutParams.leftMargin = end;
        }
        // offsetStart becomes the rightMargin read from the key, or 0 when that is negative,
        // replacing the end value set earlier.
        int rightMargin = layoutParams.rightMargin;
        if (rightMargin >= 0) {
            layoutParams.offsetStart = rightMargin;
        } else {
            layoutParams.offsetStart = 0;
        }
        // With rightMargin 0, any part of start lying beyond leftMargin is written as a negative
        // rightMargin. For example, start 10, end 30 and leftMargin 4 give an overlap of 6 and a
        // rightMargin of -6, while offsetStart is 0 from the step above.
        if (rightMargin == 0) {
            int overlap = start - layoutParams.leftMargin;
            if (overlap > 0) {
                layoutParams.rightMargin = rightMargin - overlap;
            }
        }
    }

    /**
     * Fills paddingSpec from keys 12297, 12304 and 8202 using a single reader. mainPadding and
     * crossPadding are fixed at 7 and never read from a key.
     */
    public static void readPadding(PaddingSpec paddingSpec, AttributeReader attributeReader) {
        paddingSpec.mainPadding = 7;
        paddingSpec.crossPadding = 7;
        // offset is scaled like the other sizes, so a raw 45 gives 3, and an absent key gives 0.
        int readInt = attributeReader.readInt(true, (short) 12297);
        if (readInt == Integer.MIN_VALUE) {
            readInt = 0;
        }
        paddingSpec.offset = (int) (readInt * 0.06666667f);
        // mode is unscaled and narrowed to byte, with default 0.
        int readInt2 = attributeReader.readInt(true, (short) 12304);
        if (readInt2 == Integer.MIN_VALUE) {
            readInt2 = 0;
        }
        paddingSpec.mode = (byte) readInt2;
        // Key 8202 is the key readBoxDimens stores as margin, so one stored value fills both
        // fields. Here it is unscaled, with default -1.
        int readInt3 = attributeReader.readInt(true, (short) 8202);
        if (readInt3 == Integer.MIN_VALUE) {
            readInt3 = -1;
        }
        paddingSpec.spanCount = readInt3;
    }

    /**
     * Returns key 3 from attributeReader2, else from attributeReader, else -16777216 (0xFF000000,
     * opaque black as an ARGB int). The second argument is consulted first despite the parameter
     * order, matching how readTextStyle passes its readers.
     */
    public static int readColor(AttributeReader attributeReader, AttributeReader attributeReader2) {
        int readInt = attributeReader2.readInt(true, (short) 3);
        if (readInt == Integer.MIN_VALUE && (readInt = attributeReader.readInt(true, (short) 3)) == Integer.MIN_VALUE) {
            return -16777216;
        }
        return readInt;
    }

    /**
     * True when key s yields anything but Integer.MIN_VALUE. It passes the same true flag to
     * readInt as every lookup in this class, so its answer agrees with what the read methods would
     * see.
     */
    public static boolean hasAttribute(AttributeReader attributeReader, short s) {
        return attributeReader.readInt(true, s) != Integer.MIN_VALUE;
    }

    // Converts an L* lightness value to an ARGB color.
    public static int lightnessToArgb(float lstar) {
        // Inputs below 1 return -16777216 (opaque black) and inputs above 99 return -1
        // (0xFFFFFFFF, opaque white), so the formulas only see values from 1 to 99. NaN fails both
        // tests and continues into the formulas.
        if (lstar < 1.0f) {
            return -16777216;
        }
        if (lstar > 99.0f) {
            return -1;
        }
        float fy = (lstar + 16.0f) / 116.0f;
        float yFactor = lstar > 8.0f ? fy * fy * fy : lstar / 903.2963f;
        float cube = fy * fy * fy;
        boolean aboveEpsilon = cube > 0.008856452f;
        float xFactor = aboveEpsilon ? cube : (fy * 116.0f - 16.0f) / 903.2963f;
        float zFactor = aboveEpsilon ? cube : (fy * 116.0f - 16.0f) / 903.2963f;
        // Scaling by the white point gives X, Y and Z on a 0–100 scale for ColorConverter.toArgb.
        // For L* = 50 these are about 17.51, 18.42 and 20.05, proportional to the white point.
        float[] whitePoint = d65WhitePoint;
        return ColorConverter.toArgb(xFactor * whitePoint[0], yFactor * whitePoint[1], zFactor * whitePoint[2]);
    }

    /**
     * Undoes the sRGB curve for one 0–255 channel and returns linear light on a 0–100 scale.
     * Values at or below 0.04045 use the linear segment, so 10 gives 0.0392/12.92 × 100 ≈ 0.30.
     * Above it the power curve applies, so 128 gives about 21.59 and 255 gives 100. The exponent
     * literal is the float 2.4 widened to double. Inputs outside 0–255 are not clamped, so 300
     * yields more than 100.
     */
    public static float linearizeChannel(int component) {
        float normalized = component / 255.0f;
        return (normalized <= 0.04045f ? normalized / 12.92f : (float) Math.pow((normalized + 0.055f) / 1.055f, 2.4000000953674316d)) * 100.0f;
    }

    /**
     * Returns Y on a 0–100 scale for L* = 50: ((50 + 16) / 116)³ × 100 ≈ 18.42, the same Y that
     * lightnessToArgb computes for 50. The sum is computed in double because 16.0d forces
     * promotion.
     */
    public static float midToneLuminance() {
        return (float) Math.pow((50.0f + 16.0d) / 116.0d, 3.0d) * 100.0f;
    }

    // Doubles a 16-byte block in GF(2^128), reducing with 0x87.
    public static byte[] doubleBlock(byte[] block) {
        // Any length other than 16 throws IllegalArgumentException, and a null block throws
        // NullPointerException when its length is read. The input is left unmodified and a new
        // array is returned.
        if (block.length != 16) {
            throw new IllegalArgumentException("value must be a block.");
        }

        byte[] result = new byte[16];
        // Each output byte is its input byte shifted left one bit, with the top bit of the
        // following byte carried into bit 0. The 16 bytes therefore behave as one big-endian
        // 128-bit number shifted left.
        for (int index = 0; index < 16; index++) {
            byte value = block[index];
            // + binds tighter than &, so this is (value + value) & 0xFE, the low byte of value <<
            // 1; for example, 0x81 gives 0x02. The byte stored here survives only at index 15,
            // because lower indexes are overwritten on the next line.
            byte shifted = result[index] = (byte) (value + value & 0xFE);
            if (index < 15) {
                // >> on a byte sign-extends, so the shift yields 0 or -1, and & 1 reduces that to
                // a carry bit of 0 or 1.
                result[index] = (byte) (block[index + 1] >> 7 & 1 | shifted);
            }
        }

        // The bit shifted out of byte 0 decides the reduction. block[0] >> 7 is 0 or -1 after sign
        // extension, and & 0x87 turns that into 0x00 or 0x87, which is XORed into the last byte.
        // For example, a block whose only set bit is the top bit of byte 0 doubles to fifteen zero
        // bytes followed by 0x87.
        byte last = result[15];
        result[15] = (byte) ((byte) (block[0] >> 7 & 0x87) ^ last);
        return result;
    }

    /**
     * Runs the ob_2.d.E().j() chain afresh on every call and keeps no result on this instance.
     * Whatever that chain returns or throws passes straight to the caller.
     */
    @Override
    public Object getAppInstanceId() {
        List values = Registry.values;
        return ob_2.d.E().j();
    }

    /**
     * Each call returns a new, empty LinkedHashMap, so callers never share a cache through this
     * method, and iteration follows insertion order.
     */
    @Override
    public Object newCache() {
        return new LinkedHashMap<>();
    }

    public void onMessage(Message message) {
        throw null;
    }
}
