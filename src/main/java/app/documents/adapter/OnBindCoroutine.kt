package app.documents.adapter

import com.norvarex.documentreader.model.DocumentModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun OnBindCoroutine(adapter: DocumentAdapter, model: DocumentModel, holder: DocumentViewHolder) {
    // Only the document just toggled animates, and clearing the selection makes later binds snap
    // instead.
    if (adapter.selectedDocument?.path == model.path) {
        adapter.selectedDocument = null
        if (model.isFavorite) {
            adapter.mainScope.launch {
                holder.binding.animationView.apply {
                    speed = 1.5f
                    playAnimation()
                }
            }
        } else {
            adapter.mainScope.launch {
                holder.binding.animationView.apply {
                    // A negative speed plays frames 0 to 30 backwards, undoing the favorite
                    // animation.
                    speed = -1.5f
                    setMinAndMaxFrame(0, 30)
                    playAnimation()
                }
            }
        }
    } else {
        // Other binds wait 50 ms, then jump to the end or start frame.
        delay(50L)
        adapter.mainScope.launch {
            if (model.isFavorite) {
                holder.binding.animationView.frame = holder.binding.animationView.maxFrame.toInt()
            } else {
                holder.binding.animationView.frame = 0
            }
        }
    }
}
