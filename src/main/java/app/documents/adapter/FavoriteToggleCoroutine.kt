package app.documents.adapter

import app.documentlist.DocumentRepository
import com.norvarex.documentreader.model.DocumentModel

fun FavoriteToggleCoroutine(model: DocumentModel) {
    // Flips favorite state based on the model's current flag.
    if (model.isFavorite) {
        DocumentRepository.removeFavorite(model)
    } else {
        DocumentRepository.addFavorite(model)
    }
}
