package app.documents.adapter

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
import androidx.lifecycle.o0_2
import androidx.recyclerview.widget.RecyclerView
import app.color.FileWriter
import app.databinding.ItemDocumentBinding
import app.documentlist.DocumentItemListener
import app.documentlist.DocumentUtils
import app.sorting.FilterType
import app.sorting.SortType
import com.airbnb.lottie.LottieAnimationView
import com.norvarex.documentreader.model.DocumentModel
import core.ads.objects.LoadingActivity
import core.ads.objects.NativeAdBuilder
import document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Rows come from filteredDocuments, a path-search subset of documents. Ad slots are mixed into
 * rows at fixed positions.
 */
class DocumentAdapter(
    listDocument: ArrayList<DocumentModel>,
    listener: DocumentItemListener,
    val adsHelper: LoadingActivity?,
    val adInterval: Int,
    val adTag: String?
) : RecyclerView.Adapter<DocumentAdapter.DocumentViewHolder>() {

    /**
     * This is the caller's list itself, so later changes to it show up on the next refresh.
     */
    val documents: List<DocumentModel> = listDocument
    val listener: DocumentActionListener = listener

    open var isSearching = false
    private var selectedDocument: DocumentModel? = null

    private var lastAnimatedPosition = -1
    private val job = FileWriter.newJob()
    val mainScope = CoroutineScope(Dispatchers.Main + job)
    private val ioScope = CoroutineScope(Dispatchers.IO + job)

    val filteredDocuments = arrayListOf<DocumentModel>()

    var sortField = FilterType.Name
    var sortOrder = SortType.Ascending

    /**
     * Start unfiltered so every document shows before any search.
     */
    init {
        filteredDocuments.addAll(documents)
    }


    /**
     * When keepFilter is true or a search is running, the current subset is kept and only redrawn.
     * Otherwise the subset is reset to the full list.
     */
    fun refreshList(keepFilter: Boolean) {
        if (!keepFilter && !isSearching) {
            filteredDocuments.clear()
            filteredDocuments.addAll(documents)
        }
        notifyDataSetChanged()
    }

    /**
     * A null query restores the full list at once. A non-null query filters on the IO scope.
     * Matching is a case-sensitive substring test on the path. An empty query matches every
     * document that has a path, since indexOf("") is 0.
     */
    fun updateSearch(query: String?) {
        // onSearchStarted fires only for a non-null query. onSearchEnded fires on both branches.
        query?.let {
            listener.onSearchStarted()
        }
        query?.let {
            ioScope.launch {
                isSearching = true
                filteredDocuments.clear()
                // Matches are gathered apart and added in one call.
                val newDocuments = ArrayList<DocumentModel>()
                for (document in documents) {
                    document.path?.let {
                        if (it.indexOf(query) > -1) {
                            newDocuments.add(document)
                        }
                    }
                }
                filteredDocuments.addAll(newDocuments)
                // Redraw and listener callbacks must run on the main thread.
                mainScope.launch {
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

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_document, parent, false)
        // Look up every item view and report the first one missing from the layout
        var missingId = R.id.container_item
        val containerItem = o0_2.g(R.id.container_item, view) as LinearLayout?
        if (containerItem != null) {
            missingId = R.id.iv_favorite
            val ivFavorite = o0_2.g(R.id.iv_favorite, view) as LottieAnimationView?
            if (ivFavorite != null) {
                missingId = R.id.iv_icon
                val ivIcon = o0_2.g(R.id.iv_icon, view) as ImageView?
                if (ivIcon != null) {
                    missingId = R.id.iv_more
                    val ivMore = o0_2.g(R.id.iv_more, view) as ImageView?
                    if (ivMore != null) {
                        missingId = R.id.layout_ads
                        val layoutAds = o0_2.g(R.id.layout_ads, view) as FrameLayout?
                        if (layoutAds != null) {
                            missingId = R.id.root_view_main
                            if ((o0_2.g(R.id.root_view_main, view) as ConstraintLayout?) != null) {
                                missingId = R.id.tv_info
                                val tvInfo = o0_2.g(R.id.tv_info, view) as TextView?
                                if (tvInfo != null) {
                                    missingId = R.id.tv_name
                                    val tvName = o0_2.g(R.id.tv_name, view) as TextView?
                                    if (tvName != null) {
                                        // The inflated root must be a ConstraintLayout, or this
                                        // cast throws.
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
        // missingId holds the last ID tried, which is the first lookup that returned null.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun onBindViewHolder(holder: DocumentViewHolder, position: Int) {
        val document = filteredDocuments
        try {
            // An empty subset hides the row content instead of indexing into it.
            if (document.isEmpty()) {
                holder.binding.containerItem.visibility = View.GONE
            } else {
                val currentDoc = document[position]

                // Every ninth row carries a native ad, except while searching
                if ((position % 9 == 0) && !isSearching) {
                    // Positions 0, 9, 18 and so on get the ad slot. The row still binds its
                    // document as well.
                    holder.binding.layoutAds.visibility = View.VISIBLE

                    adsHelper?.let {
                        val app = it.app
                        app.currentActivity = it
                        app.adsManager.showNativeAd(
                            adTag,
                            holder.binding.layoutAds,
                            NativeAdBuilder(it)
                        ) {
                            // The document is found again by value, because rows may have shifted
                            // since binding. For example, removing index 5 of 21 rows rebinds the
                            // 15 rows after it.
                            mainScope.launch {
                                val index = filteredDocuments.indexOf(currentDoc)
                                if (index > -1) {
                                    filteredDocuments.removeAt(index)
                                    notifyItemRemoved(index)
                                    notifyItemRangeChanged(
                                        index,
                                        filteredDocuments.size - index
                                    )
                                }
                            }
                        }
                    }
                } else {
                    // A recycled holder may still hold an ad from an earlier position, so the slot
                    // is emptied and hidden.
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
                lastAnimatedPosition = position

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

                    ioScope.launch {

                        // A non-null lookup result means the path is stored as a favorite.
                        val favExists = MainApp.application.roomDatabase.documentDao()
                            .checkFavoriteDocumentExist(currentDoc.path!!) != null

                        if (favExists) {
                            holder.binding.ivFavorite.setImageResource(R.drawable.ic_favorite_added)
                        } else {
                            holder.binding.ivFavorite.setImageResource(R.drawable.ic_favorite)
                        }
                    }
                }


                // add click listeners
                holder.binding.containerItem.setOnClickListener {
                    // The position was captured at bind time. Rows removed since then can leave it
                    // past the end.
                    if (position < filteredDocuments.size) {
                        selectedDocument = filteredDocuments[position]
                        listener.onItemSelected(filteredDocuments[position])
                    }
                }

                holder.binding.ivMore.setOnClickListener {
                    selectedDocument = filteredDocuments[position]
                    listener.onItemMoreClicked(filteredDocuments[position])
                }

                // The same lookup decides whether to delete or add. The row is then rebound so its
                // icon is reloaded.
                holder.binding.ivFavorite.setOnClickListener {
                    mainScope.launch {
                        val isFavorite = MainApp.application.roomDatabase.documentDao()
                            .checkFavoriteDocumentExist(currentDoc.path!!) != null

                        if (isFavorite) {
                            MainApp.application.roomDatabase.documentDao()
                                .deleteFavoriteDocument(FavoriteDocument(path = currentDoc.path!!))
                        } else {
                            // Add to favorites
                            val faveDoc = FavoriteDocument(path = currentDoc.path!!)
                            MainApp.application.roomDatabase.documentDao()
                                .addFavoriteDocument(faveDoc)
                        }

                        notifyItemChanged(position)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun onViewDetachedFromWindow(holder: DocumentViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // This stops an animation begun before detach from carrying over when the view is reused.
        holder.itemView.clearAnimation()
    }

    inner class DocumentViewHolder(val binding: ItemDocumentBinding) :
        RecyclerView.ViewHolder(binding.root)

    // Interface to listen for item, search and list events
    interface DocumentActionListener {
        fun onItemSelected(document: DocumentModel)
        fun onItemMoreClicked(document: DocumentModel)
        fun onSearchStarted()
        fun onSearchEnded()
        fun onListChanged()
    }
}
