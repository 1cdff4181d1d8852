/*
 * Turns an AE template package and the user's scenes into playable fragments. loadAEFragment looks
 * up the current MV, stores the scenes, and asks AEFragmentUtils to parse the package, passing the
 * outcome to OnLoadListener. prepare then works through one fragment at a time: it gathers the
 * fragment's items, flattens all scene media into allMedia, records the distinct refIds, builds a
 * video MGroup for each video-backed item, installs an image asset delegate, and finally builds
 * the sorted time segments and calls setup. The scenes and currentMV stored by loadAEFragment are
 * read later by prepare and findFileName, so the load must come first for scene media to be used.
 */
package com.rd.vecore.utils.aefragment;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;

import com.rd.drawable.ImageAssetDelegate;
import com.rd.drawable.ImageAssetInfo;
import com.rd.drawable.asset.ImageAssetManager;
import com.rd.lib.utils.FileUtils;
import com.rd.lib.utils.LogUtil;
import com.rd.vecore.RdVECore;
import com.rd.vecore.exception.InvalidArgumentException;
import com.rd.vecore.graphics.BitmapExFactory;
import com.rd.vecore.models.AEFragmentInfo;
import com.rd.vecore.models.MediaObject;
import com.rd.vecore.models.MediaType;
import com.rd.vecore.models.Scene;
import com.rd.vecore.models.aefragment.AEFragment;
import com.rd.vecore.models.aefragment.AEFragmentItem;
import com.rd.vecore.models.aefragment.AEFragmentResult;
import com.rd.vecore.models.aefragment.AEFragmentSplitter;
import com.rd.vecore.models.mv.CurrentMV;
import com.rd.vecore.utils.AEFragmentUtils;
import com.rd.vecore.utils.MiscUtils;
import com.rd.xpk.editor.EnhanceVideoEditor;
import com.rd.xpk.editor.modal.AudioObject;
import com.rd.xpk.editor.modal.M;
import com.rd.xpk.editor.modal.MGroup;
import com.rd.xpk.editor.modal.VideoObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AEFragmentPreparer {

    /**
     * Log tag passed to LogUtil.
     */
    private String TAG = "ApplyLottieHandler";
    /**
     * When true, prepare in all-scene mode copies item times onto the first scene's media and
     * forces the ratio to 1, and fetchAsset returns null for every asset; resetAll sets it back to
     * false.
     */
    private boolean singleVideo = false;
    /**
     * When true, each video group's timeline runs from 0 to the smaller of the media trim end and
     * the fragment default duration, instead of the item's own start and end.
     */
    private boolean useFixedDuration = false;
    private List<Scene> scenes;
    private CurrentMV currentMV;
    /**
     * Distinct, non-empty item refIds in first-seen order; findMediaByRefId treats the position of
     * a refId here as an index into allMedia.
     */
    private List<String> refIds = new ArrayList<>();
    /**
     * Media of every scene, flattened in scene order and then media order; rebuilt on each prepare
     * call.
     */
    private List<MediaObject> allMedia;

    public void setSingleVideo(boolean singleVideo) {
        this.singleVideo = singleVideo;
    }

    /**
     * 使用默认动画片段时长
     *
     * @param useFixedDuration true 为资源默认播放时长
     */
    public void setUseFixedDuration(boolean useFixedDuration) {
        this.useFixedDuration = useFixedDuration;
    }

    public boolean isUseFixedDuration() {
        return useFixedDuration;
    }

    /**
     * @return false 加载读取资源包成功
     */
    public boolean loadAEFragment(Context context, int mvId, final List<Scene> scenes, final OnLoadListener listener) {
        // Stays true, and the listener is never called, when there is no current MV, the package
        // path is empty, the listener is null, the file is missing, or load throws
        // InvalidArgumentException.
        boolean result = true;
        currentMV = RdVECore.getCurrentMV(mvId);
        this.scenes = scenes;
        String p = currentMV != null ? currentMV.getAEFragmentPath() : null;
        if (!TextUtils.isEmpty(p) && listener != null) {
            if (FileUtils.isExist(p)) {
                try {
                    //读取特效包参数
                    AEFragmentUtils.load(p, new AEFragmentUtils.AEFragmentListener() {
                        @Override
                        public void onLoadComplete(AEFragmentInfo fragmentResult) {
                            listener.onLoad((AEFragmentResult) fragmentResult);
                        }

                        @Override
                        public void onLoadFailed(int code, String errorMsg) {
                            // A parse failure still reaches the listener, as a null result, so
                            // callers must handle null.
                            listener.onLoad(null);
                        }
                    });
                    // Reached only when load returned without throwing; the parsed result goes to
                    // the listener, not to this return value.
                    result = false;
                } catch (InvalidArgumentException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * Calls prepare in list order; each call rebuilds allMedia and refIds, so afterwards they hold
     * the last fragment's state.
     */
    public void prepareAll(Context context, List<AEFragment> fragments) {
        for (AEFragment fragment : fragments) {
            prepare(context, fragment);
        }
    }

    /**
     * Builds one MGroup tagged with the item's refId so fetchAsset can match it to an image asset;
     * each TimeLine of the item adds one VideoObject child, and when the fragment and the media
     * are not muted, a matching AudioObject is added to the fragment.
     */
    private void addVideoGroup(AEFragment aefragment, AEFragmentItem item, MediaObject mediaObject) {
        MGroup mGroup = new MGroup();
        List<AEFragmentInfo.TimeLine> times = item.getTimeLines();
        float itemFrom = item.getStartTime();
        mGroup.setTag(item.getRefId());
        mGroup.enableNoneDefaultOutput(true);//非自适应
        mGroup.enableMergeMediaLoad(true);
        if (useFixedDuration) {//使用资源默认播放时长
            // Example: trim end 8 and default duration 5 give a group range of s2ms(0) to s2ms(5).
            mGroup.setTimelineRange(MiscUtils.s2ms(0.0f), MiscUtils.s2ms(Math.min(mediaObject.getTrimEnd(), aefragment.getDefaultDuration())));
        } else
            mGroup.setTimelineRange(MiscUtils.s2ms(itemFrom), MiscUtils.s2ms(item.getEndTime()));

        for (AEFragmentInfo.TimeLine timeLine : times) {
            VideoObject videoObject = new VideoObject(mediaObject.getMediaPath(),
                    MiscUtils.s2ms(mediaObject.getIntrinsicDuration()),
                    mediaObject.getWidthInternal(), mediaObject.getHeightInternal(), false);
            // The trim range is applied only when start is before end; otherwise the VideoObject
            // keeps the range set by its constructor.
            if (mediaObject.getTrimStart() < mediaObject.getTrimEnd())
                videoObject.setTimeRange(MiscUtils.s2ms(mediaObject.getTrimStart()),
                        MiscUtils.s2ms(mediaObject.getTrimEnd()));
            videoObject.setLayoutMode(0);
            // With no clip rectangle, or an empty one, the clip is fitted from the item's asp and
            // the media size by fixClipRect; otherwise the float rectangle is truncated to int by
            // the casts.
            if (mediaObject.getClipRectF() == null || mediaObject.getClipRectF().isEmpty()) {
                Rect clip = new Rect();
                MiscUtils.fixClipRect(item.getAsp(), mediaObject.getWidth(), mediaObject.getHeight(), clip);
                videoObject.setClipRectangle(clip, clip);

            } else {
                Rect clip = new Rect((int) mediaObject.getClipRectF().left, (int) mediaObject.getClipRectF().top
                        , (int) mediaObject.getClipRectF().right
                        , (int) mediaObject.getClipRectF().bottom);
                videoObject.setClipRectangle(clip, clip);

            }
            float l1 = timeLine.getStartTime(), l2 = timeLine.getEndTime();
            // Child times are relative to the item start because the group range begins there;
            // example: item start 2 and timeline 3 to 5 give the child 1 to 5 minus 2, i.e. 1 to
            // 3, before s2ms.
            videoObject.setTimelineRange(MiscUtils.s2ms(l1 - itemFrom), MiscUtils.s2ms(l2 - itemFrom));

            // The video track loops and is muted; any sound is carried by the separate AudioObject
            // below.
            videoObject.enableRepeat(true);
            videoObject.setAudioMute(true);
            if (!aefragment.isMute() && (!mediaObject.isAudioMute())) {
                M m = EnhanceVideoEditor.createMediaObject(null, videoObject.getMediaFilePath(), true);
                if (m != null && m instanceof AudioObject) {
                    AudioObject audioObject = (AudioObject) m;
                    // The audio source starts at the trim start plus the child's timeline start
                    // and ends at the video's time end.
                    audioObject.setTimeRange(MiscUtils.s2ms(mediaObject.getTrimStart()) + videoObject.getTimelineFrom(),
                            videoObject.getTimeEnd());
                    float intrinsicDuration = mediaObject.getIntrinsicDuration();
                    // Unlike the video child, the audio uses the absolute timeline start; example:
                    // intrinsic 3 and timeline 2 to 10 give an audio timeline of 2 to min(5, 10) =
                    // 5, before s2ms.
                    audioObject.setTimelineRange(MiscUtils.s2ms(timeLine.getStartTime()),
                            MiscUtils.s2ms(Math.min(intrinsicDuration + timeLine.getStartTime(),
                                    timeLine.getEndTime())));
                    audioObject.setAudioType(2);
                    audioObject.setMixFactor(mediaObject.getMixFactor());
                    // Audio is attached to the fragment, not to the group.
                    aefragment.addAudio(audioObject);
                }
            }
            mGroup.addChild(videoObject);
        }
        aefragment.addGroup(mGroup);
    }

    /**
     * Expands one fragment into video groups, an asset delegate and time segments, reading the
     * scenes stored by loadAEFragment; calling it again on the same fragment adds to its existing
     * groups and segments.
     */
    public void prepare(Context context, final AEFragment aeFragment) {
        aeFragment.initialize(context);
        List<AEFragmentItem> oldList;
        List<AEFragmentItem> inheritAliInfoList = null;
        // Split fragments take their items from an AEFragmentSplitter over the layers; otherwise
        // prepareItems runs first, so getItems and getInheritItems return the prepared lists.
        if (aeFragment.split) {
            AEFragmentSplitter splitter = new AEFragmentSplitter(aeFragment.info.getLayers());
            oldList = splitter.getItems();
            inheritAliInfoList = splitter.getInheritItems();
        } else {
            aeFragment.info.prepareItems();
            oldList = aeFragment.info.getItems();
            inheritAliInfoList = aeFragment.info.getInheritItems();
        }
        // Null scenes and scenes with a null media list are skipped; with no scenes allMedia stays
        // empty.
        allMedia = new ArrayList<>();
        int size1;
        if (scenes != null) {
            size1 = scenes.size();
            for (int i = 0; i < size1; i++) {
                Scene scene = scenes.get(i);
                if (null != scene && null != scene.getAllMedia()) {
                    int size2 = scene.getAllMedia().size();
                    for (int j = 0; j < size2; j++) {
                        allMedia.add(scene.getAllMedia().get(j));
                    }
                }

            }
        }
        // Duplicate ids are dropped, so when items share a refId, a refId's index can be smaller
        // than its item's index.
        refIds.clear();
        for (int i = 0; i < oldList.size(); i++) {
            AEFragmentItem item = oldList.get(i);
            if (null != item) {
                String refId = item.getRefId();
                if (!TextUtils.isEmpty(refId) && !refIds.contains(refId)) {
                    refIds.add(refId);
                }
            }
        }

        MediaObject mediaObject = null;
        aeFragment.prepareLayers();
        final  boolean useAllScene = aeFragment.info.isUseAllScene();
        // Per-item mode: each item supplies its own media object or file path.
        if (!useAllScene) {

            //是否存在视频
            for (AEFragmentItem item : oldList) {

                mediaObject = item.getMediaObject();
                boolean isVideo = mediaObject != null && mediaObject.getMediaType() == MediaType.MEDIA_VIDEO_TYPE;
                if (!isVideo && !TextUtils.isEmpty(item.getPath())) {
                    try {
                        mediaObject = new MediaObject(item.getPath());
                        isVideo = mediaObject.getMediaType() == MediaType.MEDIA_VIDEO_TYPE;
                    } catch (InvalidArgumentException e) {
                    }
                }

                if (isVideo && item.isVideoEnabled()) {
                    aeFragment.setHasVideo(true);
                    break;
                }

            }



            // Groups are built for every video item, whether or not video is enabled for it; items
            // with neither media nor path are only logged.
            for (AEFragmentItem item : oldList) {
                if (null == item) continue;

                mediaObject = item.getMediaObject();
                if (mediaObject != null && mediaObject.getMediaType() == MediaType.MEDIA_VIDEO_TYPE) {
                    addVideoGroup(aeFragment, item, mediaObject);//处理视频
                    continue;
                }

                if (!TextUtils.isEmpty(item.getPath())) {
                    try {
                        mediaObject = new MediaObject(item.getPath());
                        if (mediaObject.getMediaType() == MediaType.MEDIA_VIDEO_TYPE) {
                            addVideoGroup(aeFragment, item, mediaObject);
                        }
                    } catch (InvalidArgumentException e) {
                    }
                } else {
                    LogUtil.i(TAG, "prepareAEFragTimeLineInfo: "
                            + " isUseAllScene:" + useAllScene + " , no data , refId:" + item.getRefId());
                }
            }
        } else {
            // All-scene mode: scene media i is paired with item i by position.
            int size = allMedia.size();
            if (singleVideo) {
                for (int i = 0; i < scenes.get(0).getAllMedia().size(); i++) {
                    AEFragmentItem item = oldList.get(i);
                    ((MediaObject) scenes.get(0).getAllMedia().get(i)).setTimelineRange
                            (item.getStartTime(), item.getEndTime());
                }
            }
            // The ratio is taken from the first item that has no media, oldList.get(size);
            // example: 3 media and 5 items read item 3. It is kept only when strictly between 0
            // and 1, so 0.5 survives while 0 or 1 becomes 1.
            float asf = 1.0f;
            if (size < oldList.size()) {
                asf = oldList.get(size).getRatio();
            }
            // the ratio applies only to split fragments without a single video
            boolean videoOneClip = !(asf <= 0 || asf >= 1) && !singleVideo && aeFragment.split;
            if (!videoOneClip) {
                asf = 1.0f;
            }
            // Surplus media or surplus items are ignored; example: 3 media and 5 items give a
            // count of 3.
            int count = Math.min(allMedia.size(), oldList.size());
            for (int i = 0; i < count; i++) {
                if (allMedia.get(i).getMediaType().equals(MediaType.MEDIA_VIDEO_TYPE)
                        && oldList.get(i).isVideoEnabled()) {
                    aeFragment.setHasVideo(true);
                    break;
                }
            }


            // Only video media get groups here; images are resolved later by the asset delegate.
            for (int i = 0; i < count; i++) {
                mediaObject = allMedia.get(i);
                if (mediaObject.getMediaType().equals(MediaType.MEDIA_VIDEO_TYPE)) {
                    addVideoGroup(aeFragment, oldList.get(i), mediaObject);
                }
            }
            aeFragment.setRatio(asf);
        }


        // The delegate reads segments and groups when an asset is fetched, not when it is
        // installed, so it sees the segments added next.
        setupImageAssets(aeFragment); //处理图片图层

        addTimeSegments(useAllScene, aeFragment, inheritAliInfoList, oldList);
    }

    /**
     * For each item, the segment source is taken in this order: its media object, then its path,
     * then, in all-scene mode only, scene media matched by refId. Items with none of these get no
     * segment. Inherit items each span 0 to the full duration.
     */
    private void addTimeSegments(boolean useAllScene, final AEFragment aeFragment,
                                 List<AEFragmentItem> inheritAliInfoList,
                                 List<AEFragmentItem> oldList) {
        float total = aeFragment.info.getDuration();

        int size1 = oldList.size();
        for (int i = 0; i < size1; i++) {
            AEFragmentItem item = oldList.get(i);
            float startTime = item.getStartTime();
            float endTime = item.getEndTime();
            if (item.getMediaObject() != null)
                aeFragment.getSegments().add(new TimeSegment(startTime, endTime, item.getRefId(), item.getMediaObject(), item));
            else if (!TextUtils.isEmpty(item.getPath()))
                aeFragment.getSegments().add(new TimeSegment(startTime, endTime, item.getRefId(), item.getPath(), item));
            else if (useAllScene) {
                // May return null; the segment is still added, and findSegmentMedia will then fall
                // through to the path lookup.
                MediaObject mediaObject = findMediaByRefId(item.getRefId(), oldList);
                aeFragment.getSegments().add(new TimeSegment(startTime, endTime, item.getRefId(), mediaObject, item));
            }

        }
        // Sorted ascending by start time; Collections.sort is stable, so equal starts keep item
        // order.
        Collections.sort(aeFragment.getSegments(), new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                return compareStart((TimeSegment) o1, (TimeSegment) o2);
            }

            public int compareStart(TimeSegment lhs, TimeSegment rhs) {
                return Float.compare(lhs.getStartTime(), rhs.getStartTime());
            }
        });
        // Inherit items without media or path fall back to a file name from the current MV's file
        // list; they get no segment if nothing matches.
        if (inheritAliInfoList != null && inheritAliInfoList.size() > 0) {
            for (int i = 0; i < inheritAliInfoList.size(); i++) {
                AEFragmentItem ii = inheritAliInfoList.get(i);
                MediaObject mm = ii.getMediaObject();
                if (mm != null)
                    aeFragment.getInheritSegments().add(new TimeSegment(0, total, ii.getRefId(), mm, ii));
                else if (!TextUtils.isEmpty(ii.getPath()))
                    aeFragment.getInheritSegments().add(new TimeSegment(0, total, ii.getRefId(), ii.getPath(), ii));
                else {
                    String filName = findFileName(ii.getRefId(), inheritAliInfoList);
                    if (!TextUtils.isEmpty(filName)) {
                        aeFragment.getInheritSegments().add(new TimeSegment(0, total, ii.getRefId(), filName, ii));
                    }
                }
            }
        }
        // setup runs only after both segment lists are complete.
        aeFragment.setup();
    }


    private void setupImageAssets(final AEFragment aeFragment) {
        aeFragment.getDrawable().setImageAssetDelegate(new ImageAssetDelegate() {

            // Returns the path of the first segment whose refId matches, even if that path is
            // null, and does not look at later matches.
            private String findSegmentPath(List<TimeSegment> allSegment, String id) {
                String temp = null;
                int size = allSegment.size();
                for (int i = 0; i < size; i++) {
                    TimeSegment segment = allSegment.get(i);
                    if (segment.getRefId().equals(id)) {
                        temp = segment.getPath();
                        break;
                    }
                }
                return temp;
            }

            // Same first-match rule as findSegmentPath, returning the segment's media object.
            private MediaObject findSegmentMedia(List<TimeSegment> allSegment, String id) {
                MediaObject mediaObject = null;
                int size = allSegment.size();
                for (int i = 0; i < size; i++) {
                    TimeSegment segment = allSegment.get(i);
                    if (segment.getRefId().equals(id)) {
                        mediaObject = segment.getMediaObject();
                        break;
                    }
                }
                return mediaObject;
            }

            private AEFragmentInfo.LayerInfo findLayerInfo(ImageAssetInfo ii) {
                return aeFragment.info.getLayerInfo(ii.getId());
            }

            @Override
            public ImageAssetDelegate.Asset fetchAsset(ImageAssetInfo ii) {
                // Single-video mode supplies no assets at all.
                if (singleVideo) return null;

                // Resolution order: a media-backed segment, then a path-backed segment, then a
                // file in the resource directory. For either segment kind, a group tagged with the
                // asset id makes it a GroupAsset; otherwise the media or path is turned into a
                // bitmap.
                MediaObject externalMediaObject = findSegmentMedia(aeFragment.getSegments(),
                        ii.getId());
                if (externalMediaObject != null) {
                    for (MGroup mGroup : aeFragment.getGroups()) {
                        Object tag = mGroup.getTag();
                        if (tag != null && tag.equals(ii.getId())) {
                            //处理图片视频
                            return new ImageAssetManager.GroupAsset(mGroup, findLayerInfo(ii));
                        }
                    }

                    //处理图片
                    return new ImageAssetManager.BitmapAsset(LayerFactory.createBitmap(externalMediaObject, ii),
                            findLayerInfo(ii));

                }

                String segmentPath = findSegmentPath(aeFragment.getSegments(), ii.getId());
                if (!TextUtils.isEmpty(segmentPath)) {

                    for (MGroup mGroup : aeFragment.getGroups()) {
                        Object tag = mGroup.getTag();
                        if (tag != null && tag.equals(ii.getId())) {
                            //处理图片视频
                            return new ImageAssetManager.GroupAsset(mGroup, aeFragment.info.getLayerInfo(ii.getId()));
                        }
                    }
                    //处理图片
                    return new ImageAssetManager.BitmapAsset(LayerFactory.createBitmap(segmentPath, ii),
                            findLayerInfo(ii));
                } else
                    return createFileAsset(ii);
            }

            // Only a resource directory starting with "/" is used; the dir name and file name are
            // joined directly, so the dir name must carry its own separator. Returns null when the
            // file is missing or an exception is caught.
            private ImageAssetManager.BitmapAsset createFileAsset(ImageAssetInfo ii) {
                AEFragmentResult result =  (AEFragmentResult) aeFragment.getFragmentInfo();
                String path = result.getResourceDir();
                if (!TextUtils.isEmpty(path) && path.startsWith("/")) {
                    try {
                        File file = new File(path, ii.getDirName() + ii.getFileName());
                        if (file != null && FileUtils.isExist(file.getAbsolutePath())) {
                            return new ImageAssetManager.BitmapAsset(LayerFactory.createBitmap(file.getAbsolutePath(), ii),
                                    findLayerInfo(ii));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return null;
            }

            // Inherit assets decode their path with BitmapExFactory instead of LayerFactory and
            // fall back to the resource directory file.
            @Override
            public ImageAssetDelegate.Asset fetchInheritAsset(ImageAssetInfo ii) {
                String segmentPath = findSegmentPath(aeFragment.getInheritSegments(), ii.getId());
                if (!TextUtils.isEmpty(segmentPath))
                    return new ImageAssetManager.BitmapAsset(BitmapExFactory.decodeFile(segmentPath), findLayerInfo(ii));
                else return createFileAsset(ii);
            }
        });
    }


    /**
     * Looks for refId among the first n refIds, where n is the smallest of the allMedia, item and
     * refId counts, and returns allMedia at that index. Example: refIds [a, b, c] and 2 media
     * items limit the search to a and b, so c returns null.
     */
    private MediaObject findMediaByRefId(String refId, List<AEFragmentItem> oldList) {
        int size = allMedia.size();
        int sourceSize = oldList.size();
        if (sourceSize < size) size = sourceSize;

        int indexOf = -1;
        int size2 = refIds.size();
        if (size2 < size) size = size2;//保护
        for (int i = 0; i < size; i++) {
            String iter = refIds.get(i);
            if (refId.equals(iter)) {
                indexOf = i;
                break;
            }
        }
        MediaObject mediaObject = null;
        if (indexOf != -1 && allMedia.size() > indexOf)
            mediaObject = allMedia.get(indexOf);
        return mediaObject;
    }


    /**
     * For the first inherit item with this refId, takes its name up to the first dot ("bg.png"
     * becomes "bg") and returns the first MV file whose path contains it. If none matches, later
     * items with the same refId are tried; with no current MV or no files it returns null.
     */
    private String findFileName(String refId, List<AEFragmentItem> inheritAliInfoList) {
        String path = null;
        for (AEFragmentItem item : inheritAliInfoList) {
            if (item.getRefId().equals(refId) && currentMV != null && currentMV.getFiles() != null) {
                for (String item1 : currentMV.getFiles()) {
                    if (item1.contains(item.getName().indexOf(".") < 0 ? item.getName()
                            : item.getName().substring(0, item.getName().indexOf(".")))) {
                        path = item1;
                        break;
                    }
                }
                if (path != null) {
                    break;
                }
            }
        }
        return path;
    }

    /**
     * Null entries are skipped.
     */
    public void pauseAll(List<AEFragment> AEFragments) {
        for (AEFragment fragment : AEFragments) {
            if (null != fragment) {
                fragment.pause();
            }
        }
    }

    /**
     * After resetting every fragment, single-video mode is turned off.
     */
    public void resetAll(List<AEFragment> AEFragments) {
        for (AEFragment fragment : AEFragments) {
            fragment.reset();
        }
        singleVideo = false;//还原多段视频
    }

    /**
     * Receives the parsed package from loadAEFragment, or null when parsing failed.
     */
    public interface OnLoadListener {
        public void onLoad(AEFragmentResult fragmentResult);
    }
}
