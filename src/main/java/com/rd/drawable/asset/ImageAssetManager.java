/*
 * Resolves image ids to drawable assets through two byte-bounded LRU caches: 40 MiB for timeline
 * loads and 20 MiB for ids registered as direct. A lookup checks the matching cache, then the
 * ImageAssetInfo for the id, then the delegate, and finally decodes the file from folder, either
 * an absolute path or the app assets. Bitmaps that are removed or replaced in a cache are
 * recycled, so drawers lock a bitmap and check isRecycled before using it. File names that failed
 * to open are remembered and not retried until clear.
 */
package com.rd.drawable.asset;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.LruCache;

import com.rd.drawable.ImageAssetDelegate;
import com.rd.drawable.ImageAssetInfo;
import com.rd.lib.utils.LogUtil;
import com.rd.vecore.graphics.BitmapEx;
import com.rd.vecore.graphics.BitmapExFactory;
import com.rd.vecore.models.AEFragmentInfo;
import com.rd.vecore.models.aefragment.AEFragmentResult;
import com.rd.xpk.editor.modal.MGroup;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ImageAssetManager {


    /**
     * Static, so writes to the large cache are serialized across all manager instances.
     */
    private static final Object cacheLock = new Object();
    private static final Object sizedCacheLock = new Object();
    private final Context context;
    /**
     * Maps id to image info; held by reference to the map passed in.
     */
    private final Map<String, ImageAssetInfo> assetInfos;
    /**
     * Used in place of largeBitmapCache only when useLargeCache is false.
     */
    private final Map<String, BitmapEx> unboundedBitmaps = new HashMap<>();
    /**
     * 40 MiB is 41,943,040; sizeOf returns byte counts, so the limit is in bytes.
     */
    private final int largeCacheBytes = 1024 * 1024 * 40;
    private final int smallCacheBytes = 1024 * 1024 * 20;
    private String folder;
    private ImageAssetDelegate imageAssetDelegate;
    private LruCache<String, BitmapEx> largeBitmapCache;
    private LruCache<String, BitmapEx> bitmapCache;
    private boolean useLargeCache = true;
    private AEFragmentInfo fragmentInfo;
    /**
     * Null means no id is routed to the small cache.
     */
    private ArrayList<String> directLoadIds = null;
    /**
     * Keyed by file name rather than id; guarded by synchronizing on the list itself.
     */
    private ArrayList<String> failedIds = new ArrayList<>();

    public void setFragmentInfo(AEFragmentInfo fragmentInfo) {
        this.fragmentInfo = fragmentInfo;
    }

    /**
     * Casts to AEFragmentResult, so any fragment info set here must be of that type; returns null
     * when none is set.
     */
    private AEFragmentInfo.LayerInfo getLayerInfo(String id) {
        return fragmentInfo != null ? ((AEFragmentResult) fragmentInfo).getLayerInfo(id) : null;
    }

    public ImageAssetManager(Context context, ImageAssetDelegate imageAssetDelegate, Map<String, ImageAssetInfo> assetInfos) {
        this.context = context;
        // Creates both caches, including bitmapCache, which loadDirectBitmap and clear use
        // unconditionally.
        if (useLargeCache) {
            createCaches();
        }
        this.assetInfos = assetInfos;


        setImageAssetDelegate(imageAssetDelegate);
    }

    private void createCaches() {
        largeBitmapCache = new LruCache<String, BitmapEx>(largeCacheBytes) {
            @Override
            protected void entryRemoved(boolean evicted, String key, BitmapEx oldValue, BitmapEx newValue) {
                this.onEntryRemoved(evicted, key, oldValue, newValue);
            }

            @Override
            protected int sizeOf(String key, BitmapEx value) {
                return this.bitmapSize(key, value);
            }

            protected int bitmapSize(String key, BitmapEx value) {

                // Null or recycled bitmaps count as zero bytes.
                return null != value && !value.isRecycled() ? value.getByteCount() : 0;
            }

            // Android's LruCache calls this on eviction, explicit removal and replacement by put.
            // Recycling under the bitmap's monitor waits for any draw holding that lock.
            protected void onEntryRemoved(boolean evicted, String key, BitmapEx oldValue, BitmapEx newValue) {
                super.entryRemoved(evicted, key, oldValue, newValue);
                if (oldValue != null) {
                    synchronized (oldValue) {
                        oldValue.recycle();
                    }
                }
            }
        };
        // Small cache for direct ids, with the same sizing and recycling rules.
        bitmapCache = new LruCache<String, BitmapEx>(smallCacheBytes) {
            @Override
            protected void entryRemoved(boolean evicted, String key, BitmapEx oldValue, BitmapEx newValue) {
                this.onEntryRemoved(evicted, key, oldValue, newValue);
            }

            @Override
            protected int sizeOf(String key, BitmapEx value) {
                return this.bitmapSize(key, value);
            }

            protected int bitmapSize(String key, BitmapEx value) {

                return null != value && !value.isRecycled() ? value.getByteCount() : 0;
            }

            protected void onEntryRemoved(boolean evicted, String key, BitmapEx oldValue, BitmapEx newValue) {
                super.entryRemoved(evicted, key, oldValue, newValue);
                if (oldValue != null) {
                    synchronized (oldValue) {
                        oldValue.recycle();
                    }
                }
            }
        };
    }

    public void setDirectLoadIds(ArrayList<String> directLoadIds) {
        this.directLoadIds = directLoadIds;
    }

    /**
     * Example: "anim" becomes "anim/". Null or empty is stored as is, which makes readBitmap
     * return null.
     */
    public void setFolder(String folder) {
        this.folder = folder;
        if (!TextUtils.isEmpty(folder) && folder.charAt(folder.length() - 1) != '/') {
            this.folder += '/';
        }
    }

    public void setImageAssetDelegate(ImageAssetDelegate imageAssetDelegate) {
        this.imageAssetDelegate = imageAssetDelegate;
    }

    /**
     * Goes through the direct path, so the bitmap lands in the small cache.
     */
    public void preloadBitmap(String id) {
            loadDirectBitmap(id);
    }

    public void loadBitmap(String id) {
        loadCachedBitmap(id);
    }

    /**
     * Ids registered through setDirectLoadIds use the small cache; all other ids use the large
     * one.
     */
    public ImageAssetDelegate.ImageAsset getImageAsset(String id) {
        // Direct-load ids use the smaller cache.
        if (null != directLoadIds && directLoadIds.contains(id)) {
            return loadDirectBitmap(id);
        }
        return loadCachedBitmap(id);
    }

    /**
     * Only BitmapAsset results from the delegate are cached; other asset types are fetched again
     * on each lookup. Returns null when the id has no ImageAssetInfo.
     */
    private ImageAssetDelegate.ImageAsset loadCachedBitmap(String id) {
        BitmapEx bitmap = null;
        if (useLargeCache) {
            bitmap = largeBitmapCache.get(id);
        } else {
            bitmap = unboundedBitmaps.get(id);
        }
        ImageAssetDelegate.ImageAsset result = null;
        if (bitmap != null) {
            // A new wrapper is made on every hit, carrying the layer info current at lookup time.
            return result = new BitmapAsset(bitmap, getLayerInfo(id));
        }

        ImageAssetInfo info = assetInfos.get(id);
        if (info == null) {
            return null;
        }


        if (imageAssetDelegate != null) {
            result = imageAssetDelegate.fetchAsset(info);
            if (null != result) {
                if (result instanceof BitmapAsset)
                    cacheLargeBitmap(id, ((BitmapAsset) result).getBitmap());
                return result;
            }
        }
        result = readBitmap(info, false);
        return result;
    }


    /**
     * Mirrors loadCachedBitmap but asks the delegate via fetchDirectAsset and stores into the
     * small cache.
     */
    private ImageAssetDelegate.ImageAsset loadDirectBitmap(String id) {

        BitmapEx bitmap = bitmapCache.get(id);
        ImageAssetDelegate.ImageAsset result = null;
        if (bitmap != null) {
            return result = new BitmapAsset(bitmap, getLayerInfo(id));
        }
        ImageAssetInfo info = assetInfos.get(id);
        if (info == null) {
            return null;
        }
        if (null != imageAssetDelegate) {
            result = imageAssetDelegate.fetchDirectAsset(info);
            if (null != result) {
                if (result instanceof BitmapAsset)
                    cacheSmallBitmap(id, ((BitmapAsset) result).getBitmap());
                return result;
            }
        }
        result = readBitmap(info, true);
        return result;
    }

    /**
     * Returns null when the folder is empty, when the file name failed before, when open or decode
     * throws, or when the decoder returns null. The last case is not recorded as failed.
     */
    private ImageAssetDelegate.ImageAsset readBitmap(ImageAssetInfo asset, boolean isDirect) {
        ImageAssetDelegate.ImageAsset result = null;
        if (TextUtils.isEmpty(folder)) {
            return null;
        }
        String idName = asset.getFileName();
        String path = folder + idName;
        boolean failedBefore;
        // Called both from the scheduler's pool thread and from drawing, so the failed list is
        // read under its lock.
        synchronized (failedIds) {
            failedBefore = failedIds.contains(idName);
        }
        if (failedBefore) {
            LogUtil.w("ImageAssetManager", "readJPGById:   open   '" + path + "'  failed !");
            return null;
        }


        BitmapEx decoded = null;
        InputStream is = null;
        try {
            if (folder.startsWith("/")) {

                is = new FileInputStream(path);
            } else {

                is = context.getAssets().open(path);
            }
            if (null != is) {
                decoded = decodeStream(is);
            }
        } catch (IOException e) {
            // Remembers the file name so later lookups skip it without touching the disk.
            Log.w("ImageAssetManager", "readJPGById>Unable to open", e);
            synchronized (failedIds) {
                failedIds.add(idName);
            }
        } catch (Exception ex) {
            // Other exceptions, including decoder errors, are also recorded. Errors such as
            // OutOfMemoryError are not caught here.
            Log.w("ImageAssetManager", "readJPGById:  exception:" + ex);
            synchronized (failedIds) {
                failedIds.add(idName);
            }
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ignored) {
                }
            }
        }


        // Putting into a cache may evict and recycle other bitmaps, or a previous bitmap under the
        // same id.
        if (decoded != null) {
            if (isDirect) {
                cacheSmallBitmap(asset.getId(), decoded);
            } else {
                cacheLargeBitmap(asset.getId(), decoded);
            }
            result = new BitmapAsset(decoded, getLayerInfo(asset.getId()));
        }
        return result;
    }

    private BitmapEx decodeStream(InputStream stream) throws Exception {
        // The decoder receives inScaled true and a source density of 160; no target density is set
        // here.
        BitmapExFactory.Options opts = new BitmapExFactory.Options();
        opts.inScaled = true;
        opts.inDensity = 160;

        BitmapEx decoded = BitmapExFactory.decodeStream(stream, null, opts);
        return decoded;
    }

    /**
     * Empties both caches, recycling through entryRemoved, and forgets the direct ids and failed
     * names. It also clears the list given to setDirectLoadIds. The manager stays usable
     * afterwards.
     */
    public void clear() {
        synchronized (cacheLock) {
            if (useLargeCache) {
                largeBitmapCache.evictAll();
            } else {
                for (Iterator<Map.Entry<String, BitmapEx>> it = unboundedBitmaps.entrySet().iterator();
                     it.hasNext(); ) {
                    Map.Entry<String, BitmapEx> entry = it.next();
                    BitmapEx bitmap = entry.getValue();
                    if (bitmap != null) {
                        synchronized (bitmap) {
                            bitmap.recycle();
                        }
                    }
                    it.remove();
                }
            }
        }
        synchronized (sizedCacheLock) {
            bitmapCache.evictAll();
        }
        if (null != directLoadIds) {
            directLoadIds.clear();
            directLoadIds = null;
        }
        if (null != failedIds) {
            synchronized (failedIds) {
                failedIds.clear();
            }
        }
    }

    /**
     * Returns true when both contexts are null and false when only the other is null; otherwise it
     * compares with equals.
     */
    public boolean isSameContext(Context otherContext) {
        if (otherContext == null && context == null) {
            return true;
        } else if (otherContext == null) {
            return false;
        }
        return context.equals(otherContext);
    }

    /**
     * Null or recycled bitmaps are not cached. The return value is the entry replaced, which
     * entryRemoved has already recycled.
     */
    private BitmapEx cacheLargeBitmap(String key, BitmapEx bitmap) {
        synchronized (cacheLock) {
            if (null == bitmap || bitmap.isRecycled()) {
                return null;
            }
            if (useLargeCache) {
                return largeBitmapCache.put(key, bitmap);
            } else {
                return unboundedBitmaps.put(key, bitmap);
            }
        }
    }

    private BitmapEx cacheSmallBitmap(String key, BitmapEx bitmap) {
        synchronized (sizedCacheLock) {
            return null != bitmap && !bitmap.isRecycled() ? bitmapCache.put(key, bitmap) : null;
        }
    }

    /**
     * Bitmap-backed asset; setBitmap copies the bitmap's width and height into the inherited size.
     */
    public static class BitmapAsset extends ImageAssetDelegate.ImageAsset {
        private BitmapEx bitmap;
        private AEFragmentInfo.LayerInfo layerInfo;

        @Override
        public Object getContent() {
            return getBitmap();
        }

        private BitmapAsset() {

        }

        /**
         * A null bitmap leaves size unchanged.
         */
        public BitmapAsset setBitmap(BitmapEx bitmap) {
            this.bitmap = bitmap;
            if (null != bitmap) {
                size.set(bitmap.getWidth(), bitmap.getHeight());

            }
            return this;
        }

        public BitmapAsset(BitmapEx bitmap, AEFragmentInfo.LayerInfo layerInfo) {

            this.layerInfo = layerInfo;
            setBitmap(bitmap);
        }

        public BitmapEx getBitmap() {
            return bitmap;
        }

        @Override
        public AEFragmentInfo.LayerInfo getLayerInfo() {
            return layerInfo;
        }
    }

    /**
     * Wraps an MGroup produced by a delegate; it is never cached, because only BitmapAsset results
     * are stored.
     */
    public static class GroupAsset extends ImageAssetDelegate.ImageAsset {
        private MGroup group;
        private AEFragmentInfo.LayerInfo layerInfo;

        @Override
        public Object getContent() {
            return getGroup();
        }


        public GroupAsset(MGroup g, AEFragmentInfo.LayerInfo layerInfo) {
            this.group = g;
            this.layerInfo = layerInfo;

        }

        public MGroup getGroup() {
            return group;
        }

        @Override
        public AEFragmentInfo.LayerInfo getLayerInfo() {
            return layerInfo;
        }
    }
}
