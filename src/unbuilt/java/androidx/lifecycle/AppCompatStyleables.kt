/*
 * Provides one class that fills three roles: a start/stop listener whose callbacks do nothing, a
 * transcoder that turns a decoded image resource into a byte resource, and a result source whose
 * value comes from a call chain on ob_2. The transcoder reads the decoder's data buffer through a
 * read-only view, picks between reusing the backing array and copying the bytes, and wraps the
 * result in a BytesResource. The companion object holds two ready-made instances, a set of
 * attribute id arrays for styled-attribute lookups, two argument checks, and a factory that maps
 * an Escher container record to a GroupShape, a SimpleShape or null. No method keeps state between
 * calls. Every caller shares the same array objects, so writing to an element changes it for every
 * reader.
 */
package androidx.lifecycle

import ch.StartStopListener
import com.google.android.gms.internal.measurement.ob_2
import com.norvarex68.office.fc.ddf.EscherContainerRecord
import com.norvarex68.office.fc.ddf.EscherPropertyFactory
import com.norvarex68.office.fc.ddf.EscherRecord
import com.norvarex68.office.fc.ddf.EscherSimpleProperty
import com.norvarex68.office.fc.ddf.EscherSpRecord
import e4.BytesResource
import h4.DecodedImage
import i4.Transcoder
import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicReference
import p4.ByteBufferUtil
import s7.Registry
import s7.ResultSource
import se.GroupShape
import se.Shape
import se.SimpleShape
import u3.Options
import w3.Resource

/**
 * The class has no fields, so every instance behaves the same way. Its three interfaces are met by
 * separate methods that neither call each other nor share any data.
 */
public class AppCompatStyleables() : StartStopListener, Transcoder, ResultSource {

    /**
     * value is ignored and the call goes straight to the no-argument constructor. For example,
     * AppCompatStyleables(5) and AppCompatStyleables() build objects that behave the same.
     */
    public constructor(value: Int) : this()

    /**
     * Nothing from this object feeds into the returned value. Any instance returns the same result
     * for the same state of the objects it reads.
     */
    public override fun getValue(): Any? {
        // Static read kept; it loads the registry class first.
        val entries: List<*> = Registry.entries
        // The chain is evaluated again on every call and nothing is cached here, so two calls can
        // return different values if the state behind the chain changes in between.
        return ob_2.d.E().zzc()
    }

    /**
     * resource.get() must hold a DecodedImage or the cast throws. The result always wraps its own
     * ByteArray in a BytesResource, whichever path fills it.
     */
    public override fun transform(resource: Resource, options: Options): Resource {
        // asReadOnlyBuffer gives a new view with its own position and limit over the same content.
        // Moving the position later in this method therefore never moves the position of the
        // buffer returned by getData.
        val buffer: ByteBuffer =
            (resource.get() as DecodedImage).state.loader.decoder.getData().asReadOnlyBuffer()
        // Static read kept; it loads the buffer utility class first.
        val bufferRef: AtomicReference<*> = ByteBufferUtil.bufferRef
        // array() throws on a read-only buffer and on one without a backing array, so both checks
        // must come first. safeArray is null unless the backing array may be read directly.
        val safeArray: ByteBufferUtil.SafeArray? =
            if (!buffer.isReadOnly() && buffer.hasArray()) {
                // SafeArray keeps the array, the view's start inside it and the view's limit.
                // Example: a view that starts at array index 16 has offset 16, so the reuse test
                // below fails even when the limit matches the array length.
                ByteBufferUtil.SafeArray(buffer.array(), buffer.arrayOffset(), buffer.limit())
            } else {
                null
            }
        // bytes is a val that each branch assigns exactly once, so the compiler rejects any path
        // that leaves it unset or sets it twice.
        val bytes: ByteArray
        // The backing array is reused as is only when the view starts at index 0 and its limit
        // equals the array length. Otherwise the array holds bytes outside the view, and handing
        // it over would expose them.
        if (safeArray != null && safeArray.offset == 0 && safeArray.limit == safeArray.data.size) {
            // No copy is made on this path, so the resource shares storage with the decoder's
            // data. Later writes to one show in the other.
            bytes = buffer.array()
        } else {
            // Copy the readable content into a fresh array.
            val copy: ByteBuffer = buffer.asReadOnlyBuffer()
            // The size comes from limit alone, not from remaining(). Example: limit 500 gives a
            // 500-byte array even if the source position was 100.
            bytes = ByteArray(copy.limit())
            // The duplicate inherits the source position. Resetting it to 0 makes get() read the
            // whole range from 0 to limit, and the source buffer's own position is left untouched.
            copy.position(0)
            // get(bytes) fills the whole array, which is exactly limit bytes long, starting at
            // position 0. It cannot run past the end of the data. Example: with limit 500 it
            // copies indexes 0 to 499 and moves only the duplicate's position to 500.
            copy.get(bytes)
        }
        // options is not read, so the result depends only on the decoder's data. On the copy path
        // the resource's length equals the buffer's limit.
        return BytesResource(bytes)
    }

    /**
     * onStart and onStop do nothing, so registering this object as a listener has no effect on
     * start or stop.
     */
    public override fun onStart() {
    }

    /**
     * Neither callback touches any state. Calling onStop without an earlier onStart, or calling
     * either one repeatedly, has the same effect as not calling it.
     */
    public override fun onStop() {
    }

    public companion object {
        /**
         * Every reader of INSTANCE gets the same object for the life of the class.
         */
        @JvmField
        public val INSTANCE: AppCompatStyleables = AppCompatStyleables()
        /**
         * These arrays are attribute sets in the form used with obtainStyledAttributes. Values in
         * the returned TypedArray are read by position, so inserting, removing or reordering an
         * entry shifts every later index. In this array background is index 0 and titleTextStyle
         * is index 28, 29 entries in all.
         */
        @JvmField
        public val ACTION_BAR: IntArray = intArrayOf(
            com.applovin.sdk.R.attr.background,
            com.applovin.sdk.R.attr.backgroundSplit,
            com.applovin.sdk.R.attr.backgroundStacked,
            com.applovin.sdk.R.attr.contentInsetEnd,
            com.applovin.sdk.R.attr.contentInsetEndWithActions,
            com.applovin.sdk.R.attr.contentInsetLeft,
            com.applovin.sdk.R.attr.contentInsetRight,
            com.applovin.sdk.R.attr.contentInsetStart,
            com.applovin.sdk.R.attr.contentInsetStartWithNavigation,
            com.applovin.sdk.R.attr.customNavigationLayout,
            com.applovin.sdk.R.attr.displayOptions,
            com.applovin.sdk.R.attr.divider,
            com.applovin.sdk.R.attr.elevation,
            com.applovin.sdk.R.attr.height,
            com.applovin.sdk.R.attr.hideOnContentScroll,
            com.applovin.sdk.R.attr.homeAsUpIndicator,
            com.applovin.sdk.R.attr.homeLayout,
            com.applovin.sdk.R.attr.icon,
            com.applovin.sdk.R.attr.indeterminateProgressStyle,
            com.applovin.sdk.R.attr.itemPadding,
            com.applovin.sdk.R.attr.logo,
            com.applovin.sdk.R.attr.navigationMode,
            com.applovin.sdk.R.attr.popupTheme,
            com.applovin.sdk.R.attr.progressBarPadding,
            com.applovin.sdk.R.attr.progressBarStyle,
            com.applovin.sdk.R.attr.subtitle,
            com.applovin.sdk.R.attr.subtitleTextStyle,
            com.applovin.sdk.R.attr.title,
            com.applovin.sdk.R.attr.titleTextStyle
        )
        /**
         * Holds a single entry, so the gravity value is always read at index 0.
         */
        @JvmField
        public val LAYOUT_GRAVITY: IntArray = intArrayOf(android.R.attr.layout_gravity)
        /**
         * Holds a single entry at index 0, the platform minWidth id.
         */
        @JvmField
        public val MIN_WIDTH: IntArray = intArrayOf(android.R.attr.minWidth)
        /**
         * The six entries run from background at 0 to titleTextStyle at 5. Several ids match
         * ACTION_BAR, but their positions differ: titleTextStyle is 28 there and 5 here. An index
         * taken from one array must not be used with the other.
         */
        @JvmField
        public val ACTION_MODE: IntArray = intArrayOf(
            com.applovin.sdk.R.attr.background,
            com.applovin.sdk.R.attr.backgroundSplit,
            com.applovin.sdk.R.attr.closeItemLayout,
            com.applovin.sdk.R.attr.height,
            com.applovin.sdk.R.attr.subtitleTextStyle,
            com.applovin.sdk.R.attr.titleTextStyle
        )
        /**
         * The platform layout id sits at index 0 and the library ids follow, ending with
         * singleChoiceItemLayout at 7.
         */
        @JvmField
        public val ALERT_DIALOG: IntArray = intArrayOf(
            android.R.attr.layout,
            com.applovin.sdk.R.attr.buttonIconDimen,
            com.applovin.sdk.R.attr.buttonPanelSideLayout,
            com.applovin.sdk.R.attr.listItemLayout,
            com.applovin.sdk.R.attr.listLayout,
            com.applovin.sdk.R.attr.multiChoiceItemLayout,
            com.applovin.sdk.R.attr.showTitle,
            com.applovin.sdk.R.attr.singleChoiceItemLayout
        )
        /**
         * src is at 0, srcCompat at 1, tint at 2 and tintMode at 3. The platform src and the
         * library srcCompat are separate slots and are read separately.
         */
        @JvmField
        public val IMAGE_VIEW: IntArray = intArrayOf(
            android.R.attr.src,
            com.applovin.sdk.R.attr.srcCompat,
            com.applovin.sdk.R.attr.tint,
            com.applovin.sdk.R.attr.tintMode
        )
        /**
         * The platform thumb id is at 0, followed by tickMark at 1, tickMarkTint at 2 and
         * tickMarkTintMode at 3.
         */
        @JvmField
        public val SEEK_BAR: IntArray = intArrayOf(
            android.R.attr.thumb,
            com.applovin.sdk.R.attr.tickMark,
            com.applovin.sdk.R.attr.tickMarkTint,
            com.applovin.sdk.R.attr.tickMarkTintMode
        )
        /**
         * All seven ids are platform ids. textAppearance is at 0, top and bottom at 1 and 2, left
         * and right at 3 and 4, and start and end at 5 and 6.
         */
        @JvmField
        public val TEXT_VIEW_DRAWABLES: IntArray = intArrayOf(
            android.R.attr.textAppearance,
            android.R.attr.drawableTop,
            android.R.attr.drawableBottom,
            android.R.attr.drawableLeft,
            android.R.attr.drawableRight,
            android.R.attr.drawableStart,
            android.R.attr.drawableEnd
        )
        /**
         * Entries come from several R classes but form one position-indexed set. textAppearance is
         * index 0 and textLocale is index 21.
         */
        @JvmField
        public val AUTO_SIZE_TEXT: IntArray = intArrayOf(
            android.R.attr.textAppearance,
            com.applovin.sdk.R.attr.autoSizeMaxTextSize,
            com.applovin.sdk.R.attr.autoSizeMinTextSize,
            com.applovin.sdk.R.attr.autoSizePresetSizes,
            com.applovin.sdk.R.attr.autoSizeStepGranularity,
            com.applovin.sdk.R.attr.autoSizeTextType,
            com.applovin.sdk.R.attr.drawableBottomCompat,
            com.applovin.sdk.R.attr.drawableEndCompat,
            com.applovin.sdk.R.attr.drawableLeftCompat,
            com.applovin.sdk.R.attr.drawableRightCompat,
            com.applovin.sdk.R.attr.drawableStartCompat,
            com.applovin.sdk.R.attr.drawableTint,
            com.applovin.sdk.R.attr.drawableTintMode,
            com.applovin.sdk.R.attr.drawableTopCompat,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.emojiCompatEnabled,
            com.applovin.sdk.R.attr.firstBaselineToTopHeight,
            com.applovin.sdk.R.attr.fontFamily,
            com.unity3d.ads.R.attr.fontVariationSettings,
            com.applovin.sdk.R.attr.lastBaselineToBottomHeight,
            com.applovin.sdk.R.attr.lineHeight,
            com.applovin.sdk.R.attr.textAllCaps,
            com.applovin.sdk.R.attr.textLocale
        )
        /**
         * The two platform attributes sit at indexes 0 and 1, ahead of the library ones. Reading
         * code that indexes this array depends on that placement.
         */
        @JvmField
        public val APP_THEME: IntArray = intArrayOf(
            android.R.attr.windowIsFloating,
            android.R.attr.windowAnimationStyle,
            com.applovin.sdk.R.attr.actionBarDivider,
            com.applovin.sdk.R.attr.actionBarItemBackground,
            com.applovin.sdk.R.attr.actionBarPopupTheme,
            com.applovin.sdk.R.attr.actionBarSize,
            com.applovin.sdk.R.attr.actionBarSplitStyle,
            com.applovin.sdk.R.attr.actionBarStyle,
            com.applovin.sdk.R.attr.actionBarTabBarStyle,
            com.applovin.sdk.R.attr.actionBarTabStyle,
            com.applovin.sdk.R.attr.actionBarTabTextStyle,
            com.applovin.sdk.R.attr.actionBarTheme,
            com.applovin.sdk.R.attr.actionBarWidgetTheme,
            com.applovin.sdk.R.attr.actionButtonStyle,
            com.applovin.sdk.R.attr.actionDropDownStyle,
            com.applovin.sdk.R.attr.actionMenuTextAppearance,
            com.applovin.sdk.R.attr.actionMenuTextColor,
            com.applovin.sdk.R.attr.actionModeBackground,
            com.applovin.sdk.R.attr.actionModeCloseButtonStyle,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.actionModeCloseContentDescription,
            com.applovin.sdk.R.attr.actionModeCloseDrawable,
            com.applovin.sdk.R.attr.actionModeCopyDrawable,
            com.applovin.sdk.R.attr.actionModeCutDrawable,
            com.applovin.sdk.R.attr.actionModeFindDrawable,
            com.applovin.sdk.R.attr.actionModePasteDrawable,
            com.applovin.sdk.R.attr.actionModePopupWindowStyle,
            com.applovin.sdk.R.attr.actionModeSelectAllDrawable,
            com.applovin.sdk.R.attr.actionModeShareDrawable,
            com.applovin.sdk.R.attr.actionModeSplitBackground,
            com.applovin.sdk.R.attr.actionModeStyle,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.actionModeTheme,
            com.applovin.sdk.R.attr.actionModeWebSearchDrawable,
            com.applovin.sdk.R.attr.actionOverflowButtonStyle,
            com.applovin.sdk.R.attr.actionOverflowMenuStyle,
            com.applovin.sdk.R.attr.activityChooserViewStyle,
            com.applovin.sdk.R.attr.alertDialogButtonGroupStyle,
            com.applovin.sdk.R.attr.alertDialogCenterButtons,
            com.applovin.sdk.R.attr.alertDialogStyle,
            com.applovin.sdk.R.attr.alertDialogTheme,
            com.applovin.sdk.R.attr.autoCompleteTextViewStyle,
            com.applovin.sdk.R.attr.borderlessButtonStyle,
            com.applovin.sdk.R.attr.buttonBarButtonStyle,
            com.applovin.sdk.R.attr.buttonBarNegativeButtonStyle,
            com.applovin.sdk.R.attr.buttonBarNeutralButtonStyle,
            com.applovin.sdk.R.attr.buttonBarPositiveButtonStyle,
            com.applovin.sdk.R.attr.buttonBarStyle,
            com.applovin.sdk.R.attr.buttonStyle,
            com.applovin.sdk.R.attr.buttonStyleSmall,
            com.applovin.sdk.R.attr.checkboxStyle,
            com.applovin.sdk.R.attr.checkedTextViewStyle,
            com.applovin.sdk.R.attr.colorAccent,
            com.applovin.sdk.R.attr.colorBackgroundFloating,
            com.applovin.sdk.R.attr.colorButtonNormal,
            com.applovin.sdk.R.attr.colorControlActivated,
            com.applovin.sdk.R.attr.colorControlHighlight,
            com.applovin.sdk.R.attr.colorControlNormal,
            com.applovin.sdk.R.attr.colorError,
            com.applovin.sdk.R.attr.colorPrimary,
            com.applovin.sdk.R.attr.colorPrimaryDark,
            com.applovin.sdk.R.attr.colorSwitchThumbNormal,
            com.applovin.sdk.R.attr.controlBackground,
            com.applovin.sdk.R.attr.dialogCornerRadius,
            com.applovin.sdk.R.attr.dialogPreferredPadding,
            com.applovin.sdk.R.attr.dialogTheme,
            com.applovin.sdk.R.attr.dividerHorizontal,
            com.applovin.sdk.R.attr.dividerVertical,
            com.applovin.sdk.R.attr.dropDownListViewStyle,
            com.applovin.sdk.R.attr.dropdownListPreferredItemHeight,
            com.applovin.sdk.R.attr.editTextBackground,
            com.applovin.sdk.R.attr.editTextColor,
            com.applovin.sdk.R.attr.editTextStyle,
            com.applovin.sdk.R.attr.homeAsUpIndicator,
            com.applovin.sdk.R.attr.imageButtonStyle,
            com.applovin.sdk.R.attr.listChoiceBackgroundIndicator,
            com.applovin.sdk.R.attr.listChoiceIndicatorMultipleAnimated,
            com.applovin.sdk.R.attr.listChoiceIndicatorSingleAnimated,
            com.applovin.sdk.R.attr.listDividerAlertDialog,
            com.applovin.sdk.R.attr.listMenuViewStyle,
            com.applovin.sdk.R.attr.listPopupWindowStyle,
            com.applovin.sdk.R.attr.listPreferredItemHeight,
            com.applovin.sdk.R.attr.listPreferredItemHeightLarge,
            com.applovin.sdk.R.attr.listPreferredItemHeightSmall,
            com.applovin.sdk.R.attr.listPreferredItemPaddingEnd,
            com.applovin.sdk.R.attr.listPreferredItemPaddingLeft,
            com.applovin.sdk.R.attr.listPreferredItemPaddingRight,
            com.applovin.sdk.R.attr.listPreferredItemPaddingStart,
            com.applovin.sdk.R.attr.panelBackground,
            com.applovin.sdk.R.attr.panelMenuListTheme,
            com.applovin.sdk.R.attr.panelMenuListWidth,
            com.applovin.sdk.R.attr.popupMenuStyle,
            com.applovin.sdk.R.attr.popupWindowStyle,
            com.applovin.sdk.R.attr.radioButtonStyle,
            com.applovin.sdk.R.attr.ratingBarStyle,
            com.applovin.sdk.R.attr.ratingBarStyleIndicator,
            com.applovin.sdk.R.attr.ratingBarStyleSmall,
            com.applovin.sdk.R.attr.searchViewStyle,
            com.applovin.sdk.R.attr.seekBarStyle,
            com.applovin.sdk.R.attr.selectableItemBackground,
            com.applovin.sdk.R.attr.selectableItemBackgroundBorderless,
            com.applovin.sdk.R.attr.spinnerDropDownItemStyle,
            com.applovin.sdk.R.attr.spinnerStyle,
            com.applovin.sdk.R.attr.switchStyle,
            com.applovin.sdk.R.attr.textAppearanceLargePopupMenu,
            com.applovin.sdk.R.attr.textAppearanceListItem,
            com.applovin.sdk.R.attr.textAppearanceListItemSecondary,
            com.applovin.sdk.R.attr.textAppearanceListItemSmall,
            com.applovin.sdk.R.attr.textAppearancePopupMenuHeader,
            com.applovin.sdk.R.attr.textAppearanceSearchResultSubtitle,
            com.applovin.sdk.R.attr.textAppearanceSearchResultTitle,
            com.applovin.sdk.R.attr.textAppearanceSmallPopupMenu,
            com.applovin.sdk.R.attr.textColorAlertDialogListItem,
            com.applovin.sdk.R.attr.textColorSearchUrl,
            com.applovin.sdk.R.attr.toolbarNavigationButtonStyle,
            com.applovin.sdk.R.attr.toolbarStyle,
            com.applovin.sdk.R.attr.tooltipForegroundColor,
            com.applovin.sdk.R.attr.tooltipFrameBackground,
            com.applovin.sdk.R.attr.viewInflaterClass,
            com.applovin.sdk.R.attr.windowActionBar,
            com.applovin.sdk.R.attr.windowActionBarOverlay,
            com.applovin.sdk.R.attr.windowActionModeOverlay,
            com.applovin.sdk.R.attr.windowFixedHeightMajor,
            com.applovin.sdk.R.attr.windowFixedHeightMinor,
            com.applovin.sdk.R.attr.windowFixedWidthMajor,
            com.applovin.sdk.R.attr.windowFixedWidthMinor,
            com.applovin.sdk.R.attr.windowMinWidthMajor,
            com.applovin.sdk.R.attr.windowMinWidthMinor,
            com.applovin.sdk.R.attr.windowNoTitle
        )
        /**
         * A single entry, so the value is read at index 0.
         */
        @JvmField
        public val ALLOW_STACKING: IntArray = intArrayOf(com.applovin.sdk.R.attr.allowStacking)
        /**
         * The platform checkMark id is at 0. The other three come from the app's own R class and
         * sit at indexes 1 to 3.
         */
        @JvmField
        public val CHECKED_TEXT_VIEW: IntArray = intArrayOf(
            android.R.attr.checkMark,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.checkMarkCompat,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.checkMarkTint,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.checkMarkTintMode
        )
        /**
         * The platform button id is at 0, followed by buttonCompat at 1, buttonTint at 2 and
         * buttonTintMode at 3.
         */
        @JvmField
        public val COMPOUND_BUTTON: IntArray = intArrayOf(
            android.R.attr.button,
            com.applovin.sdk.R.attr.buttonCompat,
            com.applovin.sdk.R.attr.buttonTint,
            com.applovin.sdk.R.attr.buttonTintMode
        )
        /**
         * The five platform ids fill indexes 0 to 4, with weightSum at 4. The library divider is
         * at 5 and showDividers is last at 8. This divider is the library id, not a platform one.
         */
        @JvmField
        public val LINEAR_LAYOUT: IntArray = intArrayOf(
            android.R.attr.gravity,
            android.R.attr.orientation,
            android.R.attr.baselineAligned,
            android.R.attr.baselineAlignedChildIndex,
            android.R.attr.weightSum,
            com.applovin.sdk.R.attr.divider,
            com.applovin.sdk.R.attr.dividerPadding,
            com.applovin.sdk.R.attr.measureWithLargestChild,
            com.applovin.sdk.R.attr.showDividers
        )
        /**
         * The horizontal offset is at index 0 and the vertical offset at index 1.
         */
        @JvmField
        public val DROP_DOWN_OFFSETS: IntArray =
            intArrayOf(android.R.attr.dropDownHorizontalOffset, android.R.attr.dropDownVerticalOffset)
        /**
         * All six entries are platform ids, from enabled at 0 to checkableBehavior at 5. The same
         * ids appear in MENU_ITEM at other positions, for example id is 1 here and 2 there.
         */
        @JvmField
        public val MENU_GROUP: IntArray = intArrayOf(
            android.R.attr.enabled,
            android.R.attr.id,
            android.R.attr.visible,
            android.R.attr.menuCategory,
            android.R.attr.orderInCategory,
            android.R.attr.checkableBehavior
        )
        /**
         * The platform attributes fill indexes 0 to 12, with onClick last, and the library ones
         * follow from actionLayout at 13 to tooltipText at 22.
         */
        @JvmField
        public val MENU_ITEM: IntArray = intArrayOf(
            android.R.attr.icon,
            android.R.attr.enabled,
            android.R.attr.id,
            android.R.attr.checked,
            android.R.attr.visible,
            android.R.attr.menuCategory,
            android.R.attr.orderInCategory,
            android.R.attr.title,
            android.R.attr.titleCondensed,
            android.R.attr.alphabeticShortcut,
            android.R.attr.numericShortcut,
            android.R.attr.checkable,
            android.R.attr.onClick,
            com.applovin.sdk.R.attr.actionLayout,
            com.applovin.sdk.R.attr.actionProviderClass,
            com.applovin.sdk.R.attr.actionViewClass,
            com.applovin.sdk.R.attr.alphabeticModifiers,
            com.applovin.sdk.R.attr.contentDescription,
            com.applovin.sdk.R.attr.iconTint,
            com.applovin.sdk.R.attr.iconTintMode,
            com.applovin.sdk.R.attr.numericModifiers,
            com.applovin.sdk.R.attr.showAsAction,
            com.applovin.sdk.R.attr.tooltipText
        )
        /**
         * The platform ids fill indexes 0 to 6, ending with itemIconDisabledAlpha.
         * preserveIconSpacing is at 7 and subMenuArrow at 8.
         */
        @JvmField
        public val MENU_VIEW: IntArray = intArrayOf(
            android.R.attr.windowAnimationStyle,
            android.R.attr.itemTextAppearance,
            android.R.attr.horizontalDivider,
            android.R.attr.verticalDivider,
            android.R.attr.headerBackground,
            android.R.attr.itemBackground,
            android.R.attr.itemIconDisabledAlpha,
            com.applovin.sdk.R.attr.preserveIconSpacing,
            com.applovin.sdk.R.attr.subMenuArrow
        )
        /**
         * popupBackground is at 0, popupAnimationStyle at 1 and the library overlapAnchor at 2.
         */
        @JvmField
        public val POPUP_WINDOW: IntArray = intArrayOf(
            android.R.attr.popupBackground,
            android.R.attr.popupAnimationStyle,
            com.applovin.sdk.R.attr.overlapAnchor
        )
        /**
         * Both ids are library ids: paddingBottomNoButtons at 0 and paddingTopNoTitle at 1.
         */
        @JvmField
        public val ALERT_DIALOG_PADDING: IntArray = intArrayOf(
            com.applovin.sdk.R.attr.paddingBottomNoButtons,
            com.applovin.sdk.R.attr.paddingTopNoTitle
        )
        /**
         * There are 27 entries. The platform ids fill 0 to 6, ending with imeOptions. Library and
         * app ids then mix from animateMenuItems at 7 to voiceIcon at 26. The library layout at 17
         * is a different id from the platform layout used in ALERT_DIALOG and VIEW_STUB.
         */
        @JvmField
        public val SEARCH_VIEW: IntArray = intArrayOf(
            android.R.attr.textAppearance,
            android.R.attr.focusable,
            android.R.attr.maxWidth,
            android.R.attr.text,
            android.R.attr.hint,
            android.R.attr.inputType,
            android.R.attr.imeOptions,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.animateMenuItems,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.animateNavigationIcon,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.autoShowKeyboard,
            com.applovin.sdk.R.attr.closeIcon,
            com.applovin.sdk.R.attr.commitIcon,
            com.applovin.sdk.R.attr.defaultQueryHint,
            com.applovin.sdk.R.attr.goIcon,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.headerLayout,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.hideNavigationIcon,
            com.applovin.sdk.R.attr.iconifiedByDefault,
            com.applovin.sdk.R.attr.layout,
            com.applovin.sdk.R.attr.queryBackground,
            com.applovin.sdk.R.attr.queryHint,
            com.applovin.sdk.R.attr.searchHintIcon,
            com.applovin.sdk.R.attr.searchIcon,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.searchPrefixText,
            com.applovin.sdk.R.attr.submitBackground,
            com.applovin.sdk.R.attr.suggestionRowLayout,
            document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R.attr.useDrawerArrowDrawable,
            com.applovin.sdk.R.attr.voiceIcon
        )
        /**
         * entries is at 0, popupBackground at 1, prompt at 2, dropDownWidth at 3 and the library
         * popupTheme at 4.
         */
        @JvmField
        public val SPINNER: IntArray = intArrayOf(
            android.R.attr.entries,
            android.R.attr.popupBackground,
            android.R.attr.prompt,
            android.R.attr.dropDownWidth,
            com.applovin.sdk.R.attr.popupTheme
        )
        /**
         * There are 14 entries. textOn, textOff and thumb are the platform ids at 0 to 2, and the
         * library ids run from showText at 3 to trackTintMode at 13.
         */
        @JvmField
        public val SWITCH: IntArray = intArrayOf(
            android.R.attr.textOn,
            android.R.attr.textOff,
            android.R.attr.thumb,
            com.applovin.sdk.R.attr.showText,
            com.applovin.sdk.R.attr.splitTrack,
            com.applovin.sdk.R.attr.switchMinWidth,
            com.applovin.sdk.R.attr.switchPadding,
            com.applovin.sdk.R.attr.switchTextAppearance,
            com.applovin.sdk.R.attr.thumbTextPadding,
            com.applovin.sdk.R.attr.thumbTint,
            com.applovin.sdk.R.attr.thumbTintMode,
            com.applovin.sdk.R.attr.track,
            com.applovin.sdk.R.attr.trackTint,
            com.applovin.sdk.R.attr.trackTintMode
        )
        /**
         * android.R.attr.fontFamily at index 10 and the library fontFamily at index 12 are
         * different ids. They fill separate slots, so each must be read at its own index.
         * textLocale is the last, at index 15.
         */
        @JvmField
        public val TEXT_APPEARANCE: IntArray = intArrayOf(
            android.R.attr.textSize,
            android.R.attr.typeface,
            android.R.attr.textStyle,
            android.R.attr.textColor,
            android.R.attr.textColorHint,
            android.R.attr.textColorLink,
            android.R.attr.shadowColor,
            android.R.attr.shadowDx,
            android.R.attr.shadowDy,
            android.R.attr.shadowRadius,
            android.R.attr.fontFamily,
            android.R.attr.textFontWeight,
            com.applovin.sdk.R.attr.fontFamily,
            com.unity3d.ads.R.attr.fontVariationSettings,
            com.applovin.sdk.R.attr.textAllCaps,
            com.applovin.sdk.R.attr.textLocale
        )
        /**
         * There are 30 entries, from gravity at 0 to titleTextColor at 29. Shared ids sit at other
         * positions than in ACTION_BAR. For example, contentInsetEnd is 5 here and 3 there, so
         * indexes cannot be carried between the two arrays.
         */
        @JvmField
        public val TOOLBAR: IntArray = intArrayOf(
            android.R.attr.gravity,
            android.R.attr.minHeight,
            com.applovin.sdk.R.attr.buttonGravity,
            com.applovin.sdk.R.attr.collapseContentDescription,
            com.applovin.sdk.R.attr.collapseIcon,
            com.applovin.sdk.R.attr.contentInsetEnd,
            com.applovin.sdk.R.attr.contentInsetEndWithActions,
            com.applovin.sdk.R.attr.contentInsetLeft,
            com.applovin.sdk.R.attr.contentInsetRight,
            com.applovin.sdk.R.attr.contentInsetStart,
            com.applovin.sdk.R.attr.contentInsetStartWithNavigation,
            com.applovin.sdk.R.attr.logo,
            com.applovin.sdk.R.attr.logoDescription,
            com.applovin.sdk.R.attr.maxButtonHeight,
            com.applovin.sdk.R.attr.menu,
            com.applovin.sdk.R.attr.navigationContentDescription,
            com.applovin.sdk.R.attr.navigationIcon,
            com.applovin.sdk.R.attr.popupTheme,
            com.applovin.sdk.R.attr.subtitle,
            com.applovin.sdk.R.attr.subtitleTextAppearance,
            com.applovin.sdk.R.attr.subtitleTextColor,
            com.applovin.sdk.R.attr.title,
            com.applovin.sdk.R.attr.titleMargin,
            com.applovin.sdk.R.attr.titleMarginBottom,
            com.applovin.sdk.R.attr.titleMarginEnd,
            com.applovin.sdk.R.attr.titleMarginStart,
            com.applovin.sdk.R.attr.titleMarginTop,
            com.applovin.sdk.R.attr.titleMargins,
            com.applovin.sdk.R.attr.titleTextAppearance,
            com.applovin.sdk.R.attr.titleTextColor
        )
        /**
         * The platform theme id at 0 and the library theme id at 4 are different ids. Each fills
         * its own slot and must be read at its own index.
         */
        @JvmField
        public val THEMED_VIEW: IntArray = intArrayOf(
            android.R.attr.theme,
            android.R.attr.focusable,
            com.applovin.sdk.R.attr.paddingEnd,
            com.applovin.sdk.R.attr.paddingStart,
            com.applovin.sdk.R.attr.theme
        )
        /**
         * The platform background id is at 0, backgroundTint at 1 and backgroundTintMode at 2.
         */
        @JvmField
        public val VIEW_BACKGROUND_HELPER: IntArray = intArrayOf(
            android.R.attr.background,
            com.applovin.sdk.R.attr.backgroundTint,
            com.applovin.sdk.R.attr.backgroundTintMode
        )
        /**
         * All three are platform ids: id at 0, layout at 1 and inflatedId at 2.
         */
        @JvmField
        public val VIEW_STUB: IntArray =
            intArrayOf(android.R.attr.id, android.R.attr.layout, android.R.attr.inflatedId)
        /**
         * This is a separate object from INSTANCE, built by the same no-argument constructor.
         * Identity checks between the two are false even though they behave alike.
         */
        @JvmField
        public val SHARED_INSTANCE: AppCompatStyleables = AppCompatStyleables()

        /**
         * Throws only when condition is false. message may be null, in which case the exception
         * carries no message. The parameter order is message first, then condition.
         */
        @JvmStatic
        public fun checkArgument(message: String?, condition: Boolean) {
            // The caller builds message before the call even when condition is true, because the
            // argument is evaluated first. Example: checkArgument("bad", true) returns normally,
            // while checkArgument("bad", false) throws with "bad".
            if (!condition) {
                throw IllegalArgumentException(message)
            }
        }

        /**
         * Always uses the fixed message "Argument must not be null", whatever the argument stands
         * for. Nothing is returned, so callers keep their own reference.
         */
        @JvmStatic
        public fun checkNotNull(`object`: Any?) {
            // Comparing with the null literal checks the reference only and never calls equals.
            // Any non-null value passes, including an empty string or an empty collection.
            if (`object` == null) {
                throw NullPointerException("Argument must not be null")
            }
        }

        /**
         * The record id alone picks the path. With id -4093 the record goes through the group
         * checks and the method returns from there. With any other id it is tested for a child
         * with id -4086, and a record that matches neither path yields null.
         */
        @JvmStatic
        public fun createShapeFromRecord(record: EscherContainerRecord): Shape? {
            // Kotlin will not compare a Short with an Int literal using ==, so each literal below
            // is converted with toShort before the comparison.
            val recordId: Short = record.getRecordId()
            // shape stays null unless a branch assigns it, and that null is what the method
            // returns when no shape applies.
            var shape: Shape? = null
            // A record with id -4093 always ends in this branch and returns from it, so its child
            // -4086 is never checked. The result is either a GroupShape or null.
            if (recordId == (-4093).toShort()) {
                // getChild(0) must exist and be an EscherContainerRecord, or the cast throws
                // before any fallback is reached. That throw is outside the try below.
                val optRecord: EscherRecord? = com.google.ads.mediation.unity.b_2.l(
                    record.getChild(0) as EscherContainerRecord,
                    -3806
                )
                // optRecord is whatever b_2.l returns for the first child and -3806. Only whether
                // it is null and, when it is present, its serialized properties affect the
                // outcome.
                if (optRecord != null) {
                    // Any failure while parsing or reading the property falls back to GroupShape.
                    // This includes an empty property list on get(0) and a first property that is
                    // not an EscherSimpleProperty.
                    try {
                        // The bytes from optRecord.serialize() are parsed again by a fresh
                        // EscherPropertyFactory, and only element 0 of the resulting list is used.
                        val property: EscherSimpleProperty = EscherPropertyFactory()
                            .createProperties(optRecord.serialize(), 8, optRecord.getInstance())
                            .get(0) as EscherSimpleProperty
                        // Only the first parsed property is examined. The exact pair number 927
                        // with value 1 leaves shape null, so the caller gets null rather than a
                        // group. Any other number or value gives a GroupShape.
                        if (property.getPropertyNumber() != 927 || property.getPropertyValue() != 1) {
                            // GroupShape is always built from the outer record passed in, never
                            // from optRecord or the child container.
                            shape = GroupShape(record)
                        }
                    } catch (ex: Exception) {
                        // Only Exception and its subclasses are caught. An Error raised while
                        // parsing goes up to the caller rather than falling back to GroupShape.
                        shape = GroupShape(record)
                    }
                } else {
                    // With no optRecord found there is nothing to veto grouping, so the record
                    // becomes a GroupShape.
                    shape = GroupShape(record)
                }
                // Callers have to handle null from this path as well as from the final return.
                return shape
            }
            // The cast runs on whatever child has id -4086. A non-null child of another type
            // throws ClassCastException instead of yielding null. With no such child, shape is
            // still null here.
            return if (record.getChildById((-4086).toShort()) as EscherSpRecord? != null) SimpleShape(record) else shape
        }
    }
}
