package funny.meme.quote.utils;

import com.google.gson.reflect.TypeToken;

import funny.meme.quote.model.Preload;

/**
 * Carries Preload as the target type when loadPreloads parses JSON.
 */
class StoreUtils$2 extends TypeToken<Preload> {
    public StoreUtils$2() {}
}
