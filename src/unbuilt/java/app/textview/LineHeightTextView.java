/*
 * A text view that resolves a line height from styled attributes when AttrResolver reports
 * textAppearanceLineHeightEnabled as true. The constructor first checks the view's own attributes.
 * If they hold no line height, it applies one from the text appearance resource they reference.
 * setTextAppearance repeats the same appearance lookup each time a new appearance is set.
 */
package app.textview;

import app.color.ColorStyleables;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R;

import styling.AttrResolver;
import styling.DimensionResolver;

import theme.ThemeOverlay;

public final class LineHeightTextView extends AppCompatTextView {
    public LineHeightTextView(Context context, AttributeSet attributeSet) {
        // The themed context is built before super runs, so getContext below returns it and all
        // attributes resolve against that theme.
        super(ThemeOverlay.wrap(context, attributeSet, android.R.attr.textViewStyle, 0), attributeSet, android.R.attr.textViewStyle);
        Context themedContext = getContext();
        if (AttrResolver.resolveBoolean(themedContext, true, R.attr.textAppearanceLineHeightEnabled)) {
            Resources.Theme theme = themedContext.getTheme();
            int[] textViewAttrs = ColorStyleables.TEXT_VIEW;
            TypedArray attributes = theme.obtainStyledAttributes(attributeSet, textViewAttrs, android.R.attr.textViewStyle, 0);
            int[] lineHeightIndices = {1, 2};
            int lineHeight = -1;
            // Tries index 1, then index 2, and stops at the first non-negative size. For example,
            // if index 1 gives -1 and index 2 gives 24, lineHeight ends as 24; if both give -1 it
            // stays -1.
            for (int index = 0; index < 2 && lineHeight < 0; index++) {
                lineHeight = DimensionResolver.getDimensionPixelSize(themedContext, attributes, lineHeightIndices[index], -1);
            }
            // Recycled before the fallback below, which obtains a fresh array rather than reusing
            // this one.
            attributes.recycle();
            boolean hasLineHeight = lineHeight != -1;
            // Without a line height on the view itself, take it from its text appearance.
            if (!hasLineHeight) {
                TypedArray appearanceAttributes = theme.obtainStyledAttributes(attributeSet, textViewAttrs, android.R.attr.textViewStyle, 0);
                // Index 0 is read as a resource id that applyLineHeight then reads as a text
                // appearance; -1 means none is referenced and nothing is applied.
                int resourceId = appearanceAttributes.getResourceId(0, -1);
                appearanceAttributes.recycle();
                if (resourceId != -1) {
                    applyLineHeight(resourceId, theme);
                }
            }
        }
    }

    /**
     * Reads indices 1 and 2 of the given style in order. The line height is set only when one of
     * them yields a non-negative size, so a style without one leaves the current height unchanged.
     */
    public final void applyLineHeight(int resId, Resources.Theme theme) {
        TypedArray attributes = theme.obtainStyledAttributes(resId, ColorStyleables.TEXT_APPEARANCE);
        Context context = getContext();
        int[] lineHeightIndices = {1, 2};
        int lineHeight = -1;
        for (int index = 0; index < 2 && lineHeight < 0; index++) {
            lineHeight = DimensionResolver.getDimensionPixelSize(context, attributes, lineHeightIndices[index], -1);
        }
        attributes.recycle();
        if (lineHeight < 0) {
            return;
        }
        setLineHeight(lineHeight);
    }

    @Override
    public final void setTextAppearance(Context context, int resId) {
        // The superclass applies the appearance first, and the line height from the same resource
        // is then set on top of it.
        super.setTextAppearance(context, resId);
        if (AttrResolver.resolveBoolean(context, true, R.attr.textAppearanceLineHeightEnabled)) {
            applyLineHeight(resId, context.getTheme());
        }
    }
}
