/*
 * Binds the home screen layout to seventeen typed fields: six tile containers with their labels,
 * two image controls, the banner frame, the tab strip and the ViewPager2 pager. Only a bind entry
 * point exists, so the caller inflates the layout itself and passes its root in. bind looks up
 * every id under that root in declaration order. It either returns a binding whose fields are all
 * non-null or throws on the first missing id. The fields are final and set once, so a binding
 * describes exactly one inflated tree.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R;

/**
 * Views of layout activity_home: the file-type tiles, the Recent/Favorite tabs and the banner slot.
 */
public final class ActivityHomeBinding {
    /**
     * Private; callers reach the root only through getRoot.
     */
    private final LinearLayout rootView;

    /**
     * Six tile containers, each paired with the tv field that carries the same suffix (allfile,
     * doc, pdf, ppt, txt, xls).
     */
    public final LinearLayout containerAllfile;
    public final LinearLayout containerDoc;
    public final LinearLayout containerPdf;
    public final LinearLayout containerPpt;
    public final LinearLayout containerTxt;
    public final LinearLayout containerXls;
    public final ImageView icRmAd;
    public final ImageView ivSetting;
    /**
     * Despite the ll prefix, this view is a FrameLayout, and bind casts it as one.
     */
    public final FrameLayout llAd;
    public final TabLayout tab;
    public final TextView tvAllfile;
    public final TextView tvDoc;
    public final TextView tvPdf;
    public final TextView tvPpt;
    public final TextView tvTxt;
    public final TextView tvXls;
    /**
     * Paired in the layout with tab; nothing in this class connects the two.
     */
    public final ViewPager2 vp;

    /**
     * Private, so bind is the only way to get an instance, and bind passes only non-null views.
     */
    private ActivityHomeBinding(LinearLayout rootView, LinearLayout containerAllfile, LinearLayout containerDoc, LinearLayout containerPdf, LinearLayout containerPpt, LinearLayout containerTxt, LinearLayout containerXls, ImageView icRmAd, ImageView ivSetting, FrameLayout llAd, TabLayout tab, TextView tvAllfile, TextView tvDoc, TextView tvPdf, TextView tvPpt, TextView tvTxt, TextView tvXls, ViewPager2 vp) {
        this.rootView = rootView;
        this.containerAllfile = containerAllfile;
        this.containerDoc = containerDoc;
        this.containerPdf = containerPdf;
        this.containerPpt = containerPpt;
        this.containerTxt = containerTxt;
        this.containerXls = containerXls;
        this.icRmAd = icRmAd;
        this.ivSetting = ivSetting;
        this.llAd = llAd;
        this.tab = tab;
        this.tvAllfile = tvAllfile;
        this.tvDoc = tvDoc;
        this.tvPdf = tvPdf;
        this.tvPpt = tvPpt;
        this.tvTxt = tvTxt;
        this.tvXls = tvXls;
        this.vp = vp;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Public because this class has no inflate method; rootView must be the root of an
     * already-inflated home layout. The lookup order decides which id is reported when several are
     * missing: if both tab and vp are absent, the search stops at tab and the message names tab.
     */
    public static ActivityHomeBinding bind(View rootView) {
        // The id of the first view the layout lacks goes into the exception.
        int id;
        // A break jumps past the return straight to the exception code, so that code runs only
        // when a lookup has failed.
        missingId: {
            id = R.id.container_allfile;
            LinearLayout containerAllfile = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (containerAllfile == null) {
                break missingId;
            }
            id = R.id.container_doc;
            LinearLayout containerDoc = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (containerDoc == null) {
                break missingId;
            }
            id = R.id.container_pdf;
            LinearLayout containerPdf = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (containerPdf == null) {
                break missingId;
            }
            id = R.id.container_ppt;
            LinearLayout containerPpt = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (containerPpt == null) {
                break missingId;
            }
            id = R.id.container_txt;
            LinearLayout containerTxt = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (containerTxt == null) {
                break missingId;
            }
            id = R.id.container_xls;
            LinearLayout containerXls = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (containerXls == null) {
                break missingId;
            }
            id = R.id.ic_rm_ad;
            ImageView icRmAd = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icRmAd == null) {
                break missingId;
            }
            id = R.id.iv_setting;
            ImageView ivSetting = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivSetting == null) {
                break missingId;
            }
            id = R.id.ll_ad;
            FrameLayout llAd = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (llAd == null) {
                break missingId;
            }
            id = R.id.tab;
            TabLayout tab = (TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (tab == null) {
                break missingId;
            }
            id = R.id.tv_allfile;
            TextView tvAllfile = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAllfile == null) {
                break missingId;
            }
            id = R.id.tv_doc;
            TextView tvDoc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDoc == null) {
                break missingId;
            }
            id = R.id.tv_pdf;
            TextView tvPdf = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPdf == null) {
                break missingId;
            }
            id = R.id.tv_ppt;
            TextView tvPpt = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPpt == null) {
                break missingId;
            }
            id = R.id.tv_txt;
            TextView tvTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTxt == null) {
                break missingId;
            }
            id = R.id.tv_xls;
            TextView tvXls = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvXls == null) {
                break missingId;
            }
            id = R.id.vp;
            ViewPager2 vp = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (vp == null) {
                break missingId;
            }
            // The root is cast only after every child lookup succeeds, so a root of another type
            // fails here with ClassCastException rather than with the missing-id message.
            return new ActivityHomeBinding((LinearLayout) rootView, containerAllfile, containerDoc, containerPdf, containerPpt, containerTxt, containerXls, icRmAd, ivSetting, llAd, tab, tvAllfile, tvDoc, tvPdf, tvPpt, tvTxt, tvXls, vp);
        }
        // getResourceName turns the int id into a package:type/name string for the message; it
        // throws Resources.NotFoundException if these resources don't know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is reported as an unchecked NullPointerException, so a caller handling a
        // layout mismatch must catch that type.
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
