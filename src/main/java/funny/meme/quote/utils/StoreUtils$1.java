package funny.meme.quote.utils;

import com.google.gson.reflect.TypeToken;

import funny.meme.quote.model.Favorite;

/**
 * Carries Favorite as the target type when loadFavorites parses JSON.
 */
class StoreUtils$1 extends TypeToken<Favorite> {
    public StoreUtils$1() {}
}
