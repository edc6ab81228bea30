/*
 * Shows a list of documents in a RecyclerView. The full list lives in documents, and the shown
 * subset lives in filteredDocuments, which getItemCount and onBindViewHolder read. updateSearch
 * filters by path on ioScope, then swaps filteredDocuments on the main thread. reloadDocuments
 * sorts the subset in place, then posts a redraw. Both set isSearching, which makes
 * refreshList(false) keep the subset and stops ad slots from appearing. Row taps go to the
 * listener, and favorite taps go through DocumentRepository on ioScope before the row is rebound.
 */
package app.documents.adapter

import analytics.BaseAppActivity
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.RecyclerView
import app.documentlist.DocumentItemListener
import app.documentlist.DocumentRepository
import app.documentlist.DocumentUtils
import com.airbnb.lottie.LottieAnimationView
import com.norvarex.documentreader.model.DocumentModel
import core.ads.objects.NativeAdBuilder
import databinding.ItemDocumentBinding
import document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import sorting.FilterType
import sorting.SortType

/**
 * When activity is null, ad rows still have their slot made visible, but no ad is requested. adTag
 * is passed to the ads manager, with null turned into an empty tag.
 */
class DocumentAdapter(
    listDocument: ArrayList<DocumentModel>,
    listener: DocumentItemListener,
    val activity: Activity?,
    val tintColorRes: Int,
    val adTag: String?
) : RecyclerView.Adapter<DocumentAdapter.DocumentViewHolder>() {

    /**
     * This is the caller's list object itself, not a copy, so refreshList and updateSearch see
     * whatever the caller has since changed in it.
     */
    val documents: List<DocumentModel> = listDocument
    val listener: DocumentActionListener = listener

    /**
     * Set during a search or a sort. While true, refreshList(false) only redraws and
     * onBindViewHolder shows no ad slot.
     */
    var isSearching = false
    /**
     * The document the user last tapped. animateFavorite plays the heart animation only for this
     * one and then clears it.
     */
    private var selectedDocument: DocumentModel? = null

    /**
     * Rows slide in only when their position is above the last bound one. For example, binding 5
     * then 6 animates 6, but binding 4 afterwards does not.
     */
    private var lastAnimatedPosition = -1
    /**
     * Both scopes share this SupervisorJob, so one failed coroutine does not cancel the other
     * launched tasks.
     */
    private val job = SupervisorJob()
    val mainScope = CoroutineScope(Dispatchers.Main + job)
    // One task at a time: sorts and searches rearrange filteredDocuments in place.
    @OptIn(ExperimentalCoroutinesApi::class)
    val ioScope = CoroutineScope(Dispatchers.IO.limitedParallelism(1) + job)

    /**
     * Starts as a full copy of documents (see init). Every position the RecyclerView uses indexes
     * this list.
     */
    val filteredDocuments = arrayListOf<DocumentModel>()

    /**
     * sortField and sortOrder are read only by reloadDocuments, so changing them takes effect on
     * its next call.
     */
    var sortField = FilterType.Name
    var sortOrder = SortType.Ascending

    init {
        filteredDocuments.addAll(documents)
    }


    /**
     * With keepFilter true or a search running, the current subset is kept and only redrawn.
     * Otherwise the subset is reset to every document.
     */
    fun refreshList(keepFilter: Boolean) {
        if (!keepFilter && !isSearching) {
            filteredDocuments.clear()
            filteredDocuments.addAll(documents)
        }
        notifyDataSetChanged()
    }

    /**
     * Documents are matched by path. A shown match redraws only that row. A match that exists only
     * in the full list goes through refreshList(fromSearch), so fromSearch true keeps the current
     * filter. With no match, nothing happens. The UI work is posted to mainScope, so any thread
     * may call this.
     */
    fun updateDocument(model: DocumentModel, fromSearch: Boolean) {
        val filteredIndex = filteredDocuments.indexOfFirst {
            it.path == model.path
        }

        if (filteredIndex > -1) {
            mainScope.launch {
                listener.onListChanged()
                notifyItemChanged(filteredIndex)
            }
        } else {
            val index = documents.indexOfFirst {
                it.path == model.path
            }

            if (index > -1) {
                mainScope.launch {
                    refreshList(fromSearch)
                    listener.onListChanged()
                }
            }
        }
    }

    /**
     * Sorts the shown subset by sortField, reversed for Descending.
     */
    fun reloadDocuments() {
        // Raised before sorting so binds in the meantime show no ads. It is lowered only inside
        // the main-thread block below, after the redraw request.
        isSearching = true
        try {
            // Date, and any field added later, sorts by modification time
            when (sortField) {
                FilterType.Name -> {
                    if (filteredDocuments.size > 1) filteredDocuments.sortWith(NameComparator())
                }
                FilterType.Size -> {
                    if (filteredDocuments.size > 1) filteredDocuments.sortWith(SizeComparator())
                }
                else -> {
                    if (filteredDocuments.size > 1) filteredDocuments.sortWith(ModifiedTimeComparator())
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Descending is built by reversing the ascending result, so names A, B, C become C, B, A.
        if (sortOrder == SortType.Descending)
            filteredDocuments.reverse()
        mainScope.launch {
            notifyDataSetChanged()
            listener.onSearchEnded()
            isSearching = false
        }
    }

    /**
     * The current isFavorite value chooses between removing and adding. It runs on ioScope from
     * the favorite click.
     */
    private fun toggleFavorite(model: DocumentModel) {
        if (model.isFavorite) {
            DocumentRepository.removeFavorite(model)
        } else {
            DocumentRepository.addFavorite(model)
        }
    }

    /**
     * For the row just tapped, the Lottie heart plays forward at 1.5x when the document is now a
     * favorite. Otherwise it plays backwards at -1.5x over frames 0 to 30. Every other row waits
     * 50 ms, then snaps to the last or first frame without playing. UI changes are posted to
     * mainScope.
     */
    private suspend fun animateFavorite(model: DocumentModel, holder: DocumentViewHolder) {
        if (selectedDocument?.path == model.path) {
            selectedDocument = null
            if (model.isFavorite) {
                mainScope.launch {
                    holder.binding.ivFavorite.apply {
                        speed = 1.5f
                        playAnimation()
                    }
                }
            } else {
                mainScope.launch {
                    holder.binding.ivFavorite.apply {
                        speed = -1.5f
                        setMinAndMaxFrame(0, 30)
                        playAnimation()
                    }
                }
            }
        } else {
            delay(50L)
            mainScope.launch {
                if (model.isFavorite) {
                    holder.binding.ivFavorite.frame = holder.binding.ivFavorite.maxFrame.toInt()
                } else {
                    holder.binding.ivFavorite.frame = 0
                }
            }
        }
    }

    /**
     * A non-null query filters on ioScope by a case-sensitive substring match on path, skipping
     * documents whose path is null. A null query restores the full list at once on the caller's
     * thread.
     */
    fun updateSearch(query: String?) {
        query?.let {
            listener.onSearchStarted()
        }
        query?.let {
            // The loop fills a separate list, so filteredDocuments is never half-built while rows
            // are being bound.
            ioScope.launch {
                isSearching = true
                val newDocuments = ArrayList<DocumentModel>()
                for (document in documents) {
                    document.path?.let {
                        if (it.indexOf(query) > -1) {
                            newDocuments.add(document)
                        }
                    }
                }
                mainScope.launch {
                    // The shown list changes there too, so its size and the redraw stay together.
                    filteredDocuments.clear()
                    filteredDocuments.addAll(newDocuments)
                    isSearching = false
                    notifyDataSetChanged()
                    listener.onSearchEnded()
                }
            }
        } ?: run {
            isSearching = false
            filteredDocuments.clear()
            filteredDocuments.addAll(documents)
            notifyDataSetChanged()
            listener.onSearchEnded()
        }
    }


    override fun getItemCount(): Int {
        return filteredDocuments.size
    }

    /**
     * Each view is looked up in a fixed order. missingId is advanced before each lookup, so when
     * the lookup for iv_icon fails, the exception names iv_icon.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_document, parent, false)
        // Look up every item view and report the first one missing from the layout
        var missingId = R.id.container_item
        val containerItem = ViewBindings.findChildViewById(view, R.id.container_item) as LinearLayout?
        if (containerItem != null) {
            missingId = R.id.iv_favorite
            val ivFavorite = ViewBindings.findChildViewById(view, R.id.iv_favorite) as LottieAnimationView?
            if (ivFavorite != null) {
                missingId = R.id.iv_icon
                val ivIcon = ViewBindings.findChildViewById(view, R.id.iv_icon) as ImageView?
                if (ivIcon != null) {
                    missingId = R.id.iv_more
                    val ivMore = ViewBindings.findChildViewById(view, R.id.iv_more) as ImageView?
                    if (ivMore != null) {
                        missingId = R.id.layout_ads
                        val layoutAds = ViewBindings.findChildViewById(view, R.id.layout_ads) as FrameLayout?
                        if (layoutAds != null) {
                            // root_view_main is only checked for presence. The binding uses the
                            // inflated root itself, cast to ConstraintLayout.
                            missingId = R.id.root_view_main
                            if ((ViewBindings.findChildViewById(view, R.id.root_view_main) as ConstraintLayout?) != null) {
                                missingId = R.id.tv_info
                                val tvInfo = ViewBindings.findChildViewById(view, R.id.tv_info) as TextView?
                                if (tvInfo != null) {
                                    missingId = R.id.tv_name
                                    val tvName = ViewBindings.findChildViewById(view, R.id.tv_name) as TextView?
                                    if (tvName != null) {
                                        val binding = ItemDocumentBinding(
                                            view as ConstraintLayout,
                                            containerItem,
                                            ivFavorite,
                                            ivIcon,
                                            ivMore,
                                            layoutAds,
                                            tvInfo,
                                            tvName
                                        )
                                        return DocumentViewHolder(binding)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    /**
     * Binds the row at position in filteredDocuments. Any exception while binding is caught below,
     * so a bad row does not stop the list from drawing.
     */
    override fun onBindViewHolder(holder: DocumentViewHolder, position: Int) {
        try {
            if (filteredDocuments.isEmpty()) {
                holder.binding.containerItem.visibility = View.GONE
            } else {
                val currentDoc = filteredDocuments[position]
                holder.binding.containerItem.visibility = View.VISIBLE

                // Every ninth row carries a native ad, except while searching
                if ((position % 9 == 0) && !isSearching) {
                    // Positions 0, 9, 18 and so on get an ad slot, because position % 9 is zero
                    // there.
                    holder.binding.layoutAds.visibility = View.VISIBLE

                    activity?.let {
                        // The shared app instance is pointed at this adapter's activity before
                        // each ad load.
                        val app = BaseAppActivity.getInstance()
                        app.currentActivity = it
                        app.adsManager.loadAdWithListener(
                            adTag.orEmpty(),
                            holder.binding.layoutAds,
                            NativeAdBuilder(it)
                        ) {
                            // Only a failed ad calls back: its slot is hidden, the row stays.
                            mainScope.launch {
                                holder.binding.layoutAds.visibility = View.GONE
                            }
                        }
                    }
                } else {
                    // Recycled holders may still hold an ad from an earlier ad position, so non-ad
                    // rows drop those views.
                    holder.binding.layoutAds.removeAllViewsInLayout()
                    holder.binding.layoutAds.visibility = View.GONE
                }

                // Apply animation
                if (position > lastAnimatedPosition) {
                    val animation = AnimationUtils.loadAnimation(
                        holder.binding.root.context, R.anim.up_from_bottom
                    )
                    holder.itemView.startAnimation(animation)
                }
                // Updated on every bind, including scrolling back up. This keeps the high-water
                // comparison tied to the most recent bind.
                lastAnimatedPosition = position

                // The icon and info text are both derived from the path. With a null path this
                // whole block is skipped.
                currentDoc.path?.let {
                    holder.binding.ivIcon.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            holder.itemView.resources,
                            DocumentUtils.getItemIcon(DocumentUtils.getFileType(it)),
                            null
                        )
                    )

                    holder.binding.tvName.text = currentDoc.name

                    holder.binding.tvInfo.text = DocumentUtils.getFileInfo(it)

                    // The static image is set first. animateFavorite then sets the Lottie frame or
                    // plays the transition for the tapped row.
                    if (currentDoc.isFavorite) {
                        holder.binding.ivFavorite.setImageResource(R.drawable.ic_favorite_added)
                    } else {
                        holder.binding.ivFavorite.setImageResource(R.drawable.ic_favorite)
                    }
                    mainScope.launch { animateFavorite(currentDoc, holder) }
                }


                // add click listeners
                holder.binding.containerItem.setOnClickListener {
                    // The position captured at bind time is checked against the current size,
                    // because a search or refresh may have shrunk the list since.
                    if (position < filteredDocuments.size) {
                        selectedDocument = filteredDocuments[position]
                        listener.onItemSelected(filteredDocuments[position])
                    }
                }

                holder.binding.ivMore.setOnClickListener {
                    selectedDocument = currentDoc
                    listener.onItemMoreClicked(currentDoc)
                }

                // The repository (and its database) flips the flag off the main thread. The row is
                // then rebound so its icon is reloaded.
                holder.binding.ivFavorite.setOnClickListener {
                    // Marking this document as selected makes the rebind below play the heart
                    // animation through animateFavorite, instead of snapping to a frame.
                    selectedDocument = currentDoc
                    ioScope.launch {
                        toggleFavorite(currentDoc)

                        mainScope.launch {
                            notifyItemChanged(position)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // A row that could not be bound shows nothing of the document it held before.
            holder.binding.containerItem.visibility = View.GONE
        }
    }


    override fun onViewDetachedFromWindow(holder: DocumentViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Stops any slide-in still running, so it does not carry over when the holder is reused.
        holder.itemView.clearAnimation()
    }

    inner class DocumentViewHolder(val binding: ItemDocumentBinding) :
        RecyclerView.ViewHolder(binding.root)

    // Interface to listen for item, search and list events
    interface DocumentActionListener {
        fun onItemSelected(document: DocumentModel)
        fun onItemMoreClicked(document: DocumentModel)
        /**
         * onSearchStarted fires only for a non-null query. onSearchEnded fires after each filtered
         * search, each reset to the full list and each sort.
         */
        fun onSearchStarted()
        fun onSearchEnded()
        fun onListChanged()
    }
}
